// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): kinds of media and MIME types of pictures.
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    /** The MIME type of a picture file from its extension; "image/jpeg" when unknown. */
    public static String createImageType(String path) {
        String lower = path == null ? "" : path.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".webp")) {
            return "image/webp";
        } else if (lower.endsWith(".bmp")) {
            return "image/bmp";
        }
        return "image/jpeg";
    }

    public static boolean isGif(String pictureType) {
        return "image/gif".equals(pictureType);
    }
}
