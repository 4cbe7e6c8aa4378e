// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): the settings of one selection and the calls that start it.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final PictureSelectionConfig config;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.config = PictureSelectionConfig.getCleanInstance();
        config.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        config.themeStyleId = themeStyleId;
        return this;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        config.imageSpanCount = imageSpanCount;
        return this;
    }

    /** The MIME types offered, e.g. "image/png"; all pictures when empty. */
    public PictureSelectionModel supportedMimeTypes(List<String> mimeTypes) {
        config.mimeTypes = mimeTypes == null ? new ArrayList<>() : mimeTypes;
        return this;
    }

    /** The pictures that start out selected. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        config.selectionMedias = selectionMedia == null ? new ArrayList<>() : selectionMedia;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        config.enablePreview = enablePreview;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreviewVideo) {
        config.enablePreviewVideo = enablePreviewVideo;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        config.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        config.camera = camera;
        return this;
    }

    /** Crops each picture to the aspect ratio before the result. */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        config.aspectRatioX = aspectRatioX;
        config.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int cropCompressQuality) {
        config.cropCompressQuality = cropCompressQuality;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        config.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        config.showCropGrid = showCropGrid;
        return this;
    }

    /** Compresses the pictures (see Luban) before the result. */
    public PictureSelectionModel compress(boolean isCompress) {
        config.isCompress = isCompress;
        return this;
    }

    /** Files up to this many KB are not compressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        config.minimumCompressSize = kb;
        return this;
    }

    /** The size thumbnails are decoded at in the selector's grid. */
    public PictureSelectionModel glideOverride(int width, int height) {
        config.overrideWidth = width;
        config.overrideHeight = height;
        return this;
    }

    /** Opens the selector; the pictures come back to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        forResult(requestCode, new Intent(selector.getActivity(), PictureSelectorActivity.class));
    }

    /** Like forResult(int), through the given intent of a PictureSelectorActivity subclass. */
    public void forResult(int requestCode, Intent intent) {
        selector.startForResult(intent, requestCode);
    }

    /** Opens the given intent of a PicturePreviewActivity on medias at position; its result comes back under PictureConfig.CHOOSE_REQUEST. */
    public void openExternalPreview(int position, List<LocalMedia> medias, Intent intent) {
        ArrayList<LocalMedia> list = medias == null ? new ArrayList<>() : new ArrayList<>(medias);
        intent.putExtra(PictureConfig.EXTRA_PREVIEW_SELECT_LIST, list);
        intent.putExtra(PictureConfig.EXTRA_SELECT_LIST, new ArrayList<>(list));
        intent.putExtra(PictureConfig.EXTRA_POSITION, position);
        intent.putExtra(PictureConfig.EXTRA_BOTTOM_PREVIEW, true);
        selector.startForResult(intent, PictureConfig.CHOOSE_REQUEST);
    }
}
