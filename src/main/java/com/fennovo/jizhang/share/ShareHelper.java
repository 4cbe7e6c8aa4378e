/*
 * Shares from the app through the Umeng social SDK. shareImage sends a bitmap straight to one
 * platform, saveImage writes it to the gallery, and getIconRes and getLabel map a SHARE_MEDIA
 * value to the icon and Chinese label that ShareItem uses. shareInvite resolves the invite title,
 * description and link into static fields and opens a board of six platforms. On a tap it builds
 * content for that platform, with buildAvatarImage supplying the user's avatar, a default avatar
 * or the app icon. Every action comes from ShareBoardFactory.createShareAction, so each share
 * passes through LoggingShareAction.
 */
package com.fennovo.jizhang.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.fennovo.common.toast.ToastHelper;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.ImageSaver2;
import com.fennovo.sound.SoundManager;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.IOException;
import java.io.InputStream;

public class ShareHelper {
    /**
     * Set by each shareInvite call and read later by its board click callback, so the shared text
     * matches the latest resolved values.
     */
    static String recommendTitle;
    static String recommendDesc;
    static String recommendUrl;

    public static void shareImage(Bitmap bitmap, SHARE_MEDIA platform, Activity activity, EmptyShareListener callback) {
        // Calls SoundManager for sounds 0 and 4 ahead of the share; saveImage starts with the same
        // pair.
        SoundManager.playSoundIfEnabled(0, activity);
        SoundManager.playSoundIfEnabled(4, activity);

        ShareAction action = ShareBoardFactory.createShareAction(activity);
        action.setPlatform(platform);

        // The same bitmap serves as both the shared image and its thumbnail.
        UMImage shareImage = new UMImage(activity,bitmap);
        UMImage thumb = new UMImage(activity,bitmap);

        shareImage.setThumb(thumb);

        action.withMedia(shareImage);
        // With a plain EmptyShareListener, every share outcome is ignored; only a subclass that
        // overrides its methods sees them.
        action.setCallback(callback);

        action.share();

    }


    /**
     * Only items of type 2 are saved; for any other type the method just plays the two sounds and
     * returns.
     */
    public static void saveImage(Bitmap bitmap, ShareItem item, Context context){
        SoundManager.playSoundIfEnabled(0, context);
        SoundManager.playSoundIfEnabled(4, context);
        if(item.type ==2){
            String path = ImageSaver2.saveBitmapToGallery(context,bitmap);
            Log.d("devlog","save img path:"+path);
            // saveBitmapToGallery signals failure with an empty or null path, which shows the
            // failure toast; any non-empty path counts as saved.
            if(TextUtils.isEmpty(path)){
                ToastHelper.show("保存失败");
            }else {
                ToastHelper.show("保存成功");
            }

        }
    }

    /**
     * Any platform outside the six listed falls back to the generic more icon.
     */
    public static int getIconRes(SHARE_MEDIA media){
        switch (media){
            case WEIXIN:
                return R.drawable.umeng_socialize_wechat;
            case WEIXIN_CIRCLE:
                return R.drawable.umeng_socialize_wxcircle;
            case QQ:
                return R.drawable.umeng_socialize_qq;
            case QZONE:
                return R.drawable.umeng_socialize_qzone;
            case SINA:
                return R.drawable.umeng_socialize_sina;

            case SMS:
                return R.drawable.umeng_socialize_sms;

            default:
                return R.drawable.umeng_socialize_more;
        }
    }

    /**
     * Unlisted platforms get an empty label, so a ShareItem built for them shows no text.
     */
    public static String getLabel(SHARE_MEDIA media){
        switch (media){
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪";
            case SMS:
                return "短信";
            default:
                return "";
        }
    }


