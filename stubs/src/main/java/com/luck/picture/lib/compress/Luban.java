// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): re-encodes pictures as smaller JPEG files and sets their compressPath.
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Halves the decode size until the longer side is at most 1600 pixels and re-encodes the picture
 * as JPEG. It does not read the EXIF orientation as the library's Luban does, so a rotated photo
 * may come out turned.
 */
public class Luban {
    /** The longer side of a compressed picture is at most this. */
    private static final int MAX_SIDE = 1600;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private List<LocalMedia> medias = new ArrayList<>();
        private int ignoreByKb = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder loadMediaData(List<LocalMedia> medias) {
            this.medias = medias;
            return this;
        }

        /** Files up to this many KB keep their path as compressPath. */
        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on a worker thread; the listener hears the outcome on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                listener.onStart();
            }
            new Thread(() -> {
                try {
                    for (LocalMedia media : medias) {
                        String source = media.isCut() ? media.getCutPath() : media.getPath();
                        media.setCompressPath(compress(context, source, ignoreByKb));
                        media.setCompressed(true);
                    }
                    main.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(medias);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    });
                }
            }, "Luban").start();
        }
    }

    static String compress(Context context, String path, int ignoreByKb) throws IOException {
        File source = new File(path);
        if (!source.exists()) {
            throw new IOException("No file " + path);
        }
        if (source.length() <= ignoreByKb * 1024L) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File out = new File(dir, System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
