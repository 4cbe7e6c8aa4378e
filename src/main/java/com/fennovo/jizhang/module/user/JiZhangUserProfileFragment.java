/*
 * Shows the logged-in user's account settings and handles WeChat bind, change and unbind, the
 * phone/email bind status label, camera and gallery avatar pickers, logout, and entries to
 * emergency contacts, account removal and data export. The inherited presenter handles the WeChat
 * calls, while presenter2, built in onAttach, reloads user info when an EmptyFlag event arrives
 * and reports back through showUserInfo. EventBus is registered in onActivityCreated and
 * unregistered in onDestroy, and a Placeholder posted by refreshUserInfo comes back here to
 * updateBindStatusText on the main thread. Views are looked up in onViewCreated, so helpers that
 * touch bindStatusText, wxStatusText or contentLayout depend on that having run.
 */
package com.fennovo.jizhang.module.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.module.login.BindPhoneConfirmActivity;
import com.fennovo.jizhang.common.login.WechatLoginHelper;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.userprofile.UserProfileFragment;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.utils.PermissionUtil;
import com.fennovo.jizhang.event.BaseFlag;
import com.fennovo.jizhang.event.EmptyFlag;
import com.fennovo.jizhang.event.Placeholder;
import com.fennovo.jizhang.event.TypeHolder;
import com.fennovo.jizhang.module.addaccount.pictureselecter.AddPictureSelectorActivity;
import com.fennovo.jizhang.module.affix.AffixActivity;
import com.fennovo.jizhang.module.personal.PersonalInfo;
import com.fennovo.jizhang.module.personal.PersonalInfoStore;
import com.fennovo.jizhang.module.user.removeaccount.RemoveAccountActivity;
import com.fennovo.jizhang.module.user.removeaccount.RemoveAccountHolder;
import com.fennovo.jizhang.module.userexport.UserProfilePreviewActivity;
import com.fennovo.jizhang.utils.CameraHelper;
import com.fennovo.provider.FileProviderHelper;
import com.fennovo.sound.SoundManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JiZhangUserProfileFragment
        extends UserProfileFragment implements com.fennovo.jizhang.common.userprofile.UserProfileView,
        com.fennovo.jizhang.module.user.UserProfileView {

    /**
     * Second presenter, typed to this package's interface and used only for loadUserInfo; it is
     * null until onAttach, which is why the EmptyFlag handler checks it.
     */
    UserProfilePresenter presenter2;

    /**
     * Both labels are bound in onViewCreated; wxStatusText is blanked by showUserInfo, and
     * bindStatusText shows whether a phone or email is on record.
     */
    TextView wxStatusText;
    TextView bindStatusText;
    /**
     * 用户导出布局
     */
    View userExportLayout;
    /**
     * 应急联系方式布局
     */
    View emergencyContactLayout;

    /**
     * Root content container whose horizontal padding changes for fold screens; it is set in
     * onViewCreated before updateContentPadding first runs.
     */
    View contentLayout;

    /**
     * Asks for confirmation, then runs a fresh WeChat login and passes the returned data map to
     * the inherited presenter to swap the bound account; cancelling only closes the dialog.
     */
    private void showChangeWxConfirmDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("确认换绑")
                .setMessage("换绑后将无法继续使用当前微信号登录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WechatLoginHelper.wechatLogin(getActivity(), new WechatLoginHelper.WechatLoginCallback() {
                            @Override
                            public void onInfoReceived(Map<String, String> data) {
                                presenter.changeBindWx(data);
                            }
                        });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }

    /**
     * Confirms before asking the inherited presenter to unbind WeChat; the negative button only
     * closes the dialog.
     */
    private void showUnbindWxConfirmDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("确认解绑")
                .setMessage("解绑后将无法继续使用当前微信号登录 ")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.unbindWx();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }

    /**
     * Shows "not set" when there is no logged-in user, or when the phone and email in affix are
     * both missing or empty, and "set" otherwise; null fields count as empty, so a null phone with
     * a non-empty email still gives "set".
     */
    private void updateBindStatusText() {
        JiZhangUserInfo userInfo = UserSession.getLoginUser();
        if (userInfo == null) {
            bindStatusText.setText("未设置");
            bindStatusText.setTextColor(Color.parseColor("#FE802D"));
            return;
        }
        String phone = "";
        String email = "";
        if (userInfo.affix != null) {
            if (userInfo.affix.phone != null) {
                phone = userInfo.affix.phone;
            }
            if (userInfo.affix.email != null) {
                email = userInfo.affix.email;
            }
        }
        if ("".equals(phone) && "".equals(email)) {
            bindStatusText.setText("未设置");
            bindStatusText.setTextColor(Color.parseColor("#FE802D"));
        } else {
            bindStatusText.setText("已设置");
            bindStatusText.setTextColor(Color.parseColor("#8E99A1"));
        }
    }

    /**
     * Applies the fold-screen margin to the left and right only; on other screens all padding is
     * reset to zero, so a later change back to a normal screen undoes it.
     */
    private void updateContentPadding() {
        if (AppUtils.isFoldScreen(requireActivity())) {
            int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            contentLayout.setPadding(padding, 0, padding, 0);
        } else {
            contentLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Asks the user to bind a phone first and, if they agree, starts BindPhoneConfirmActivity from
     * the host activity with request code 113.
     */
    private void showBindPhoneDialog(String msg) {
        new AlertDialog.Builder(requireContext())
                .setMessage(msg)
                .setPositiveButton("绑定手机号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BindPhoneConfirmActivity.start(getActivity(), 113);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create().show();
    }

    /**
     * Lets the superclass refresh first, then posts Placeholder, which this fragment also receives
     * to redraw the bind status, and then BaseFlag; the WeChat arrow is made visible between the
     * two posts.
     */
    @Override
    public void refreshUserInfo() {
        super.refreshUserInfo();
        EventBus.getDefault().post(new Placeholder());
        wxArrowView.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new BaseFlag());
    }

    /**
     * Maps error codes 1 to 4 onto cached personal info entries for the current user and clears
     * them; code 1 clears both the avatar and image entries, and other codes are ignored.
     */
    @Override
    public void onErrorCode(int code) {
        switch (code) {
            case 1: {
                PersonalInfoStore.INSTANCE.clearInfo(UserManager.getCurrentUserId(), PersonalInfo.AVATAR);
                PersonalInfoStore.INSTANCE.clearInfo(UserManager.getCurrentUserId(), PersonalInfo.IMAGE);
                break;
            }
            case 2: {
                PersonalInfoStore.INSTANCE.clearInfo(UserManager.getCurrentUserId(), PersonalInfo.NICKNAME);
                break;
            }
            case 3: {
                PersonalInfoStore.INSTANCE.clearInfo(UserManager.getCurrentUserId(), PersonalInfo.GENDER);
                break;
            }
            case 4: {
                PersonalInfoStore.INSTANCE.clearInfo(UserManager.getCurrentUserId(), PersonalInfo.WX);
                break;
            }
        }
    }

    /** The host activity, for presenter2 (UserProfilePresenterImpl). */
    @Override
    public android.app.Activity getSelfActivity() {
        return getActivity();
    }

    /**
     * Called by presenter2 after a successful fetch; redraws the inherited user views and the bind
     * status, then blanks the WeChat status text.
     */
    @Override
    public void showUserInfo(JiZhangUserInfo userInfo) {
        updateUserInfoViews();
        wxArrowView.setVisibility(View.VISIBLE);
        updateBindStatusText();
        wxStatusText.setText("");
        wxStatusText.setTextColor(Color.parseColor("#939393"));
    }

    /**
     * Starts image capture for the avatar and records the target file path in cameraImagePath
     * before launching with request code 2.
     */
    @Override
    public void openCamera() {

        if (getActivity() == null) {
            return;
        }
        // When the permission helper returns true the method stops here, so capture only goes
        // ahead on a later call once it returns false.
        if (PermissionUtil.requestFromFragment(this,
                Manifest.permission.CAMERA, 102)) {
            return;
        }
        // Requires mounted external storage, since the older capture path writes camera.jpg there.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            showToast(getString(R.string.no_sdcard));
            return;
        }
        // Above Android 9 capture is handed to CameraHelper, which returns the path; older
        // versions build the intent here with a FileProvider URI for a fixed camera.jpg at the
        // storage root, so each capture overwrites the last.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            cameraImagePath = CameraHelper.INSTANCE.takePhotoFromFragment(this,2);
        }else{
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(Environment.getExternalStorageDirectory(), "camera.jpg");
            cameraImagePath = file.getAbsolutePath();
            Uri uri = FileProviderHelper.getUriForFile(getContext(), file);
            it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // startActivityForResult throws when no app handles the capture intent, and that case
            // becomes a toast instead of a crash.
            try {
                startActivityForResult(it, 2);
            } catch (Exception e) {
                showToast(getString(R.string.no_camera));
            }
        }
    }

    /**
     * Logs out, sets pendingResult on the base activity, then opens the WeChat login screen from
     * the host with request code 110.
     */
    @Override
    protected void performLogout() {
        UserManager.logout();
        BaseAppJizhangActivity.pendingResult = true;
        JiZhangLoginWxActivity.startForResult(getActivity2(), 110);
    }

    /**
     * Shows the save outcome in a plain dialog whose single button only dismisses it.
     */
    @Override
    public void onSaveResult(String title, String msg) {
        new AlertDialog.Builder(getContext2()).setTitle(title).setMessage(msg).setPositiveButton("我知道了",
                (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Opens the gallery for a single PNG or JPEG image, cropped square with the crop grid and
     * bottom controls hidden, and compressed with crop quality 60 and a minimum compress size of
     * 100; thumbnails load at 160 by 160 in four columns. The intent carrying the selected and
     * isAdd extras is passed to forResult with request code 188.
     */
    @Override
    public void openGalleryPicker() {
        Intent intent = new Intent(getContext2(), AddPictureSelectorActivity.class);
        intent.putExtra("selected", true);
        intent.putExtra("isAdd", true);
        List<String> supportedMimeTypes = new ArrayList<>();
        supportedMimeTypes.add("image/png");
        supportedMimeTypes.add("image/jpeg");
        supportedMimeTypes.add("image/jpg");
        PictureSelectionModel selectModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());
        selectModel.theme(R.style.picture_white_style);
        selectModel.supportedMimeTypes(supportedMimeTypes);
        selectModel.minSelectNum(1);
        selectModel.imageSpanCount(4);
        selectModel.selectionMode(1);
        selectModel.previewImage(true);
        selectModel.isCamera(false);
        selectModel.enableCrop(true);
        selectModel.compress(true);
        selectModel.glideOverride(160, 160);
        selectModel.minimumCompressSize(100);
        selectModel.showCropGrid(false);
        selectModel.hideBottomControls(true);
        selectModel.cropCompressQuality(60);
        selectModel.previewVideo(false);
        selectModel.withAspectRatio(1, 1);
        selectModel.forResult(188, intent);
    }

    /**
     * Registers only when not already registered, because EventBus throws on a second
     * registration, then posts TypeHolder with "5".
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventBus.getDefault().post(new TypeHolder("5"));
    }

    /**
     * Only a successful result for request code 114 clears the cached phone entry for the current
     * user; every other result is left to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 114) {
            PersonalInfoStore.INSTANCE.clearInfo(UserManager.getCurrentUserId(), PersonalInfo.PHONE);
        }
    }

    /**
     * presenter2 is created here, before any view exists, so it is ready when events arrive after
     * onActivityCreated.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter2 = new UserProfilePresenterImpl(this);
    }

    /**
     * The superclass handles its own clicks first; only the WeChat row is handled here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.wxLayout) {

            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());
            // Without a logged-in user the click stops after the sounds.
            JiZhangUserInfo userInfo = UserSession.getLoginUser();
            if (userInfo == null) {
                return;
            }
            // An unbound account goes straight to WeChat login and binds with the returned data; a
            // bound account gets a bottom sheet to change or unbind.
            if (!userInfo.isWxBind()) {
                WechatLoginHelper.wechatLogin(getActivity(), new WechatLoginHelper.WechatLoginCallback() {
                    @Override
                    public void onInfoReceived(Map<String, String> data) {
                        presenter.bindWx(data);
                    }
                });
            } else {
                BindWxBottomDialog dialog = BindWxBottomDialog.newInstance();
                dialog.setCallback(new BindWxBottomDialog.BindWxCallback() {
                    @Override
                    public void onItemSelected(int id) {
                        // Both actions need a bound phone, checked on the userInfo captured when
                        // the row was clicked; without one the user is asked to bind a phone
                        // first.
                        if (id == R.id.change) {
                            EventTracker.logEventValue("wx_Changetie", "点击_换绑微信");
                            if (userInfo.isPhoneBind()) {
                                showChangeWxConfirmDialog();
                            } else {
                                showBindPhoneDialog("请先绑定手机号");
                            }
                        } else if (id == R.id.unbind) {
                            EventTracker.logEventValue("wx_Untie", "点击_解绑微信");
                            if (userInfo.isPhoneBind()) {
                                showUnbindWxConfirmDialog();
                            } else {
                                showBindPhoneDialog("请先绑定手机号");
                            }
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), "bindwx_bottom");
            }
        }
    }

    /**
     * Reapplies the padding so folding or unfolding updates the side margins.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateContentPadding();
    }

    /**
     * Inflates without attaching to the container, because the fragment manager attaches the
     * returned view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sk_fragment_jizhang_user_profile, container, false);
    }

    /**
     * Unregisters here to match the registration in onActivityCreated, so events still reach the
     * fragment while it is stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Redraws the bind status on the main thread whenever a Placeholder is posted, including the
     * one from refreshUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Placeholder placeholder) {
        updateBindStatusText();
    }

    /**
     * An EmptyFlag triggers a reload through presenter2, which calls showUserInfo on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyFlag emptyFlag) {
        if (presenter2 != null) {
            this.presenter2.loadUserInfo();
        }
    }

    /**
     * After account removal, closes the host activity unless it is already finishing or destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RemoveAccountHolder holder) {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            getActivity().finish();
        }
    }

    /**
     * Hides any dialog that PermissionUtil may have shown with its request, whatever the outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.hideDialog(getActivity());
    }

    /**
     * Refreshes the bind status each time the fragment starts, so changes made on other screens,
     * such as binding a phone, are shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        wxArrowView.setVisibility(View.VISIBLE);
        updateBindStatusText();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置页 退出登录对用户开放关闭
        View logoutLayout = view.findViewById(R.id.logout);
        View removeAccountLayout = view.findViewById(R.id.removeAccountLayout);
        // With no arguments the logout and remove-account rows keep their layout visibility; with
        // arguments, the isShowLogout flag shows or hides both together.
        if (getArguments() != null) {
            if (getArguments().getBoolean("isShowLogout")) {
                logoutLayout.setVisibility(View.VISIBLE);
                removeAccountLayout.setVisibility(View.VISIBLE);
            } else {
                logoutLayout.setVisibility(View.GONE);
                removeAccountLayout.setVisibility(View.GONE);
            }
        }
        // contentLayout has to be set before updateContentPadding runs.
        contentLayout = view.findViewById(R.id.contentLinear);
        updateContentPadding();

        wxStatusText = view.findViewById(R.id.wxStatusText);
        bindStatusText = view.findViewById(R.id.bindStatusText);

        // Each entry row plays the two click sounds, logs its event if it has one, and launches
        // its screen from the host activity.
        emergencyContactLayout = view.findViewById(R.id.emergencyContactLayout);
        emergencyContactLayout.setOnClickListener(v -> {
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());
            EventTracker.logEventWithLabel(AccountApp.getInstance(), "EmergencyContact", "点击_应急联系方式");
            AffixActivity.Launcher.start(getActivity(), 0);
        });
        removeAccountLayout.setOnClickListener(v -> {
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());
            EventTracker.logEventWithLabel(AccountApp.getInstance(), "AccountCantion_Entrance", "点击");
            RemoveAccountActivity.Companion.getLauncher().start(getActivity());
        });

        userExportLayout = view.findViewById(R.id.userExportLayout);
        userExportLayout.setOnClickListener(v -> {
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());
            UserProfilePreviewActivity.start(getActivity());
        });
    }

}
