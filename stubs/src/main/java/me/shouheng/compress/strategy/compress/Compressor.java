// Stand-in for Compressor (me.shouheng.compress, not served): scales an image down to a bound and re-encodes it as JPEG.
package me.shouheng.compress.strategy.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Flowable;

public class Compressor {
    /** The larger side fits its bound: both sides end up within maxWidth x maxHeight. */
    public static final int SCALE_LARGER = 0;
    /** The smaller side fits its bound: the image is scaled by the larger of the two ratios. */
    public static final int SCALE_SMALLER = 1;

    private Context context;
    private File srcFile;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private float maxWidth = 612f;
    private float maxHeight = 816f;
    private int scaleMode = SCALE_LARGER;
    /**
     * Quality is fixed at 75 here and the file always goes to the cache's compressor folder,
     * whereas the library lets the caller set the quality and the target folder.
     */
    private final int quality = 75;

    public void setSource(Context context, File srcFile) {
        this.context = context;
        this.srcFile = srcFile;
    }

    public Compressor setConfig(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    public Compressor setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Compressor setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Compressor setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
        return this;
    }

    /** Compresses when subscribed, on the subscriber's scheduler; emits the new JPEG file. */
    public Flowable<File> asFlowable() {
        return Flowable.fromCallable(this::compress);
    }

    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("Not an image: " + srcFile);
        }
        float ratioW = maxWidth / width;
        float ratioH = maxHeight / height;
        float ratio = Math.min(1f, scaleMode == SCALE_SMALLER ? Math.max(ratioW, ratioH) : Math.min(ratioW, ratioH));
        int targetW = Math.max(1, Math.round(width * ratio));
        int targetH = Math.max(1, Math.round(height * ratio));

        options.inJustDecodeBounds = false;
        options.inPreferredConfig = config;
        options.inSampleSize = 1;
        while (width / (options.inSampleSize * 2) >= targetW && height / (options.inSampleSize * 2) >= targetH) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(srcFile.getAbsolutePath(), options);
        if (decoded == null) {
            throw new IOException("Cannot decode " + srcFile);
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetW, targetH, true);

        File dir = new File(context.getCacheDir(), "compressor");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } finally {
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
        return out;
    }
}
