/*
 * Sends a bitmap through the Umeng share action to one chosen platform, or writes it as a PNG into
 * the device gallery through MediaStore and reports the outcome with a toast. Both return quietly
 * when the bitmap or the activity or context is null.
 */
package com.fennovo.tradesdk.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.fennovo.jizhang.common.share.ShareItem;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.OutputStream;

/**
 * Shares or saves the rebate module's share pictures.
 */
public class ShareUtils {

    public static void shareImage(Bitmap bitmap, SHARE_MEDIA media, Activity activity, UMShareListener listener) {
        if (bitmap == null || activity == null) {
            return;
        }
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(new UMImage(activity, bitmap));
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(media)
                .setCallback(listener)
                .share();
    }

    /**
     * Saves the picture to the gallery; the "save picture" item was tapped.
     */
    public static void saveImage(Bitmap bitmap, ShareItem item, Context context) {
        if (bitmap == null || context == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps repeated saves from sharing a file name, as in
        // trade_share_<millis>.png.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "trade_share_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        boolean saved = false;
        // A null uri means the gallery row was not created; saved stays false and the failure
        // toast shows.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // Success needs both a stream and a compress that returns true; PNG ignores the
                // quality of 100. Any exception also leaves saved false.
                saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception ignored) {
            }
        }
        Toast.makeText(context, saved ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
