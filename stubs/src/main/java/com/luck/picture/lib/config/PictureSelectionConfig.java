// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): the settings of the current selection, shared by its screens.
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig {
    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    public int mimeType = PictureMimeType.ofImage();
    public int themeStyleId;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public int imageSpanCount = 4;
    public int selectionMode = PictureConfig.MULTIPLE;
    public boolean enablePreview = true;
    public boolean camera;
    public boolean enableCrop;
    public boolean isCompress;
    public int minimumCompressSize = 100;
    public int cropCompressQuality = 90;
    public int overrideWidth;
    public int overrideHeight;
    public int aspectRatioX;
    public int aspectRatioY;
    /** Kept for the caller; this stand-in has no crop screen, video or audio preview. */
    public boolean hideBottomControls;
    public boolean showCropGrid;
    public boolean enablePreviewVideo;
    public boolean enablePreviewAudio;
    /** The MIME types offered by the system picker; empty for all pictures. */
    public List<String> mimeTypes = new ArrayList<>();
    public List<LocalMedia> selectionMedias = new ArrayList<>();

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    public static PictureSelectionConfig getCleanInstance() {
        instance = new PictureSelectionConfig();
        return instance;
    }
}
