// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): the base of the selector screens; crops and compresses the chosen pictures and returns them.
package com.luck.picture.lib;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureBaseActivity extends AppCompatActivity {
    protected PictureSelectionConfig config;
    /** The pictures selected when the selection was opened. */
    protected List<LocalMedia> selectionMedias;
    private ProgressDialog compressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        config = PictureSelectionConfig.getInstance();
        selectionMedias = new ArrayList<>(config.selectionMedias);
        if (config.themeStyleId != 0) {
            setTheme(config.themeStyleId);
        }
        super.onCreate(savedInstanceState);
    }

    /** Starts an activity of this selection for a result, with the bundle as extras. */
    protected void startActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** Crops and compresses the pictures as the config asks, then calls onResult. */
    protected void compressImage(final List<LocalMedia> images) {
        if (!config.enableCrop && !config.isCompress) {
            onResult(images);
            return;
        }
        showCompressDialog();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // Cropping here cuts the centred area of the aspect ratio automatically, with no
                // crop screen, while the library opens a UCrop screen where the user chooses the
                // area before compression.
                if (config.enableCrop) {
                    for (LocalMedia media : images) {
                        media.setCutPath(crop(media.getPath()));
                        media.setCut(true);
                    }
                }
                main.post(() -> {
                    if (!config.isCompress) {
                        onResult(images);
                        return;
                    }
                    Luban.with(this).loadMediaData(images).ignoreBy(config.minimumCompressSize)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(List<LocalMedia> list) {
                                    onResult(list);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A picture that could not be compressed is returned as it is.
                                    for (LocalMedia media : images) {
                                        if (media.getCompressPath() == null) {
                                            media.setCompressPath(media.isCut() ? media.getCutPath() : media.getPath());
                                        }
                                    }
                                    onResult(images);
                                }
                            }).launch();
                });
            } catch (IOException | RuntimeException e) {
                main.post(() -> {
                    dismissCompressDialog();
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                });
            }
        }, "PictureCrop").start();
    }

    /** Cuts the largest centred area of the config's aspect ratio out of the picture (the whole picture without a ratio). */
    private String crop(String path) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            throw new IOException("Cannot decode " + path);
        }
        int w = source.getWidth();
        int h = source.getHeight();
        if (config.aspectRatioX > 0 && config.aspectRatioY > 0) {
            if ((long) w * config.aspectRatioY > (long) h * config.aspectRatioX) {
                w = (int) ((long) h * config.aspectRatioX / config.aspectRatioY);
            } else {
                h = (int) ((long) w * config.aspectRatioY / config.aspectRatioX);
            }
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        File dir = new File(getCacheDir(), "picture_crop");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File out = new File(dir, System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            cut.compress(Bitmap.CompressFormat.JPEG, config.cropCompressQuality, os);
        } finally {
            if (cut != source) {
                cut.recycle();
            }
            source.recycle();
        }
        return out.getAbsolutePath();
    }

    /** Returns the pictures to the caller and closes the screen. */
    protected void onResult(List<LocalMedia> images) {
        dismissCompressDialog();
        setResult(RESULT_OK, PictureSelector.putIntentResult(images));
        closeActivity();
    }

    protected void showCompressDialog() {
        if (!isFinishing() && compressDialog == null) {
            compressDialog = ProgressDialog.show(this, null, null, true, false);
        }
    }

    protected void dismissCompressDialog() {
        if (compressDialog != null) {
            compressDialog.dismiss();
            compressDialog = null;
        }
    }

    protected void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        dismissCompressDialog();
        super.onDestroy();
    }
}
