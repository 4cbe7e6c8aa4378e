/*
 * Shares a bitmap to one chosen social platform through Umeng's ShareAction, with the caller's
 * listener receiving the share callbacks. It also saves a bitmap to the device gallery, but only
 * for a share item whose priority is 2, and reports success or failure with a toast.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.fennovo.common.toast.ToastHelper;
import com.fennovo.jizhang.utils.ImageSaver2;
import com.fennovo.jizhang.share.EmptyShareListener;
import com.fennovo.jizhang.common.share.ShareBoards;
import com.fennovo.jizhang.common.share.ShareItem;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareHelper {
    public static void shareImage(Bitmap bitmap, SHARE_MEDIA shareMedia, Activity activity, EmptyShareListener listener) {
        ShareAction shareAction = ShareBoards.createShareAction(activity);
        shareAction.setPlatform(shareMedia);
        UMImage image = new UMImage(activity, bitmap);
        // The same bitmap is wrapped a second time to serve as the thumbnail of the shared image.
        UMImage thumbImage = new UMImage(activity, bitmap);
        image.setThumb(thumbImage);
        shareAction.withMedia(image);
        shareAction.setCallback(listener);
        shareAction.share();
    }

    public static void saveImage(Bitmap bitmap, ShareItem shareItem, Context context) {
        // Any other priority does nothing at all, with no save and no toast.
        if (shareItem.priority == 2) {
            String path = ImageSaver2.saveBitmapToGallery(context, bitmap);
            Log.d("share_dev", "save img path:" + path);
            // A null or empty path from the saver is treated as a failed save.
            if (TextUtils.isEmpty(path)) {
                ToastHelper.show("保存失败");
            } else {
                ToastHelper.show("保存成功");
            }
        }
    }

}
