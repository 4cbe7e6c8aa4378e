// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): picks pictures through the system picker, shows them in a grid and returns the selected ones.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.observable.ImagesObservable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends PictureBaseActivity
        implements PictureImageGridAdapter.OnPhotoSelectChangedListener {
    private static final int REQUEST_SYSTEM_PICKER = 901;

    protected PictureImageGridAdapter pictureImageGridAdapter;
    private TextView completeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(barButton("取消", () -> closeActivity()));
        TextView title = barButton("添加", this::openSystemPicker);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(barButton("预览", () -> {
            List<LocalMedia> selected = pictureImageGridAdapter.getSelectedImages();
            if (!selected.isEmpty()) {
                startPreview(new ArrayList<>(selected), selected);
            }
        }));
        completeView = barButton("", this::complete);
        bar.addView(completeView);
        root.addView(bar);

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, Math.max(config.imageSpanCount, 1)));
        pictureImageGridAdapter = new PictureImageGridAdapter(this, config);
        pictureImageGridAdapter.setOnPhotoSelectChangedListener(this);
        pictureImageGridAdapter.bindImagesData(new ArrayList<>(selectionMedias));
        pictureImageGridAdapter.bindSelectImages(selectionMedias);
        grid.setAdapter(pictureImageGridAdapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateCompleteText();
        if (savedInstanceState == null) {
            openSystemPicker();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCompleteText();
    }

    private TextView barButton(String text, Runnable action) {
        TextView view = new TextView(this);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setOnClickListener(v -> action.run());
        return view;
    }

    private void updateCompleteText() {
        completeView.setText("完成(" + pictureImageGridAdapter.getSelectedImages().size() + "/"
                + (config.selectionMode == PictureConfig.SINGLE ? 1 : config.maxSelectNum) + ")");
    }

    /**
     * This stub gets pictures only through the system's ACTION_GET_CONTENT picker, while the
     * library lists the device's media itself in its grid, with folders and, when isCamera is set,
     * a camera cell.
     */
    private void openSystemPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (!config.mimeTypes.isEmpty()) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, config.mimeTypes.toArray(new String[0]));
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode == PictureConfig.MULTIPLE);
        try {
            startActivityForResult(intent, REQUEST_SYSTEM_PICKER);
        } catch (RuntimeException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The selected pictures go back through compressImage, which crops and compresses as configured. */
    private void complete() {
        List<LocalMedia> selected = new ArrayList<>(pictureImageGridAdapter.getSelectedImages());
        if (selected.size() < config.minSelectNum) {
            Toast.makeText(this, "至少选择" + config.minSelectNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        compressImage(selected);
    }

    /** The class startPreview opens. */
    protected Class<?> getPreviewActivityClass() {
        return PicturePreviewActivity.class;
    }

    /** Opens the preview on previewImages, with selectImages selected. */
    protected void startPreview(List<LocalMedia> previewImages, List<LocalMedia> selectImages) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PictureConfig.EXTRA_PREVIEW_SELECT_LIST, (Serializable) previewImages);
        bundle.putSerializable(PictureConfig.EXTRA_SELECT_LIST, (Serializable) selectImages);
        bundle.putBoolean(PictureConfig.EXTRA_BOTTOM_PREVIEW, true);
        startActivity(getPreviewActivityClass(), bundle, PictureConfig.PREVIEW_REQUEST);
    }

    /** A tap on a picture in the grid: the preview of all pictures opens there. */
    @Override
    public void onPictureClick(LocalMedia media, int position) {
        ImagesObservable.getInstance().saveLocalMedia(pictureImageGridAdapter.getImages());
        Bundle bundle = new Bundle();
        bundle.putSerializable(PictureConfig.EXTRA_SELECT_LIST, new ArrayList<>(pictureImageGridAdapter.getSelectedImages()));
        bundle.putInt(PictureConfig.EXTRA_POSITION, position);
        startActivity(getPreviewActivityClass(), bundle, PictureConfig.PREVIEW_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SYSTEM_PICKER) {
            if (resultCode == RESULT_OK && data != null) {
                onPicked(data);
            } else if (pictureImageGridAdapter.getImages().isEmpty()) {
                closeActivity();
            }
        } else if (requestCode == PictureConfig.PREVIEW_REQUEST && resultCode == RESULT_OK) {
            // The preview returned the selection: it is this screen's result.
            setResult(RESULT_OK, data);
            closeActivity();
        }
    }

    private void onPicked(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> images = pictureImageGridAdapter.getImages();
        List<LocalMedia> selected = new ArrayList<>(pictureImageGridAdapter.getSelectedImages());
        LocalMedia last = null;
        for (Uri uri : uris) {
            try {
                last = copyToCache(uri);
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                continue;
            }
            last.setPosition(images.size());
            images.add(last);
            if (config.selectionMode == PictureConfig.SINGLE) {
                selected.clear();
                selected.add(last);
            } else if (selected.size() < config.maxSelectNum) {
                selected.add(last);
            }
        }
        pictureImageGridAdapter.bindSelectImages(selected);
        pictureImageGridAdapter.notifyDataSetChanged();
        updateCompleteText();
        // One picture to choose: it is previewed or returned at once.
        if (config.selectionMode == PictureConfig.SINGLE && last != null) {
            if (config.enablePreview) {
                onPictureClick(last, last.getPosition());
            } else {
                complete();
            }
        }
    }

    private LocalMedia copyToCache(Uri uri) throws IOException {
        String type = getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File dir = new File(getCacheDir(), "picture_selector");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // Each picked picture is copied into the app's cache under a new name, so the LocalMedia
        // path points at that copy rather than at the picture's own file as in the library; a type
        // the resolver cannot name gets the "jpg" extension.
        File file = new File(dir, System.nanoTime() + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        String path = file.getAbsolutePath();
        LocalMedia media = new LocalMedia(path, type != null ? type : PictureMimeType.createImageType(path),
                PictureMimeType.ofImage());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        media.setWidth(options.outWidth);
        media.setHeight(options.outHeight);
        return media;
    }
}
