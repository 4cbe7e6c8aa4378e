/*
 * Shows an achievement card with the user's avatar, nickname, three counts passed as long extras
 * and a QR code, and lets the user share or save it as an image. A tap on a share item draws the
 * card into a bitmap and stores it with the item in screenshot and pendingShareItem. If a storage
 * permission request is started, onRequestPermissionsResult later shares from those fields;
 * otherwise doShare runs at once. onStart refreshes the user data and counts on every start.
 */
package com.fennovo.jizhang.module.achievement;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.fennovo.jizhang.share.EmptyShareListener;
import com.fennovo.jizhang.share.ShareHelper;
import com.fennovo.jizhang.share.ShareHorizontalPanel;
import com.fennovo.jizhang.share.ShareItem;
import com.fennovo.sound.SoundManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class AchievementShareActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * Counts are put as longs under keys the getters read back with getLongExtra, so the keys and
     * the type must match.
     */
    public static void launchShare(final Context context, long signInDays, long totalDays, long totalTally) {
        Intent intent = new Intent(context, AchievementShareActivity.class);
        intent.putExtra("signInDays", signInDays);
        intent.putExtra("totalDays", totalDays);
        intent.putExtra("totalTally", totalTally);
        context.startActivity(intent);
    }

    SimpleDraweeView avatarView;
    TextView nicknameView;
    ViewGroup shareContent;
    ShareHorizontalPanel sharePanel;

    TextView signInDaysView;
    TextView totalDaysView;
    TextView totalTallyView;

    /**
     * Card image taken at share time; it is kept across the permission request and recycled after
     * a deferred share.
     */
    Bitmap screenshot = null;

    /**
     * Item chosen before a permission request, used when the result arrives.
     */
    ShareItem pendingShareItem = null;

    public Bitmap captureScreenshot() {
        // Uses the measured size, so the card must already be laid out; a zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(shareContent.getMeasuredWidth(), shareContent.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        shareContent.draw(c);
        return bitmap;
    }

    public String getSignInDaysText() {
        // A missing extra reads as 0 and shows "0"; 15 shows "15".
        long days = getIntent().getLongExtra("signInDays", 0);
        return days == 0 ? "0" : (days + "");
    }

    public String getTotalDaysText() {
        long days = getIntent().getLongExtra("totalDays", 0);
        return days == 0 ? "0" : (days + "");
    }

    public String getTotalTallyText() {
        long days = getIntent().getLongExtra("totalTally", 0);
        return days == 0 ? "0" : (days + "");
    }

    @Override
    public void finish() {
        super.finish();

        // Plays sound 4 on every finish, including the cancel button path, which also plays sound
        // 0 first.
        SoundManager.playSoundIfEnabled(4, this);
        // The transition override is applied right after finish so it replaces the default exit
        // animation.
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rightTitleBtn) {
            SoundManager.playSoundIfEnabled(0, this);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_achievement_share);
        setToolbarTitle("晒成就");

        // The toolbar's right button becomes a visible cancel button handled by onClick.
        TextView rightTitleBtn = findViewById(R.id.rightTitleBtn);
        rightTitleBtn.setVisibility(View.VISIBLE);
        rightTitleBtn.setOnClickListener(this);
        rightTitleBtn.setText("取消");

        shareContent = findViewById(R.id.share_content);
        avatarView = findViewById(R.id.userAvatar);
        nicknameView = findViewById(R.id.userName);
        signInDaysView = findViewById(R.id.awardNum);
        totalDaysView = findViewById(R.id.totalDays);
        totalTallyView = findViewById(R.id.totalCount);

        sharePanel = findViewById(R.id.sharePanel);
        // A custom save-image item followed by six platform share items.
        List<ShareItem> items = new ArrayList<>();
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
                // Captured before the permission check so the deferred path has the card as it
                // looked at the tap.
                screenshot = captureScreenshot();
                pendingShareItem = item;
                // When this returns true, the share is left to onRequestPermissionsResult with
                // request code 123.
                if (PermissionUtil.requestPermission(AchievementShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 123)) {
                    return;
                }

                doShare(item, screenshot);
            }
        });

        EventTracker.logEventWithLabel(this, "晒成就", "显示晒成就页");

        showQrCode();
    }

    private void showQrCode() {
        // The URL comes from remote config, with a built-in default.
        String url = ConfigParams.getConfigOrDefault(this, "Detail_ShareURL", "http://www.ledger-app.example/");
        // Encodes a 52 dp QR code, black on transparent, with no logo.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(url, BGAQRCodeUtil.dp2px(this, 52.0F), Color.BLACK, Color.TRANSPARENT, null);
        ((ImageView) findViewById(R.id.qrCodeIv)).setImageBitmap(bitmap);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // PermissionUtil's dialog is hidden for every result, before the request code is checked.
        PermissionUtil.hideDialog(this);

        if (requestCode == 123) {
            // An empty result array is treated like a denial and only shows a toast.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast(getString(R.string.permission_denied_msg));
            } else {
                // Shares the pending item, then recycles and clears the bitmap so it is not
                // reused.
                if (screenshot != null && pendingShareItem != null) {
                    doShare(pendingShareItem, screenshot);
                    screenshot.recycle();
                    screenshot = null;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        JiZhangUserInfo user = UserManager.getUserInfo();
        // With no user, nothing is filled in, including the counts.
        if (user == null) return;
        // An empty photo URI falls back to the default avatar.
        if (!TextUtils.isEmpty(user.photo)) {
            avatarView.setImageURI(user.photo);
        } else {
            avatarView.setImageResource(R.drawable.def_avatar);
        }
        nicknameView.setText(user.nickname());

        signInDaysView.setText(getSignInDaysText());
        totalDaysView.setText(getTotalDaysText());
        totalTallyView.setText(getTotalTallyText());
    }

    private void doShare(ShareItem item, Bitmap bitmap) {
        // Type 1 shares to item.platform and logs the click and each success by platform name; any
        // other type saves the image.
        if (item.type == 1) {
            EventTracker.logEventWithLabel(activity, "晒成就", "点击分享-" + item.platform.name());
            ShareHelper.shareImage(bitmap, item.platform, activity, new EmptyShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    EventTracker.logEventWithLabel(AchievementShareActivity.this.activity, "晒成就", "分享成功-" + share_media.name());
                }
            });
        } else {
            EventTracker.logEventWithLabel(activity, "晒成就", "点击分享-保存图片");
            ShareHelper.saveImage(bitmap, item, activity);
        }
    }
}
