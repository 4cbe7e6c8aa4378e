// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): the size asked for.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
