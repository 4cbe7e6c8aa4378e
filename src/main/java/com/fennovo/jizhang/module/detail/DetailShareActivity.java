/*
 * Renders a shareable card for one entry (date, category, remark, amount, a random illustration
 * and a QR code of a configured address) and lets the user save it or share it to a platform. A
 * tap in the share panel draws the card container into a bitmap and keeps it with the chosen item.
 * shareImage runs at once unless PermissionUtil starts a storage permission request, in which case
 * onRequestPermissionsResult finishes the job after a grant. The skin comes from the theme_id
 * extra or the current skin and is applied before the layout is inflated.
 */
package com.fennovo.jizhang.module.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.fennovo.configparams.ConfigParams;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseToolbarActivity;
import com.fennovo.jizhang.common.utils.PermissionUtil;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.share.EmptyShareListener;
import com.fennovo.jizhang.share.ShareBoardFactory;
import com.fennovo.jizhang.share.ShareHelper;
import com.fennovo.jizhang.share.ShareHorizontalPanel;
import com.fennovo.jizhang.share.ShareItem;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.utils.SpanUtils;
import com.fennovo.sound.SoundManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DetailShareActivity extends BaseToolbarActivity {

    ShareHorizontalPanel sharePanel;
    ViewGroup captureContainer;

    /**
     * Carry the captured card and chosen item across a permission request; request code 123 ties
     * the request to its result.
     */
    Bitmap pendingBitmap = null;
    ShareItem pendingShareItem = null;

    /**
     * Items of type 1 go to ShareHelper.shareImage for their platform, logging the click and, in
     * the listener, the success with the platform name. Every other type, such as the save item
     * built with type 2, goes to ShareHelper.saveImage.
     */
    private void shareImage(ShareItem item, Bitmap bitmap) {
        if (item.type == 1) { // 平台分享
            EventTracker.logEventWithLabel(AccountApp.getInstance().getApplicationContext(),
                    "明细详情页分享", "点击分享-" + item.platform.name());
            ShareHelper.shareImage(bitmap, item.platform, DetailShareActivity.this, new EmptyShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    EventTracker.logEventWithLabel(AccountApp.getInstance().getApplicationContext(),
                            "明细详情页分享", "分享成功-" + share_media.name());
                }
            });
        } else { //其他操作
            EventTracker.logEventWithLabel(AccountApp.getInstance().getApplicationContext(), "明细详情页分享", "点击分享-保存图片");
            ShareHelper.saveImage(bitmap, item, AccountApp.getInstance().getApplicationContext());
        }
    }

    /**
     * Both extra getters return null when there is no intent, which bindDetailViews and
     * setCategoryIcon handle.
     */
    private Category getCategoryExtra() {
        if (getIntent() != null) {
            return getIntent().getParcelableExtra("category");
        }
        return null;
    }

    private AccountDetail getAccountDetailExtra() {
        if (getIntent() != null) {
            return getIntent().getParcelableExtra("detail");
        }
        return null;
    }

    /**
     * nextInt(2) yields 0 or 1 and selects one of two pictures. Income categories use the income
     * pair; any other or missing category uses the payout pair. The pick is redrawn on every
     * onCreate, including after rotation.
     */
    private void setCategoryIcon() {
        Random random = new Random();
        int randomInt = random.nextInt(2); // 0 和 1 随机
        Category category = getCategoryExtra();
        if (category != null && category.isIncome()) { // 收入
            if (randomInt == 0) {
                categoryIcon.setImageResource(R.drawable.share_income1);
            } else {
                categoryIcon.setImageResource(R.drawable.share_income2);
            }
        } else {
            if (randomInt == 0) {//支出
                categoryIcon.setImageResource(R.drawable.share_payout1);
            } else {
                categoryIcon.setImageResource(R.drawable.share_payout2);
            }
        }
    }

    /**
     * Returns without binding when either extra is missing, leaving the layout defaults. An empty
     * remark hides its view; the amount is formatted with the "income" argument and styled by
     * SpanUtils with a fixed colour and two text sizes.
     */
    private void bindDetailViews() {
        AccountDetail accountDetail = getAccountDetailExtra();
        Category category = getCategoryExtra();
        if (accountDetail == null || category == null) {
            return;
        }
        dateText.setText(accountDetail.getFormatDateDetail());
        categoryNameText.setText(category.category_name());
        if (TextUtils.isEmpty(accountDetail.remark())) {
            remarkText.setVisibility(View.GONE);
        } else {
            remarkText.setText(accountDetail.remark());
        }
        categoryTypeText.setText(category.getCategoryTypeShow());
        String amount = accountDetail.getAccountFormatString("income");
        amountText.setText(SpanUtils.formatDecimalWithColorName(amount, "#fd584a", 34, 24));
    }

    public static void start(Context context, AccountDetail accountDetail, Category category) {
        Intent intent = new Intent(context, DetailShareActivity.class);
        intent.putExtra("detail", accountDetail);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    /**
     * The theme_id extra overrides the current skin in onCreate.
     */
    public static void startWithTheme(Context context, AccountDetail accountDetail, Category category, int themeId) {
        Intent intent = new Intent(context, DetailShareActivity.class);
        intent.putExtra("detail", accountDetail);
        intent.putExtra("category", category);
        intent.putExtra("theme_id", themeId);
        context.startActivity(intent);
    }

    TextView dateText;
    TextView categoryNameText;
    TextView remarkText;
    TextView categoryTypeText;
    TextView amountText;

    ImageView categoryIcon;

    /**
     * Draws the container at its measured size into an ARGB_8888 bitmap, so it must run after
     * layout; an unmeasured container has zero size, which Bitmap.createBitmap rejects with an
     * exception.
     */
    public Bitmap captureView() {
        Bitmap bitmap = Bitmap.createBitmap(captureContainer.getMeasuredWidth(), captureContainer.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        captureContainer.draw(canvas);
        return bitmap;
    }

    @Override
    public void finish() {
        // overridePendingTransition after super.finish sets the exit animation of this closing; it
        // mirrors the entry animation set by DetailModifyActivity.
        super.finish();
        SoundManager.playSoundIfEnabled(4, DetailShareActivity.this);
        overridePendingTransition(R.anim.fade_in, R.anim.bottom_to_top_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng share library needs the result forwarded to complete platform callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The skin is applied before setContentView so inflated views pick it up.
        int skinTheme = getIntent().getIntExtra("theme_id", SkinManager.INSTANCE.getEffectiveSkinId());
        SkinManager.INSTANCE.applySkinTheme(skinTheme, this, null);
        setContentView(R.layout.activity_detail_share);
        setToolbarTitle("晒单");
        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSoundEffect(0);
                finish();
            }
        });
        categoryIcon = findViewById(R.id.shareCategoryIcon);
        captureContainer = findViewById(R.id.captureContainer);

        // Width 273dp and height 0.92 of that; e.g. at density 2 that is 546 px wide and (int)(546
        // × 0.92) = 502 px high.
        final int imageSize = DensityUtils.dpToPx(273);
        categoryIcon.getLayoutParams().width = imageSize;
        categoryIcon.getLayoutParams().height = (int) (imageSize * 0.92);

        // The QR content comes from the remote config key Detail_ShareURL, with a built-in
        // default; the code is encoded synchronously at 59dp, black on transparent, with the app
        // logo.
        String params = ConfigParams.getConfigOrDefault(this, "Detail_ShareURL", "http://www.app.example/");
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);
        Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(params, BGAQRCodeUtil.dp2px(this, 59.0F), Color.BLACK, Color.TRANSPARENT, logo);
        ImageView imageView = findViewById(R.id.detail_share_qrcode_image);
        imageView.setImageBitmap(qrCode);

        sharePanel = findViewById(R.id.share_panel);

        // The save action comes first, followed by five platform entries; this list order is the
        // panel order.
        List<ShareItem> items = new ArrayList<>();
        items.add(ShareItem.forCustom("保存图片", R.drawable.umeng_socialize_save_img, 2));
        items.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN));
        items.add(ShareItem.forPlatform(SHARE_MEDIA.WEIXIN_CIRCLE));
        items.add(ShareItem.forPlatform(SHARE_MEDIA.QQ));
        items.add(ShareItem.forPlatform(SHARE_MEDIA.QZONE));
        items.add(ShareItem.forPlatform(SHARE_MEDIA.SINA));


        sharePanel.setupAdapter();
        sharePanel.setItems(items);

        ShareBoardFactory.createShareAction(this);

        sharePanel.setOnShareClickListener(new ShareHorizontalPanel.OnShareClickListener() {
            @Override
            public void onShareClick(ShareItem item) {
                // Captures at tap time, when the card is laid out. When requestPermission returns
                // false the share proceeds now; when it returns true, onRequestPermissionsResult
                // continues with the pending values.
                pendingBitmap = captureView();
                pendingShareItem = item;
                if (!PermissionUtil.requestPermission(
                        DetailShareActivity.this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        123)) {
                    shareImage(item, pendingBitmap);
                }
            }
        });

        dateText = findViewById(R.id.shareDateText);
        categoryNameText = findViewById(R.id.categoryName);
        remarkText = findViewById(R.id.shareRemarkText);
        categoryTypeText = findViewById(R.id.shareCategoryTypeText);
        amountText = findViewById(R.id.amountText);

        setCategoryIcon();
        bindDetailViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.hideDialog(this);
        if (requestCode == 123) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED. After sharing, the pending
            // bitmap is recycled and cleared, while the item stays until the next tap; a denial
            // only shows a toast.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                if (pendingBitmap != null && pendingShareItem != null) {
                    shareImage(pendingShareItem, pendingBitmap);
                    pendingBitmap.recycle();
                    pendingBitmap = null;
                }
            } else {
                showToast(getString(R.string.permission_write));
            }
        }
    }

}
