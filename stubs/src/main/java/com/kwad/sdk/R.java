// Stand-in for the Kuaishou ad SDK's R class (not served): the view ids the app's layouts share
// with it. custom, line1, scrollView and title hold the values of the app's fixed ids; the id_*
// four have no fixed value in the tree and take the next free slots after them.
package com.kwad.sdk;

public final class R {
    public static final class id {
        public static final int custom = 0x7f09040b;
        public static final int line1 = 0x7f090933;
        public static final int scrollView = 0x7f090c58;
        public static final int title = 0x7f090dec;
        public static final int id_root_layout = 0x7f091092;
        public static final int id_title_sub = 0x7f091093;
        public static final int id_viewALL = 0x7f091094;
        public static final int id_discoverGrid = 0x7f091095;
    }
}
