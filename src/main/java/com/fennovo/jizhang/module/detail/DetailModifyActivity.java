/*
 * Shows one bookkeeping entry with its category, date, amount, remark, linked asset and an
 * optional remark image, and offers edit, delete, share and image preview. The entry arrives
 * either as parcelable detail and category extras, which onCreate binds right away, or as a client
 * id alone. In both cases onResume asks the injected presenter to load the entry by client id. The
 * loaded result comes back through onCategoryLoaded, which rebinds every view and, when a remark
 * image exists, requests it so showRemarkImage can fill the grid. Presenter observers are released
 * in onPause, and any EmptyState event on the EventBus closes the screen.
 */
package com.fennovo.jizhang.module.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.assets.AssetsSharePreference;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.Assets;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.event.EmptyState;
import com.fennovo.jizhang.module.addaccount.AddAccountActivity;
import com.fennovo.jizhang.module.assets.AssetState;
import com.fennovo.jizhang.module.assets.SkAssetsSettingViewModel;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.previewpic.PreviewPicActivity;
import com.fennovo.jizhang.module.search.SearchCriteria;
import com.fennovo.jizhang.module.search.SkSearchActivity;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.sns.widget.GridImageView;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.VipHelper;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailModifyActivity extends BaseSubToolbarActivity implements com.fennovo.jizhang.module.detail.DetailView, View.OnClickListener {

    /**
     * Passes the entry and its category as parcelable extras, so onCreate can show them before the
     * presenter reload finishes.
     */
    public static void start(Context context, AccountDetail detail, Category category) {
        Intent i = new Intent(context, DetailModifyActivity.class);
        i.putExtra("detail", detail);
        i.putExtra("category", category);
        context.startActivity(i);
    }

    /**
     * Passes only the client id; onCreate then binds nothing, and the views stay at their layout
     * defaults until onResume's loadCategory answers through onCategoryLoaded.
     */
    public static void startWithClientId(Context context, String clientId) {
        Intent i = new Intent(context, DetailModifyActivity.class);
        i.putExtra("clientId", clientId);
        context.startActivity(i);
    }

    /**
     * Same extras as start plus the app_widget flag, which makes onCreate clear lockCheckEnabled
     * and makes onBackPressed open MainActivity with this entry before closing.
     */
    public static void startFromAppWidget(Context context, AccountDetail detail, Category category) {
        Intent i = new Intent(context, DetailModifyActivity.class);
        i.putExtra("detail", detail);
        i.putExtra("category", category);
        i.putExtra("app_widget", true);
        context.startActivity(i);
    }

    /**
     * Set in onCreate only when no detail extra was given; onResume uses it as the fallback key
     * for loadCategory.
     */
    String clientId;

    /**
     * Filled by injectDependencies in onCreate; onResume, onPause and the delete dialog all call
     * it, so it must be set before any of them run.
     */
    DetailActionContract detailPresenter;

    /**
     * Builds the component from a PresenterModule holding the app's DetailRepository and this
     * activity as the view, then injects the fields. onCreate calls it after the first bindDetail,
     * which does not touch the presenter.
     */
    private void injectDependencies() {
        DetailRepository detailRepository = AccountApp.get(AccountApp.getInstance()).getDetailRepository();
        DetailModifyComponentImpl.DetailModifyComponentBuilder builder = DetailModifyComponentImpl.builder();
        builder.setModule(new PresenterModule(detailRepository, this));
        builder.build().inject(this);
    }

    SkinThemeCateIconView categoryIconView;
    TextView categoryNameText;
    TextView categoryTypeText;
    TextView dateText;
    TextView accountText;
    TextView remarkText;

    /**
     * Local file path of the remark image; showRemarkImage sets it, and the preview click passes
     * it on, so it stays empty until the image has been requested.
     */
    String imagePath = "";
    /**
     * Taken from the loaded entry in onCategoryLoaded and forwarded to the edit screen.
     */
    Boolean hasRemarkImage = false;

    FrameLayout imageFrame; //用于处理点击事件
    GridImageView imageGrid;
    FrameLayout imageContainer;

    /**
     * Label part of the remark, set in bindDetail; an empty value means setRemarkText adds no
     * clickable span.
     */
    String remarkLabel = "";

    /**
     * Without a label the text is shown as is. Otherwise the label, a space and the remark are
     * joined, and only the first remarkLabel.length() characters get the colour and SearchSpan;
     * e.g. label "#food" (5 chars) and remark "lunch" give "#food lunch" with characters 0 to 4
     * styled. LinkMovementMethod lets the span receive taps, and the transparent highlight hides
     * the pressed background.
     */
    private void setRemarkText(String remarkWithoutLabel) {
        if ("".equals(remarkLabel)) {
            remarkText.setText(remarkWithoutLabel);
        } else {
            String fullRemark = remarkLabel + " " + remarkWithoutLabel;
            SpannableString spannableString = new SpannableString(fullRemark);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5976B3"));
            spannableString.setSpan(colorSpan, 0, remarkLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SearchSpan searchSpan = new SearchSpan(remarkLabel);
            spannableString.setSpan(searchSpan, 0, remarkLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            remarkText.setText(spannableString);
            remarkText.setMovementMethod(LinkMovementMethod.getInstance());
            remarkText.setHighlightColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void showRemarkImage(String url) {
        // An empty url leaves the views as onCategoryLoaded set them, with the placeholder frame
        // visible and the grid hidden.
        if (!"".equals(url)) {
            imagePath = url;
            // Glide decodes the local file, addressed as a file URI, into a Bitmap and delivers it
            // to the SimpleTarget callback.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
            requestBuilder.load("file://" + imagePath);
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> d) {
                    getSelfActivity();
                    // The callback may arrive after the user has left; checking isFinishing and
                    // isDestroyed keeps it from touching the views of a closed activity.
                    if (!isFinishing()) {
                        getSelfActivity();
                        if (!isDestroyed()) {
                            if (bitmap != null) {
                                // Swaps the placeholder for the grid, sizes the grid by the
                                // bitmap's width and height, and hands it the same file URI as a
                                // one-item list, so the grid loads the picture itself.
                                imageFrame.setVisibility(View.GONE);
                                imageGrid.setVisibility(View.VISIBLE);
                                Bitmap bitmap1 = Bitmap.createBitmap(bitmap);
                                bitmap1.getHeight();
                                imageGrid.setImageSize(bitmap1.getWidth(), bitmap1.getHeight());
                                List<String> urlList = new ArrayList<>();
                                urlList.add("file://" + imagePath);
                                imageGrid.setImages(urlList);
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * Current entry and category: taken from the extras first and replaced on each
     * onCategoryLoaded; edit, delete, share, preview and the widget back path all read them.
     */
    AccountDetail accountDetail;
    Category category;

    /**
     * Turns an asset id into display state; created in onCreate after the first bindDetail, so
     * that first bind skips the asset request and only binds after the presenter load fill the
     * asset row.
     */
    SkAssetsSettingViewModel assetsViewModel;

    View headerPaddingView;
    View contentPaddingView;

    /**
     * On a foldable display the header and content get sk_fold_margin on both sides, otherwise
     * zero. onConfigurationChanged calls it again, so the padding follows changes of the fold
     * state.
     */
    private void updatePaddingForFold() {
        boolean isFoldable = AppUtils.isFoldableDisplay(this);
        if (isFoldable) {
            int margin = getResources().getDimensionPixelSize(com.fennovo.invoice.helper.R.dimen.sk_fold_margin);
            headerPaddingView.setPadding(margin, 0, margin, 0);
            contentPaddingView.setPadding(margin, 0, margin, 0);
        } else {
            headerPaddingView.setPadding(0, 0, 0, 0);
            contentPaddingView.setPadding(0, 0, 0, 0);
        }
    }

    View assetsPanel;
    TextView assetNameText;
    TextView assetFlagText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.activity_detail_modify);
        EventBus.getDefault().register(this);
        EventTracker.logEvent(this, "tallyDetail");

        // Read first because it decides lockCheckEnabled and the later back behaviour.
        fromAppWidget = getIntent().getBooleanExtra("app_widget", false);

        if (fromAppWidget) {
            lockCheckEnabled = false;
        }
        contentPaddingView = findViewById(R.id.contentGroup);
        headerPaddingView = findViewById(R.id.headerGroup);
        categoryIconView = findViewById(R.id.categoryIcon);
        categoryNameText = findViewById(R.id.categoryNameText);
        categoryTypeText = findViewById(R.id.categoryTypeText);
        dateText = findViewById(R.id.dateText);
        accountText = findViewById(R.id.priceText);
        remarkText = findViewById(R.id.remarkText);
        imageFrame = findViewById(R.id.imageFrame);
        imageGrid = findViewById(R.id.imageGrid);

        ViewGroup cameraLayout = findViewById(R.id.detail_camera);
        ViewGroup galleryLayout = findViewById(R.id.detail_gallery);
        SimpleDraweeView watchAdImageView = findViewById(com.fennovo.ad.gdt.R.id.adImg);
        ImageView watchAdTextView = findViewById(R.id.watchAdBtn);
        imageContainer = findViewById(R.id.detail_photo_container);

        // The photo area stays hidden until onCategoryLoaded finds a remark image.
        imageContainer.setVisibility(View.GONE);

        findViewById(R.id.editBtn).setOnClickListener(this);
        findViewById(R.id.delBtn).setOnClickListener(this);
        findViewById(R.id.shareBtn).setOnClickListener(this);
        imageFrame.setOnClickListener(this);
        imageGrid.setOnClickListener(this);

        assetsPanel = findViewById(R.id.assets_root);
        assetNameText = findViewById(R.id.asset_name);
        assetFlagText = findViewById(R.id.asset_flag);
        remarkContainer = findViewById(R.id.remarkContainer);

        // bindDetail dereferences the category, so a detail extra is expected together with its
        // category, as start and startFromAppWidget both provide.
        accountDetail = getIntent().getParcelableExtra("detail");
        category = getIntent().getParcelableExtra("category");
        if (accountDetail == null) {
            clientId = getIntent().getStringExtra("clientId");
        } else {
            bindDetail(accountDetail, category);
        }

        injectDependencies();
        updatePaddingForFold();

        imagePath = "";

        assetsViewModel = ViewModelProviders.of(this).get(SkAssetsSettingViewModel.class);
        // Reacts only to the "update_item" action, the tag bindDetail passes to updatePrimary, and
        // rebuilds the asset row from the primary state.
        assetsViewModel.getPrimaryAction().observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        if ("update_item".equals(s)) {
                            if (assetsViewModel != null) {
                                AssetState state = assetsViewModel.getPrimaryState().get();
                                Assets assets = state.getAssets();
                                // Name plus card number in parentheses when the number is
                                // non-empty, e.g. name "Card" and number "1234" give "Card(1234)";
                                // aid 0, which bindDetail uses for a missing asset id, replaces
                                // this with fixed no-link text.
                                String cardNumWrap = !assets.getCardNum().isEmpty() ? "(" + assets.getCardNum() + ")" : "";
                                String assetText = assets.getName() + cardNumWrap ;
                                if (assets.getAid() == 0) {
                                    assetText = "无关联";
                                }
                                assetNameText.setText(assetText);
                                String flagText = assets.flagText();
                                // The flag label is hidden whenever the asset reports an empty
                                // flag text.
                                if (TextUtils.isEmpty(flagText)) {
                                    assetFlagText.setVisibility(View.GONE);
                                } else {
                                    assetFlagText.setText(flagText);
                                    assetFlagText.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Fills the header and remark from the entry and category. The remark row is hidden when the
     * raw remark is empty; otherwise remarkLabel is set first, because setRemarkText reads it, and
     * the label-free remark is passed in. The asset panel shows only when AssetsSharePreference
     * reports getOfId() equal to 1, and its content arrives later through the observer.
     */
    public void bindDetail(AccountDetail accountDetail, Category category) {
        int[] icon = category.getIconResId();
        // getIconResId yields a pair of resources for the skinned icon view.
        categoryIconView.setIcon(icon[0], icon[1]);
        categoryNameText.setText(category.category_name());
        categoryTypeText.setText(category.getCategoryTypeShow());
        dateText.setText(accountDetail.getFormatDate());
        accountText.setText(accountDetail.getAccountString());
        category.ext_cid();
        remarkLabel = accountDetail.getRemarkLabel();
        String remarkString = accountDetail.remark();
        if (remarkString.isEmpty()) {
            remarkContainer.setVisibility(View.GONE);
        } else {
            remarkContainer.setVisibility(View.VISIBLE);
            setRemarkText(accountDetail.getNoLabelRemark());
        }
        if (AssetsSharePreference.Companion.getInstance().getOfId() == 1) {
            assetsPanel.setVisibility(View.VISIBLE);
            if (assetsViewModel != null) {
                // A null asset id becomes 0, which the observer shows as no linked asset.
                int assetId = accountDetail.asset_id() != null ? accountDetail.asset_id() : 0; //asset id 为null？兼容
                assetsViewModel.updatePrimary(assetId, false, "update_item");
            }
        } else {
            assetsPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads on every resume, so changes made in the edit screen appear on return; the detail
     * extra's client id is preferred over clientId. This pairs with releaseObservers in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AccountDetail detail = getIntent().getParcelableExtra("detail");
        if (detail != null) {
            detailPresenter.loadCategory(detail.client_id());
        } else if (!TextUtils.isEmpty(clientId)) {
            detailPresenter.loadCategory(clientId);
        }
    }

    @Override
    public void onCategoryLoaded(AccountCategoryDetail detail) {
        // Replacing the fields here means later edit, share and delete actions use the freshly
        // loaded data rather than the extras.
        accountDetail = detail.account_detail();
        category =  detail.category();
        bindDetail(detail.account_detail(), detail.category());
        hasRemarkImage = detail.remarkImage().hasImage();

        // With an image, the container and placeholder frame show and the grid hides, then
        // loadImage is asked by client id; showRemarkImage later swaps in the grid.
        if (hasRemarkImage) {
            imageContainer.setVisibility(View.VISIBLE);
            imageFrame.setVisibility(View.VISIBLE);
            imageGrid.setVisibility(View.GONE);
            detailPresenter.loadImage(detail.account_detail().client_id());
        } else {
            imageContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    boolean fromAppWidget = false;

    @Override
    public void onBackPressed() {
        // Widget launches have no screen of this app behind them, so MainActivity is opened with
        // the entry, but only when both entry and category are known.
        if (fromAppWidget) {
            if (accountDetail != null && category != null) {
                MainActivity.startWithDetail(this, accountDetail, category);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        playSoundEffect(0);
        playSoundEffect(4);
        switch (v.getId()) {
            case R.id.editBtn:
                // Falls back to the extras when nothing has been loaded yet; after a clientId
                // launch those extras are absent too.
                if (accountDetail == null || category == null) {
                    accountDetail = getIntent().getParcelableExtra("detail");
                    category = getIntent().getParcelableExtra("category");
                }
                EventTracker.logEvent(this, "tallyDetailEdit");
                AddAccountActivity.startForEdit(this, accountDetail, category, hasRemarkImage);
                break;
            case R.id.delBtn:
                // Deletes only after confirmation. This screen does not finish itself here;
                // onMessageEvent closes it whenever an EmptyState event arrives.
                new AlertDialog.Builder(this)
                        .setMessage("确定删除该数据吗？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (accountDetail != null) {
                                    detailPresenter.delete(accountDetail);
                                }
                                playSoundEffect(0);
                                playSoundEffect(2);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();

                break;
            case R.id.shareBtn:
                // Opens the share screen with a bottom-to-top entry animation;
                // DetailShareActivity.finish plays the matching exit.
                DetailShareActivity.start(this, accountDetail, category);
                overridePendingTransition(com.fennovo.invoice.helper.R.anim.bottom_to_top_in,
                        com.fennovo.invoice.helper.R.anim.fade_out);
                break;
            case R.id.imageGrid:
            case R.id.imageFrame:
                getSelfActivity();
                // Uses imagePath, which stays empty until showRemarkImage has run.
                PreviewPicActivity.PreviewLauncher.start(this, imagePath, null, accountDetail, false, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePaddingForFold();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyState event) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        detailPresenter.releaseObservers(DetailModifyActivity.this);
    }

    /**
     * Tap handler for the remark label. Logged-out users get no reaction and non-VIP users get the
     * VIP guide. For VIP users opened from search (from_search extra), the label is posted as a
     * SearchCriteria and this screen finishes so the existing search screen applies it; otherwise
     * a new search is started with the label.
     */
    class SearchSpan extends ClickableSpan {

        private String keyword = "";

        public SearchSpan(String label) {
            this.keyword = label;
        }

        /**
         * Left empty so ClickableSpan's default link colour and underline are not applied; only
         * the ForegroundColorSpan styles the label.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            //不需要处理
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (UserManager.isLogin()) {
                if (UserManager.isVip()) {
                    if (getIntent().getBooleanExtra("from_search", false)) { // 从搜索中点击，就当前页搜索
                        EventBus.getDefault().post(new SearchCriteria(keyword, "", "", "", "", "", "详情页", false));
                        finish();
                    } else {
                        SkSearchActivity.Companion.startWithLabel(DetailModifyActivity.this, keyword, "", "", "", "", "", "详情页");
                    }
                } else {
                    getSelfActivity();
                    VipHelper.showVipGuide(DetailModifyActivity.this, getSupportFragmentManager(), SharkVipPrivilegeTypeV2.ACCOUNT_TAG, "VIPdialog_tag");
                }
            }
        }
    }

    /**
     * Assigned in onCreate before the first bindDetail, which hides or shows it.
     */
    View remarkContainer;
}
