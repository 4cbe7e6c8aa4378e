/*
 * Builds a share picture from a background image and a QR code, both loaded with Glide, and lets
 * the user share or save a snapshot of it from a horizontal panel. The share type, set before the
 * view exists, picks the QR code's size and offset, the background address and which analytics
 * events are logged. A tap on the panel captures the picture view into a bitmap and stores it with
 * the tapped item. If a storage permission request is started, onRequestPermissionsResult later
 * resumes the action from those stored fields. shareImage then either shares the bitmap through
 * the item's media or saves it.
 */
package com.fennovo.tradesdk.module.shareqrcode;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennovo.common.base.view.BaseView;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.share.EmptyShareListener;
import com.fennovo.jizhang.common.share.ShareBoards;
import com.fennovo.jizhang.common.share.ShareHorizontalPanel;
import com.fennovo.jizhang.common.share.ShareItem;
import com.fennovo.jizhang.common.utils.PermissionUtil;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class TradeShareQrCodeFragment extends TradeBaseFragment implements BaseView {

    private ImageView bgImageView;
    private ImageView qrCodeImageView;
    /**
     * This view's drawing, with both images inside it, becomes the shared bitmap.
     */
    ViewGroup sharePicView;
    /**
     * Types 1 and 2 log analytics. Types 1 to 3 resize and move the QR code. Type 4 only picks a
     * background.
     */
    private int shareType = 0;
    private String qrCodeImg;
    ShareHorizontalPanel sharePanel;
    /**
     * This field and selectedShareItem keep the action alive between the tap and the permission
     * result, so a deferred action uses the same snapshot and item.
     */
    Bitmap shareBitmap = null;
    ShareItem selectedShareItem;

    private void shareImage(ShareItem item, Bitmap shareBitmap) {
        // An item with priority 1 is shared through its media. An item with any other priority has
        // the bitmap saved instead.
        if (item.priority == 1) {
            if (shareType == 1) {
                Analytics.onEventLabel(getContext(), "clickELMSharePath_SQ", "点击分享-" + item.media.name());
            } else if (shareType == 2) {
                Analytics.onEventLabel(getContext(), "clickMTSharePath_SQ", "点击分享-" + item.media.name());
            }

            ShareUtils.shareImage(shareBitmap, item.media, getActivity2(), new EmptyShareListener(){
                // Success is logged with the media the callback reports, which can differ from
                // item.media only if the share utility passes another one.
                @Override
                public void onResult(SHARE_MEDIA media) {
                    super.onResult(media);
                    if (shareType == 1) {
                        Analytics.onEventLabel(getContext(), "clickELMSharePath_SQ", "分享成功-" + media.name());
                    } else if (shareType == 2) {
                        Analytics.onEventLabel(getContext(), "clickMTSharePath_SQ", "分享成功-" + media.name());
                    }
                }
            });
        } else{
            if (shareType == 1) {
                Analytics.onEventLabel(getContext(), "clickELMSharePath_SQ", "点击分享-保存图片");
            } else if (shareType == 2) {
                Analytics.onEventLabel(getContext(), "clickMTSharePath_SQ", "点击分享-保存图片");
            }
            // This is the save path for every item whose priority is not 1.
            ShareUtils.saveImage(shareBitmap, item, getContext2());
        }
    }

    public static TradeShareQrCodeFragment newInstance() {
        return new TradeShareQrCodeFragment();
    }

    private void loadImages() {
        String url = "";
        // Each share type places the QR code differently on its background image
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) qrCodeImageView.getLayoutParams();
        // For example, type 1 gives a 110dp square QR code placed 290dp below the top. dpToPx
        // converts each value to pixels for the device density.
        if (shareType == 1) {
            layoutParams.setMargins(0, DensityUtils.dpToPx(290), 0, 0);
            layoutParams.width = DensityUtils.dpToPx(110);
            layoutParams.height = DensityUtils.dpToPx(110);
            url = "http://s.res.example/shengqian_entrance/eleme_share.png";
        } else if (shareType == 2) {
            layoutParams.setMargins(0, DensityUtils.dpToPx(274), 0, 0);
            layoutParams.width = DensityUtils.dpToPx(90);
            layoutParams.height = DensityUtils.dpToPx(90);
            url = "http://s.res.example/shengqian_entrance/meituan_share.png";
        } else if (shareType == 3) {
            layoutParams.setMargins(0, DensityUtils.dpToPx(265), 0, 0);
            layoutParams.width = DensityUtils.dpToPx(120);
            layoutParams.height = DensityUtils.dpToPx(120);
            url = "http://s.res.example/shengqian_entrance/didi_share.png";
        } else if (shareType == 4) {
            // Type 4 keeps the QR code's size and margins from the layout file.
            url = "http://s.res.example/shengqian_entrance/koubei_share.png";
        }

        // The two loads run independently and can finish in either order. A snapshot taken before
        // both finish holds only the images that have arrived.
        RequestBuilder<Bitmap> qrCodeRequest = Glide.with(this).asBitmap();
        qrCodeRequest.load(qrCodeImg).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Load callbacks can arrive after the screen is closing or the fragment is
                // detached, so they return early rather than touch its views.
                if (!isActivityAlive()) {
                    return;
                }
                Bitmap bigBitmap = Bitmap.createBitmap(resource);
                qrCodeImageView.setImageBitmap(bigBitmap);
            }
        });

        RequestBuilder<Bitmap> backgroundRequest = Glide.with(this).asBitmap();
        backgroundRequest.load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (!isActivityAlive()) {
                    return;
                }
                Bitmap bigBitmap = Bitmap.createBitmap(resource);
                bgImageView.setImageBitmap(bigBitmap);
            }
        });
    }

    public Bitmap captureSharePic() {
        // This uses the measured size, so it only works after layout. A width or height of zero
        // makes createBitmap throw IllegalArgumentException.
        int w = sharePicView.getMeasuredWidth();
        int h = sharePicView.getMeasuredHeight();
        // ARGB_8888 takes 4 bytes per pixel; for example, a 1080 by 1920 view needs about 8.3 MB.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        sharePicView.draw(canvas);
        return bmp;
    }

    public boolean isActivityAlive() {
        // This is true only when the activity exists, is neither finishing nor destroyed, and the
        // fragment is still added.
        return !(getActivity() == null || getActivity().isFinishing() ||
                getActivity().isDestroyed() ||
                !isAdded());
    }

    public void setQrCodeImg(String QrCodeImg) {
        this.qrCodeImg = QrCodeImg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_share_qrcode, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission dialog is hidden whatever the grant result. A granted request resumes the
        // stored share or save.
        PermissionUtil.hideDialog(getActivity());
        // 123 is the request code passed in onShareClick. Only the first result is checked because
        // that request asks for a single permission.
        if (requestCode == 123 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && selectedShareItem != null && shareBitmap != null) {
            shareImage(selectedShareItem, shareBitmap);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getContext();
        // initViews must run before loadImages, which reads qrCodeImageView's layout params and
        // the two image views it binds.
        initViews(view);

        loadImages();
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void initViews(View view) {
        bgImageView = (ImageView) view.findViewById(R.id.TradeQrCodeShareBgIv);
        qrCodeImageView = (ImageView) view.findViewById(R.id.TradeQrCodeSdv);
        sharePicView = (ViewGroup) view.findViewById(R.id.sharePic);
        sharePanel = (ShareHorizontalPanel) view.findViewById(R.id.shareHorizontalPanel);

        List<ShareItem> list = new ArrayList<ShareItem>();
        // The save item is placed first in the panel. The three media items follow in the order
        // they are added.
        ShareItem item = ShareItem.create("保存图片", R.drawable.umeng_socialize_save_img, 2);
        list.add(item);
        list.add(ShareItem.fromMedia(SHARE_MEDIA.WEIXIN));
        list.add(ShareItem.fromMedia(SHARE_MEDIA.WEIXIN_CIRCLE));
        list.add(ShareItem.fromMedia(SHARE_MEDIA.SINA));

        sharePanel.setupAdapter();
        sharePanel.setShareList(list);

        ShareBoards.createShareAction(getActivity2());

        sharePanel.setOnShareClickListener(new ShareHorizontalPanel.OnShareClickListener() {
            @Override
            public void onShareClick(ShareItem shareItem) {
                // The snapshot is taken at the moment of the tap, before the permission check. A
                // deferred share therefore sends the picture as it looked when tapped.
                shareBitmap = captureSharePic();

                selectedShareItem = shareItem;
                String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
                // A true result hands the action to onRequestPermissionsResult. Otherwise it goes
                // ahead at once with the same item and bitmap.
                if (PermissionUtil.requestFromFragment(TradeShareQrCodeFragment.this, permission, 123)) {
                    return;
                }
                shareImage(shareItem, shareBitmap);
            }
        });
    }
}