    /**
     * Builds the picture for invite shares. Not logged in gives the app icon. Logged in with no
     * photo URL, or with a photo missing from Fresco's main file cache, gives the default avatar.
     * A cached photo is decoded downscaled.
     */
    public static UMImage buildAvatarImage(Activity activity){
        UMImage image = null;
        if(UserManager.isLoggedIn()){

            JiZhangUserInfo user = UserManager.getUserInfo();

            if(!TextUtils.isEmpty(user.photo)){
                // Looks the photo URL up as a SimpleCacheKey in Fresco's main file cache; a null
                // result means nothing is stored there under that key.
                com.facebook.binaryresource.BinaryResource resource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipelineFactory().getMainFileCache().getResource(new com.facebook.cache.common.SimpleCacheKey(user.photo));

                if(resource!=null){

                    BitmapFactory.Options newOpts = new BitmapFactory.Options();
                    // The first pass decodes bounds only, filling outWidth and outHeight without
                    // allocating pixels; the bitmap it returns is not used.
                    newOpts.inJustDecodeBounds = true;

                    try {

                        InputStream in = resource.openStream();
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(in, null, newOpts);
                        } finally {
                            in.close();
                        }

                        int be = 1;//be=1表示不缩放  
                        int w = newOpts.outWidth;
                        int h = newOpts.outHeight;

                        // Sample size choice: if both ratios exceed 1 the larger wins, e.g.
                        // widthRatio 3 and heightRatio 2 give be = 3. If only one ratio is above
                        // 1, it is used only when it is above 2, so heightRatio 2 with widthRatio
                        // 1 keeps be = 1, while heightRatio 3 gives 3.
                        int widthRatio = (int) Math.ceil(w / UMImage.MAX_WIDTH);
                        int heightRatio = (int) Math.ceil(h / UMImage.MAX_HEIGHT);
                        if(heightRatio>1 && widthRatio>1){
                            if(heightRatio>widthRatio){
                                be = heightRatio;
                            } else{
                                be = widthRatio;
                            }
                        } else if(heightRatio>2){
                            be = heightRatio;
                        } else if(widthRatio>2){
                            be = widthRatio;
                        }
                        newOpts.inSampleSize = be;
                        // The second pass decodes real pixels at the chosen sample size, reading a
                        // newly opened stream because the bounds pass already consumed the first.
                        newOpts.inJustDecodeBounds = false;


                        in = resource.openStream();
                        try {
                            bitmap = BitmapFactory.decodeStream(in, null, newOpts);
                        } finally {
                            in.close();
                        }
                        image = new UMImage(activity, bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    image = new UMImage(activity, R.drawable.def_avatar);
                }
            } else {
                image = new UMImage(activity, R.drawable.def_avatar);
            }



        } else {
            image = new UMImage(activity,R.drawable.app_icon);
        }

        // Reached with null only after an IOException while decoding the cached photo.
        if(image == null){
            image = new UMImage(activity, R.drawable.app_icon);
        }

        // Every branch's result is set to PNG compression before it is returned.
        image.compressFormat = Bitmap.CompressFormat.PNG;

        return image;
    }

    /**
     * Each text comes from ConfigParams first, then from OnlineConfigAgent, then from a built-in
     * default, with an emptiness check at each step; all three are resolved again on every call.
     */
    public static void shareInvite(Activity activity) {
        recommendTitle = com.fennovo.configparams.ConfigParams.getConfig(activity,"recommendTitle");
        if(TextUtils.isEmpty(recommendTitle)){
            recommendTitle = OnlineConfigAgent.getInstance().getConfigParams(activity,"recommendTitle");
        }
        if(TextUtils.isEmpty(recommendTitle)){
            recommendTitle = "强烈推荐鲨鱼记账";
        }
        recommendDesc = com.fennovo.configparams.ConfigParams.getConfig(activity,"recommendDesc");
        if(TextUtils.isEmpty(recommendDesc)){
            recommendDesc = OnlineConfigAgent.getInstance().getConfigParams(activity,"recommendDesc");
        }
        if(TextUtils.isEmpty(recommendDesc)){
            recommendDesc = "记账之后，终于知道自己的钱都花哪儿了";
        }
        recommendUrl = com.fennovo.configparams.ConfigParams.getConfig(activity,"recommendUrl");
        if(TextUtils.isEmpty(recommendUrl)){
            recommendUrl = OnlineConfigAgent.getInstance().getConfigParams(activity,"recommendUrl");
        }
        if(TextUtils.isEmpty(recommendUrl)){
            recommendUrl = "http://www.ledger-app.example/";
        }

            final ShareAction action = ShareBoardFactory.createShareAction(activity);

            // Content is built only when a platform is tapped, so buildAvatarImage decodes the
            // avatar only for the platforms that use it.
            action.setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    if (SHARE_MEDIA.SINA.equals(share_media)) { // 推荐文字 + 推荐地址 + 头像
                        action.withText(recommendTitle + "，" + recommendDesc + " " + recommendUrl);
                        action.withMedia(buildAvatarImage(activity));
                    } else if (SHARE_MEDIA.SMS.equals(share_media)) { // 推荐文字 换行 推荐地址
                        action.withText(recommendTitle + "\n"  + recommendDesc + "\n" + recommendUrl);
                    } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(share_media)) {
                        UMWeb web = new UMWeb(recommendUrl);
                        web.setTitle(recommendTitle + "，" + recommendDesc);
                        web.setThumb(buildAvatarImage(activity));
                        web.setDescription(recommendDesc);
                        action.withMedia(web);
                    } else if (SHARE_MEDIA.QQ.equals(share_media) || SHARE_MEDIA.QZONE.equals(share_media)) {
                        UMWeb web = new UMWeb(recommendUrl);
                        web.setTitle(recommendTitle);
                        web.setThumb(new UMImage(activity, R.drawable.app_icon));
                        web.setDescription(recommendDesc);
                        action.withMedia(web);
                    } else {
                        UMWeb web = new UMWeb(recommendUrl);
                        web.setTitle(recommendTitle);
                        web.setThumb(buildAvatarImage(activity));
                        web.setDescription(recommendDesc);
                        action.withMedia(web);
                    }
                    // Logs the event with a label made of the platform's enum name plus a Chinese
                    // suffix, then sets the platform and shares.
                    EventTracker.logEventWithLabel(activity, "分享", share_media.name() + "邀请好友");
                    action.setPlatform(share_media);
                    action.share();
                }
            });

        action.setDisplayList(SHARE_MEDIA.WEIXIN
                    , SHARE_MEDIA.WEIXIN_CIRCLE
                    , SHARE_MEDIA.QQ
                    , SHARE_MEDIA.QZONE
                    , SHARE_MEDIA.SINA
                    , SHARE_MEDIA.SMS);

        // Same settings as ShareBoardFactory.createBoardConfig, built here inline.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");
        config.setShareboardBackgroundColor(Color.WHITE);
        config.setCancelButtonBackground(Color.parseColor("#f4f4f4"), Color.parseColor("#ededed"));
        config.setCancelButtonTextColor(Color.parseColor("#343233"));
        config.setIndicatorVisibility(false);
        config.setTitleVisibility(false);

        action.open(config);

    }


}
