// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): one picked picture and the files made from it.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Holds only a path-based subset of the library's LocalMedia fields, with no duration, selection
 * number or checked flag.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private String pictureType;
    private int mimeType;
    private int position;
    private int width;
    private int height;
    private boolean compressed;
    private boolean isCut;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType, int mimeType) {
        this.path = path;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /** The MIME type, e.g. "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    /** The kind of media, PictureMimeType.ofImage() for a picture. */
    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    /** The index among the pictures of the selector. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return isCut;
    }

    public void setCut(boolean cut) {
        isCut = cut;
    }
}
