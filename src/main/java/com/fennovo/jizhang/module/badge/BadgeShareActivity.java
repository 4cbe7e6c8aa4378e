/*
 * Shows a shareable badge card with the user's name and avatar, the badge passed in the intent and
 * a QR code built from a config value, then turns that card into an image to share or save.
 * Tapping a share-panel entry renders captureView to a bitmap and stores it with the chosen item.
 * If the storage-write permission still has to be requested, onRequestPermissionsResult replays
 * the share; otherwise shareBadge runs at once. shareBadge sends the image to a social platform or
 * saves it, and logs analytics events as it goes. The cancel button and finish add sounds and an
 * exit animation.
 */
package com.fennovo.jizhang.module.badge;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.configparams.ConfigParams;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseToolbarActivity;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.utils.PermissionUtil;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.BadgeBean;
import com.fennovo.jizhang.net.resp.NetRespBadgeList;
import com.fennovo.jizhang.share.EmptyShareListener;
import com.fennovo.jizhang.share.ShareHelper;
import com.fennovo.jizhang.share.ShareHorizontalPanel;
import com.fennovo.jizhang.share.ShareItem;
import com.fennovo.sound.SoundManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class BadgeShareActivity extends BaseToolbarActivity implements View.OnClickListener{
    /**
     * Launches this screen for a result from the given fragment; the badge travels as a parcelable
     * extra under the same key that getBadgeBean reads back.
     */
    public static void start(int requestCode,Fragment fragment, BadgeBean badgeBean) {
        Intent intent = new Intent(fragment.getContext(), BadgeShareActivity.class);
        intent.putExtra("badgeBean", badgeBean);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns null when the activity was started without the extra, a case onCreate checks for.
     */
    public BadgeBean getBadgeBean() {
        return getIntent().getParcelableExtra("badgeBean");
    }
    TextView userName;
    SimpleDraweeView userAvatar;
    ImageView badgeIcon;
    TextView badgeTitle;
    TextView userNote;
    ImageView qrCodeImage;
    ShareHorizontalPanel sharePanel;
    /**
     * Hold the bitmap and the panel item between a share tap and the permission result, so the
     * share can resume after the system dialog closes.
     */
    Bitmap pendingBitmap = null;
    ShareItem pendingShareItem=null;
    /**
     * Draws captureView at its measured size into a new ARGB_8888 bitmap; it must run after
     * layout, because a zero width or height makes Bitmap.createBitmap throw.
     */
    public Bitmap captureBitmap(){
        Bitmap bitmap = Bitmap.createBitmap(captureView.getMeasuredWidth(), captureView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        captureView.draw(canvas);
        return bitmap;
    }
    View captureView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_share_badge);
        setToolbarTitle("晒徽章");
        userName = findViewById(R.id.userName);
        userAvatar = findViewById(R.id.userAvatar);
        badgeIcon = findViewById(R.id.badgeIcon);
        badgeTitle = findViewById(R.id.badgeTitle);
        userNote = findViewById(R.id.userNote);
        qrCodeImage=findViewById(R.id.qrCodeImage);
        // The toolbar's right button becomes a cancel action, which onClick handles.
        TextView rightBtn = findViewById(R.id.rightTitleBtn);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        rightBtn.setText("取消");
        captureView = findViewById(R.id.captureView);
        sharePanel = findViewById(R.id.sharePanel);

        List<ShareItem> items = new ArrayList<>();
        // The save-image entry comes first, and the platform entries follow in display order.
        items.add(ShareItem.forCustom("保存图片", R.drawable.umeng_socialize_save_img, 2));
        items.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN));
        items.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN_CIRCLE));
        items.add(ShareItem.forPlatform(SHARE_MEDIA.QQ));
        items.add(ShareItem.forPlatform(SHARE_MEDIA.QZONE));
        items.add(ShareItem.forPlatform(SHARE_MEDIA.SINA));
        items.add(ShareItem.forPlatform(SHARE_MEDIA.SMS));
        sharePanel.setupAdapter();
        sharePanel.setItems(items);
        sharePanel.setOnShareClickListener(new ShareHorizontalPanel.OnShareClickListener() {
            @Override
            public void onShareClick(ShareItem item) {
                // The card is captured at tap time, before any permission dialog, and kept so the
                // replayed share uses this same image.
                pendingBitmap=captureBitmap();
                pendingShareItem=item;
                // On a true result the handler returns and leaves the share to
                // onRequestPermissionsResult, which reads the pending fields.
                if(PermissionUtil.requestPermission(BadgeShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)){
                    return;
                }
                shareBadge(item, pendingBitmap);
            }
        });
        showQrCode();
        showUserInfo();
        BadgeBean badgeBean = getBadgeBean();
        // Without a badge extra, the icon, title and note keep their layout defaults.
        if (badgeBean != null) {
            badgeIcon.setImageResource(NetRespBadgeList.BadgeItemBean.getResIcon(badgeBean.name));
            badgeTitle.setText(badgeBean.dialog_title);
            userNote.setText(badgeBean.dialog_desc);
        }
    }
    /**
     * Request code that links the storage permission request to its result callback.
     */
    final int PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123;
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.hideDialog(this);
        if (requestCode == PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The pending share is replayed once, and then the bitmap is recycled and cleared
                // so a later grant cannot reuse it.
                if(pendingBitmap!=null&&pendingShareItem!=null){
                    shareBadge(pendingShareItem,pendingBitmap);
                    pendingBitmap.recycle();
                    pendingBitmap=null;
                }
            } else {
                // When permission is denied, nothing is shared and only a toast is shown.
                showToast(getString(R.string.write_external_storage_permission_denied));
            }
        }
    }
    private void shareBadge(ShareItem item,Bitmap bitmap){
        // Type 1 items are shared to their platform, and the listener logs a success event; every
        // other type, such as the save-image entry, goes through ShareHelper.saveImage.
        if (item.type == 1) {
            //分享
            EventTracker.logEventWithLabel(activity, "徽章", "点击分享-" + item.platform.name());
            ShareHelper.shareImage(bitmap, item.platform, activity, new EmptyShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    EventTracker.logEventWithLabel(activity, "徽章", "分享成功-" + share_media.name());
                }
            });
        }else{
            //自定义
            EventTracker.logEventWithLabel(activity, "徽章", "点击分享-保存图片");
            ShareHelper.saveImage(bitmap, item, activity);
        }
    }
    private void showQrCode(){
        // The QR content comes from a config parameter, with a built-in fallback when the key has
        // no value.
        String text = ConfigParams.getString(this, "Detail_ShareURL", "http://share.app.example/");
        // Encodes a 52 dp square QR code in black on background colour 0, which is fully
        // transparent in Android's ARGB colour ints, with no logo.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(text,
                BGAQRCodeUtil.dp2px(this, 52),
                Color.BLACK,
                0,
                null);
        qrCodeImage.setImageBitmap(bitmap);
    }

    private void showUserInfo() {
        JiZhangUserInfo userInfo = UserManager.getUserInfo();
        // With no user info available, name and avatar keep their layout defaults.
        if (userInfo != null) {
            userName.setText(userInfo.nickname());
            userAvatar.setImageURI(userInfo.photo);
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition runs after super.finish so the fade and slide-out apply to
        // this exit, whether the cancel button or back triggered it.
        super.finish();
        SoundManager.playSoundIfEnabled(4, this);
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is routed here; it plays its own sound before finish plays
        // another one.
        if (v.getId() == R.id.rightTitleBtn) {
            SoundManager.playSoundIfEnabled(3, this);
            finish();
        }
    }

}
