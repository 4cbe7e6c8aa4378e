/*
 * Shows the logged-in user's profile and routes each edit the user starts from it. Avatar changes
 * come from the camera, which goes through uCrop, or from the gallery picker, which crops and
 * compresses itself; in both cases the image is shown and then handed to the presenter for upload.
 * Nickname and gender changes go to presenter.updateProfile, phone and password changes open other
 * activities, and logout clears the session. The presenter is created in onAttach, cameraImagePath
 * carries the photo file from openCamera to onActivityResult, and the dialog field lets the
 * presenter-facing callbacks reach the open nickname dialog.
 */
package com.fennovo.jizhang.common.userprofile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fennovo.common.utils.KeyboardUtils;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseFragment;
import com.fennovo.jizhang.module.login.BindPhoneConfirmActivity;
import com.fennovo.jizhang.common.login.ModifyPasswordActivity;
import com.fennovo.jizhang.module.login.ModifyPhoneActivity;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ImmersiveUtils;
import com.fennovo.provider.FileProviderHelper;
import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.shouheng.compress.Compress;
import me.shouheng.compress.strategy.Strategies;
import me.shouheng.compress.strategy.compress.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for every profile row and as the UserProfileView the presenter
 * calls back into.
 */
public class UserProfileFragment extends JiZhangBaseFragment implements UserProfileView, View.OnClickListener {
    /**
     * View fields are bound in onViewCreated and filled by updateUserInfoViews, so they are null
     * before the view exists.
     */
    SimpleDraweeView avatarView;
    TextView userIdView;
    TextView userNameView;
    TextView genderView;
    TextView phoneView;
    protected TextView wxNickNameView;
    View passwordLayoutView;
    protected View wxArrowView;

    /**
     * Created in onAttach, so it exists before any click or activity result can reach this
     * fragment.
     */
    protected ProfilePresenter presenter;
    /**
     * Last output URI returned by uCrop, kept after handleCropResult accepts it.
     */
    Uri croppedUri;
    /**
     * Holds the nickname dialog so dismissDialog and setConfirmButtonEnabled can act on it after
     * the presenter answers.
     */
    AlertDialog dialog;

    /**
     * Absolute path of the file the camera app was asked to write, set in openCamera and read when
     * the capture result (request 2) arrives.
     */
    protected String cameraImagePath = "";

