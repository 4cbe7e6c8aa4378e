// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): request codes, modes and extra keys.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** The request code of a preview started by the selector. */
    public static final int PREVIEW_REQUEST = 200;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String EXTRA_SELECT_LIST = "selectList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_BOTTOM_PREVIEW = "bottom_preview";
}
