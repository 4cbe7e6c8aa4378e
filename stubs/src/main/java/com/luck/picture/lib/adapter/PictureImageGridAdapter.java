// Stand-in for PictureSelector 2.x (com.luck.picture.lib, the served one does not fit): the grid of the selector's pictures; selected ones are dimmed and numbered.
package com.luck.picture.lib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's grid adapter, which can add a camera cell and toggles a picture's selection
 * itself when its check mark is tapped, this stub shows no camera cell and never changes
 * selectImages on a tap. It only passes taps to onPictureClick, so the caller must set the
 * selection through bindSelectImages and then redraw the grid.
 */
public class PictureImageGridAdapter extends RecyclerView.Adapter<PictureImageGridAdapter.ViewHolder> {
    private final Context context;
    private final PictureSelectionConfig config;
    private List<LocalMedia> images = new ArrayList<>();
    private List<LocalMedia> selectImages = new ArrayList<>();
    private OnPhotoSelectChangedListener listener;

    public PictureImageGridAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener listener) {
        this.listener = listener;
    }

    public void bindImagesData(List<LocalMedia> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    /** Replaces the selection; call notifyDataSetChanged to redraw. */
    public void bindSelectImages(List<LocalMedia> images) {
        selectImages = new ArrayList<>(images);
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public List<LocalMedia> getSelectedImages() {
        return selectImages;
    }

    private int selectedIndex(LocalMedia media) {
        for (int i = 0; i < selectImages.size(); i++) {
            String path = selectImages.get(i).getPath();
            if (path != null && path.equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = parent.getWidth() / Math.max(config.imageSpanCount, 1);
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView number = new TextView(context);
        number.setTextColor(Color.WHITE);
        number.setGravity(Gravity.CENTER);
        cell.addView(number, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(cell, image, number);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalMedia media = images.get(position);
        if (config.overrideWidth > 0 && config.overrideHeight > 0) {
            Glide.with(context).load(media.getPath()).override(config.overrideWidth, config.overrideHeight).into(holder.image);
        } else {
            Glide.with(context).load(media.getPath()).into(holder.image);
        }
        int index = selectedIndex(media);
        holder.number.setText(index >= 0 ? String.valueOf(index + 1) : "");
        holder.number.setBackgroundColor(index >= 0 ? 0x80000000 : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (listener != null && current != RecyclerView.NO_POSITION) {
                listener.onPictureClick(images.get(current), current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface OnPhotoSelectChangedListener {
        void onPictureClick(LocalMedia media, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView number;

        ViewHolder(FrameLayout cell, ImageView image, TextView number) {
            super(cell);
            this.image = image;
            this.number = number;
        }
    }
}