    /**
     * Sets the crop screen colours and makes uCrop save the result as a JPEG at quality 60, with
     * free-style cropping and no grid.
     */
    private UCrop applyUCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        int titleColor = ContextCompat.getColor(getContext(), R.color.bar_grey);
        int toolbarColor = ContextCompat.getColor(getContext(), R.color.bar_grey);
        int widgetColor = ContextCompat.getColor(getContext(), R.color.white);
        options.setToolbarColor(titleColor);
        options.setStatusBarColor(toolbarColor);
        options.setToolbarWidgetColor(widgetColor);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setShowCropGrid(false);
        options.setFreeStyleCropEnabled(true);
        options.setCompressionQuality(60);
        options.setShowCropGrid(false);
        options.setHideBottomControls(false);
        uCrop.withOptions(options);
        return uCrop;
    }

    /**
     * Starts the crop frame at a 1:1 ratio to suit a square avatar.
     */
    private UCrop applyCropRatio(UCrop uCrop) {
        uCrop.withAspectRatio(1.0F, 1.0F);
        return uCrop;
    }

    /**
     * Files of 200 KB or less are uploaded as they are; larger ones are first shrunk by
     * compressAndShowAvatar.
     */
    private void handleSelectedImage(Uri selectedUri) {
        String imagePath = selectedUri.getPath();
        // The uCrop output is a file URI, so getPath gives a local file path that isFileLargerThan
        // can measure.
        if (!isFileLargerThan(200, imagePath)) {
            setAvatarFromUri(selectedUri);
        } else {
            compressAndShowAvatar(new File(imagePath), selectedUri);
        }
    }

    /**
     * Compresses the cropped image off the main thread, then shows it and uploads the compressed
     * copy.
     */
    @SuppressLint("CheckResult")
    private void compressAndShowAvatar(File imageFile, final Uri selectedUri) {
        Compress compress = Compress.with(getContext2(), imageFile);
        Compressor config = Strategies.compressor();
        compress.strategy(config);
        // The cast only gives a typed handle on the same strategy object already passed to
        // compress.strategy, so the settings below apply to that compression.
        Compressor compressor = (Compressor) config;
        compressor.setConfig(Bitmap.Config.ARGB_8888);
        // Caps the output at 750 by 750 pixels.
        compressor.setMaxWidth(750.0F);
        compressor.setMaxHeight(750.0F);
        compressor.setScaleMode(1);
        // Compression runs on the io scheduler and the result is delivered on the main thread,
        // because the callback touches avatarView.
        compressor.asFlowable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        File file = (File) o;
                        // The avatar shows the uncompressed cropped image, while the compressed
                        // file is what gets uploaded.
                        avatarView.setImageURI(selectedUri);
                        // Any exception thrown while starting the upload is swallowed, so the
                        // avatar keeps the new image either way.
                        try {
                            presenter.uploadAvatar(new File(file.getPath()));
                        } catch (Exception ignore) {
                        }
                    }
                });
    }

    /**
     * Masks the middle four digits of an 11-character number, e.g. "12345678901" becomes
     * "123****8901"; strings of any other length are returned unchanged.
     */
    private String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber.length() == 11) {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
        }
        return phoneNumber;
    }

    private void onCropError(Intent data) {
    }

    /**
     * Reads the crop output from the result intent; a null output means there is nothing to show
     * or upload, so it is ignored.
     */
    private void handleCropResult(Intent data) {
        final Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
            croppedUri = resultUri;
            handleSelectedImage(resultUri);
        }
    }

    /**
     * Returns true when the file is bigger than the given size in KB, where the limit is
     * sizeInKBytes << 10 bytes (200 becomes 204800). A missing file gives false. A limit of zero
     * or less gives true without looking at the file.
     */
    private boolean isFileLargerThan(int sizeInKBytes, String imagePath) {
        if (sizeInKBytes > 0) {
            File imageFile = new File(imagePath);
            if (!imageFile.exists()) {
                return false;
            }
            long fileSize = imageFile.length();
            if (fileSize <= sizeInKBytes << 10) {
                return false;
            }
        }
        return true;
    }

    /**
     * 修改昵称
     */
    private void showNicknameEditDialog() {
        Analytics.onEventLabel(getContext(), "",
                "");
        View contentView = View.inflate(getContext(), R.layout.sk_jizhang_subview_nickname_edittext, null);
        final EditText editText = contentView.findViewById(R.id.addEditText);
        // Input passes EmojiFilter and is cut to 12 characters as the user types.
        editText.setFilters(new InputFilter[]{new EmojiFilter(getContext()), new InputFilter.LengthFilter(12)});
        KeyboardUtils.showKeyboard(editText);
        // The positive button gets an empty listener here because its real handler is set after
        // show(), below.
        dialog = new AlertDialog.Builder(getContext()).setView(contentView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // show() must come first, since AlertDialog has no buttons to fetch before it is shown.
        dialog.show();
        if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            // Replacing the button's own click listener keeps the dialog open when validation
            // fails; otherwise AlertDialog would dismiss it on every tap.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        showToast("昵称不能为空");
                        return;
                    }
                    // The button is disabled before the request so the nickname cannot be sent
                    // twice; setConfirmButtonEnabled and dismissDialog let the presenter side
                    // re-enable or close it.
                    v.setEnabled(false);
                    JiZhangUserInfo jiZhangUserInfo = UserSession.getUserInfo();
                    String nickname = editText.getText().toString().trim();
                    // After trimming, a nickname must have 2 to 12 characters, with 12 enforced by
                    // the length filter. A one-character name re-enables the button and shows a
                    // toast.
                    if (nickname.length() >= 2) {
                        presenter.updateProfile(nickname, "");
                    } else {
                        v.setEnabled(true);
                        showToast("昵称不能小于两个字符");
                    }
                }
            });
        }
    }

    public static UserProfileFragment newInstance() {
        return new UserProfileFragment();
    }

    /**
     * Shown when the camera or storage permission is refused; the positive button opens the app's
     * system settings page. Any exception while building or showing it is swallowed.
     */
    private void showPermissionDeniedDialog() {
        try {
            (new AlertDialog.Builder(getContext()))
                    .setTitle("相机和存储权限未开启")
                    .setMessage("无法拍摄照片，请在设置-应用-鲨鱼记账中开启相机及存储权限")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ImmersiveUtils.openAppSettings(getActivity());
                        }
                    }).setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Crop output goes to the external cache dir under a name carrying the current epoch second,
     * e.g. at 1700000000123 ms it is SampleCropImage1700000000.jpg. The result returns under
     * UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = "SampleCropImage";
        destinationFileName += System.currentTimeMillis() / 1000;
        destinationFileName += ".jpg";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getContext().getExternalCacheDir(), destinationFileName)));
        uCrop = applyCropRatio(uCrop);
        uCrop = applyUCropOptions(uCrop);
        startActivityForResult(uCrop.getIntent(getActivity()), UCrop.REQUEST_CROP);
    }

    /**
     * The Activity check avoids touching a dialog whose window is being destroyed, and the
     * isShowing check skips a dialog already dismissed.
     */
    @Override
    public void setConfirmButtonEnabled(boolean enable) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (button != null) {
                    button.setEnabled(enable);
                }
            }
        }
    }

    @Override
    public void refreshUserInfo() {
        updateUserInfoViews();
    }

    @Override
    public void onErrorCode(int code) {

    }

    /**
     * Needs both the camera and the storage permission. Each missing one is requested with code
     * 102, and onRequestPermissionsResult calls openCamera again on a grant. So a user lacking
     * both is asked twice, once for each, before the camera opens.
     */
    public void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int check = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            if (check != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 102);
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int check = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (check != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                return;
            }
        }

        // Without mounted external storage there is nowhere to write camera.jpg, so the flow stops
        // with a toast.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            showToast(getString(R.string.no_sdcard));
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The same camera.jpg path is reused for every capture, so each new photo replaces the
        // last.
        final File file = new File(Environment.getExternalStorageDirectory(), "camera.jpg");
        cameraImagePath = file.getAbsolutePath();
        // The camera app writes the photo to a URI for this file obtained from FileProviderHelper;
        // the file's path is read back on the request-2 result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.getUriForFile(getContext(), file));
        try {
            // A failure to start the capture intent, such as when no app handles it, is shown as a
            // no-camera toast.
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            showToast(getString(R.string.no_camera));
        }
    }

    /**
     * Public, non-final hook for the avatar placeholder used when the user has no photo.
     */
    public int getDefaultAvatarRes() {
        return R.drawable.def_avatar;
    }

    /**
     * Does nothing unless the fragment is attached, and nothing when no user is logged in or the
     * login info is null. This keeps late refreshes from touching views of a detached fragment.
     */
    public void updateUserInfoViews() {
        if (!isDetached() && isAdded()) {
            boolean userLogin = UserSession.isLogin();
            if (userLogin) {
                JiZhangUserInfo jiZhangUserInfo = UserSession.getLoginUserInfo();
                if (jiZhangUserInfo != null) {
                    // An empty photo field falls back to getDefaultAvatarRes(); otherwise the
                    // photo string is loaded as an image URI.
                    if (TextUtils.isEmpty(jiZhangUserInfo.photo)) {
                        avatarView.setImageResource(getDefaultAvatarRes());
                    } else {
                        avatarView.setImageURI(jiZhangUserInfo.photo);
                    }
                    userIdView.setText(jiZhangUserInfo.numberId());
                    userNameView.setText(jiZhangUserInfo.nickname());
                    genderView.setText(jiZhangUserInfo.gender());
                    phoneView.setText(maskPhoneNumber(jiZhangUserInfo.phone()));
                    // The password row is hidden while no phone is bound, and the phone text is
                    // tinted as unbound.
                    if (!jiZhangUserInfo.isPhoneBind()) {
                        passwordLayoutView.setVisibility(View.GONE);
                        phoneView.setTextColor(getResources().getColor(R.color.unbind_text_color));
                    } else {
                        phoneView.setTextColor(getResources().getColor(R.color.item_title_text_color));
                        passwordLayoutView.setVisibility(View.VISIBLE);
                    }
                    wxNickNameView.setText(jiZhangUserInfo.wx());
                    // The arrow is only visible while WeChat is unbound; INVISIBLE, not GONE,
                    // keeps the row's layout the same in both states.
                    if (!jiZhangUserInfo.isWxBind()) {
                        wxArrowView.setVisibility(View.VISIBLE);
                        wxNickNameView.setTextColor(getResources().getColor(R.color.unbind_text_color));
                    } else {
                        wxArrowView.setVisibility(View.INVISIBLE);
                        wxNickNameView.setTextColor(getResources().getColor(R.color.item_title_text_color));
                    }
                }
            }
        }
    }

    /**
     * Confirming clears the session through performLogout, logs an analytics event and finishes
     * the host activity; cancelling only closes the dialog.
     */
    protected void showLogoutConfirm() {
        new AlertDialog.Builder(getContext())
                .setMessage("退出后不会删除任何历史数据，下次登录依然可以使用本账号")
                .setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        performLogout();
                        Analytics.onEvent(getContext(), "");
                        getActivity().finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Protected so a subclass can add its own logout work around the UserSession call.
     */
    protected void performLogout() {
        UserSession.logout();
    }

    @Override
    public void onSaveResult(String result, String url) {
    }

    /**
     * Opens the gallery picker for one PNG or JPEG image, with no camera tile or preview. It asks
     * for a 1:1 crop at quality 60 plus compression, and files under 100 (KB) stay uncompressed.
     * The result comes back under PictureConfig.CHOOSE_REQUEST.
     */
    public void openGalleryPicker() {
        List<String> original = new ArrayList<>();
        original.add("image/png");
        original.add("image/jpeg");
        original.add("image/jpg");

        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        pictureSelectionModel
                .theme(R.style.picture_white_style);
        pictureSelectionModel
                .supportedMimeTypes(original);
        pictureSelectionModel
                .minSelectNum(1);
        pictureSelectionModel
                .imageSpanCount(4);
        pictureSelectionModel
                .selectionMode(PictureConfig.SINGLE);
        pictureSelectionModel
                .previewImage(false);
        pictureSelectionModel
                .isCamera(false);
        pictureSelectionModel
                .enableCrop(true);
        pictureSelectionModel
                .compress(true);
        pictureSelectionModel
                .glideOverride(160, 160);
        pictureSelectionModel
                .minimumCompressSize(100);
        pictureSelectionModel
                .showCropGrid(false);
        pictureSelectionModel
                .hideBottomControls(true);
        pictureSelectionModel
                .cropCompressQuality(60);
        pictureSelectionModel
                .previewVideo(false);
        pictureSelectionModel
                .withAspectRatio(1, 1);
        pictureSelectionModel
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Shows the image at once and then asks the presenter to upload the file behind the URI's
     * path; exceptions from starting the upload are ignored.
     */
    public void setAvatarFromUri(Uri uri) {
        avatarView.setImageURI(uri);
        try {
            presenter.uploadAvatar(new File(uri.getPath()));
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the "type" argument from the arguments bundle; "nickname_modify" opens the
        // nickname dialog as soon as the screen is created.
        String type = getArguments().getString("type");
        if ("nickname_modify".equals(type)) {
            showNicknameEditDialog();
        }
    }

    /**
     * Camera capture (request 2) goes to startCrop, then the REQUEST_CROP result goes to
     * handleCropResult and on to upload. Gallery results under CHOOSE_REQUEST skip uCrop, since
     * the picker has already cropped and compressed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (data.getData() != null) {
                    startCrop(data.getData());
                } else {
                    showToast(getStringOrNull(R.string.toast_cannot_retrieve_selected_image));
                }
            } else if (requestCode == 2) {

                // Builds a file URI from the path saved in openCamera, so the crop reads the file
                // the camera wrote.
                Uri uri = Uri.fromFile(new File(cameraImagePath));
                startCrop(uri);


            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }

        // A crop failure arrives with UCrop.RESULT_ERROR, not RESULT_OK, so it is checked outside
        // the success block.
        if (resultCode == UCrop.RESULT_ERROR) {
            onCropError(data);
        }

        // 选择照片后
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (!selectList.isEmpty()) {
                // Single selection mode means only the first item matters. Its compress path is
                // turned into a file URI, so setAvatarFromUri's getPath returns that same path.
                setAvatarFromUri(Uri.parse("file://" + selectList.get(0).getCompressPath()));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new ProfilePresenter(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.userAvatarLayout) {
            Analytics.onEventLabel(getContext(), "",
                    "");
            // The bottom sheet reports the tapped view id as 'which', so the branches compare it
            // with layout ids, not with DialogInterface button constants.
            UserAvatarBottomDialog.newInstance().display(getChildFragmentManager(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == R.id.choiceFromCamera) {
                        openCamera();
                        dialog.dismiss();
                    } else if (which == R.id.pickFromGallery) {
                        openGalleryPicker();
                        dialog.dismiss();
                    } else if (which == R.id.cancelBtn) {
                        dialog.dismiss();
                    }
                }
            });
        } else if (id == R.id.nickNameLayout) {
            showNicknameEditDialog();
        } else if (id == R.id.genderLayout) {
            Analytics.onEventLabel(getContext(), "",
                    "");
            // User info is read before the dialog opens and captured by the callback. A null user
            // still gets the new gender label, but no update is sent.
            final JiZhangUserInfo userInfo = UserSession.getUserInfo();
            // Skips showing the bottom sheet once the fragment is stopped.
            if (isStopped()) {
                return;
            }
            UserGenderBottomDialog.newInstance().display(getChildFragmentManager(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == R.id.male) {
                        if (userInfo != null) {
                            // Sends the numeric gender value from UserSession as a string in the
                            // second argument, with an empty first argument.
                            presenter.updateProfile("", "" + UserSession.genderValueOf("男"));
                        }
                        // The label changes locally right away, without waiting for the
                        // presenter's result.
                        genderView.setText("男");
                        dialog.dismiss();
                    } else if (which == R.id.female) {
                        if (userInfo != null) {
                            presenter.updateProfile("", "" + UserSession.genderValueOf("女"));
                        }
                        genderView.setText("女");
                        dialog.dismiss();
                    } else if (which == R.id.cancelBtn) {
                        dialog.dismiss();
                    }
                }
            });
        } else if (id == R.id.phoneLayout) {
            final JiZhangUserInfo userInfo = UserSession.getUserInfo();
            if (userInfo == null) {
                return;
            }
            // A bound phone opens a sheet leading to ModifyPhoneActivity (request 114). An unbound
            // one goes straight to BindPhoneConfirmActivity (request 113). onActivityResult
            // handles neither code; the profile is re-read by onStart when the user returns.
            if (userInfo.isPhoneBind()) {
                Analytics.onEventLabel(getContext(), "",
                        "");
                UserPhoneBottomDialog.newInstance().display(getChildFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == R.id.phone) {
                            ModifyPhoneActivity.start(getActivity(), userInfo.DecPhone(), 114);
                            dialog.dismiss();
                        } else if (which == R.id.cancelBtn) {
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                Analytics.onEventLabel(getContext(), "",
                        "");
                BindPhoneConfirmActivity.start(getActivity(), 113);
            }
        } else if (id == R.id.emailLayout) {
            Analytics.onEventLabel(getContext(), "", "");
        } else if (id == R.id.passwordLayout) {
            Analytics.onEventLabel(getContext(), "",
                    "");
            JiZhangUserInfo user = UserSession.getUserInfo();
            // The password screen opens only when DecPhone() is non-empty, and it is given the
            // user's phone field.
            if (user != null && !TextUtils.isEmpty(user.DecPhone())) {
                ModifyPasswordActivity.start(getContext(), user.phone);
            }
        } else if (id == R.id.logout) {
            showLogoutConfirm();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sk_jizhang_fragment_user_profile, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Code 102 covers both permissions openCamera asks for, so a grant simply re-runs openCamera
     * to check the next one; a refusal shows the settings dialog. Codes 103 and 101 only continue
     * on a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 102: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showPermissionDeniedDialog();
                }
                break;
            }

            case 103: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
            }

            case 101:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalleryPicker();
                }
                break;

            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Re-reads the session every time the fragment starts, so changes made in the phone, bind or
     * password screens appear when the user comes back.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateUserInfoViews();
    }

    /**
     * Binds the views and routes every clickable row to onClick; updateUserInfoViews depends on
     * these fields being set first.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarView = view.findViewById(R.id.userAvatar);
        userIdView = view.findViewById(R.id.userId);
        userNameView = view.findViewById(R.id.userName);
        genderView = view.findViewById(R.id.gender);
        phoneView = view.findViewById(R.id.phoneNumber);
        wxNickNameView = view.findViewById(R.id.wxNickName);
        TextView emailView = view.findViewById(R.id.email);
        wxArrowView = view.findViewById(R.id.wxArrow);
        view.findViewById(R.id.userAvatarLayout).setOnClickListener(this);
        view.findViewById(R.id.nickNameLayout).setOnClickListener(this);
        view.findViewById(R.id.genderLayout).setOnClickListener(this);
        view.findViewById(R.id.phoneLayout).setOnClickListener(this);
        view.findViewById(R.id.wxLayout).setOnClickListener(this);
        view.findViewById(R.id.logout).setOnClickListener(this);
        view.findViewById(R.id.phoneLayout);
        passwordLayoutView = view.findViewById(R.id.passwordLayout);
        passwordLayoutView.setOnClickListener(this);
    }

    /**
     * Closes the nickname dialog only while the host activity is alive and the dialog is still
     * showing.
     */
    @Override
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

}
