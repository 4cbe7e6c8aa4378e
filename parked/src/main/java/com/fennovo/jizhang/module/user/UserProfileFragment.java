/*
 * Shows and edits the signed-in user's profile. onViewCreated binds the rows and routes their
 * clicks to onClick. onClick dispatches on view id to dialogs, other activities, a WeChat login,
 * or logout. Profile data comes from UserManager and is redrawn by updateUserInfo in onStart and
 * whenever the presenter, created in onAttach, calls refreshProfile. The avatar is changed in
 * steps: the camera (request 2) or the gallery (request 1, after permission request 101) returns
 * an image, startCrop sends it to UCrop, and handleCropResult shows the square result and hands
 * the file to the presenter for upload. LoginHelper is registered in onResume and unregistered in
 * onPause.
 */
package com.fennovo.jizhang.module.user;

import android.Manifest;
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.userprofile.UserAvatarBottomDialog;
import com.fennovo.jizhang.common.userprofile.UserGenderBottomDialog;
import com.fennovo.jizhang.common.userprofile.UserPhoneBottomDialog;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.base.BaseFragment;
import com.fennovo.jizhang.module.login.BindPhoneConfirmActivity;
import com.fennovo.jizhang.module.login.LoginHelper;
import com.fennovo.jizhang.module.login.ModifyPasswordActivity;
import com.fennovo.jizhang.module.login.ModifyPhoneActivity;
import com.fennovo.provider.FileProviderHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.util.Map;

public class UserProfileFragment extends BaseFragment implements View.OnClickListener,UserProfileContract.UserProfileView {

    /**
     * View references are filled in onViewCreated and are valid only while the fragment's view
     * exists.
     */
    SimpleDraweeView avatar;
    TextView userIdText;
    TextView userNameText;
    TextView genderText;
    TextView phoneText;
    TextView wxNameText;
    TextView emailText;
    View wxArrow;

    /**
     * Holds the nickname dialog so the presenter can close it through dismissDialog after an
     * update.
     */
    AlertDialog dialog;

    UserProfilePresenter presenter;
    View phoneLayout;
    View passwordLayout;
    /**
     * The last cropped avatar. Once it is set, updateUserInfo shows it instead of the server
     * photo.
     */
    Uri avatarUri;

    /**
     * Sets UCrop to JPEG output at quality 60 (on a 0–100 scale), with no crop grid and a
     * free-style crop frame.
     */
    private UCrop buildCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        options.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        options.setShowCropGrid(false);

        options.setFreeStyleCropEnabled(true);

        options.setCompressionQuality(60);

        return uCrop.withOptions(options);
    }

    private void handleCropResult(Intent result) {
        // UCrop.getOutput returns null when the result carries no output Uri; in that case nothing
        // changes.
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            avatarUri = resultUri;
            avatar.setImageURI(avatarUri);
            File file = new File(URI.create(avatarUri.toString()));
            presenter.uploadAvatar(file);
        }
    }

    private void startCrop(@NonNull Uri uri) {
        // The name carries the current time in whole seconds. For example, 12345678 ms / 1000 =
        // 12345 gives "SampleCropImage12345.jpg". Two crops within the same second therefore write
        // to the same cache file.
        String destinationFileName = "SampleCropImage";
        destinationFileName += (System.currentTimeMillis() / 1000);
        destinationFileName += ".jpg";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getContext().getExternalCacheDir(), destinationFileName)));
        // A 1:1 ratio forces a square avatar.
        uCrop = setCropAspectRatio(uCrop);

        uCrop = buildCropOptions(uCrop);

        // UCrop reports back through onActivityResult with UCrop.REQUEST_CROP.
        startActivityForResult(uCrop.getIntent(getActivity()), UCrop.REQUEST_CROP);
    }

    /**
     * withAspectRatio changes the builder in place, so the same instance is returned.
     */
    private UCrop setCropAspectRatio(UCrop uCrop) {
        uCrop.withAspectRatio(1.0f, 1.0f);
        return uCrop;
    }

    private void handleCropEmpty(Intent result) {
    }

    public static UserProfileFragment newInstance() {
        return new UserProfileFragment();
    }

    /**
     * On API 16 and above without read-storage permission, this only requests permission 101;
     * onRequestPermissionsResult calls this method again once the permission is granted. Otherwise
     * it opens a chooser for any openable image, with request code 1.
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
            // Request permissions if necessary
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 101);
        } else {
            // Initialize the gallery intent
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1);
        }
    }

    @Override
    public void refreshProfile() {
        updateUserInfo();
    }

    @Override
    public void dismissDialog() {
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Does nothing unless a user is logged in and UserManager returns non-null info.
     */
    public void updateUserInfo() {
        if (UserManager.isLoggedIn()) {
            JiZhangUserInfo info = UserManager.getUserInfo();
            if (info != null) {
                // Avatar priority: a freshly cropped local Uri first (also copied into
                // info.avatarUri), then the photo URL, then the default drawable when photo is
                // null or empty.
                if(avatarUri!=null){
                    info.avatarUri = avatarUri;
                    avatar.setImageURI(avatarUri);
                }else {
                    if(TextUtils.isEmpty(info.photo)){
                        avatar.setImageResource(R.drawable.def_avatar);
                    }else {
                        avatar.setImageURI(info.photo);
                    }
                }
                userIdText.setText(info.numberId());
                userNameText.setText(info.nickname());
                genderText.setText(info.gender());
                phoneText.setText(info.phone());
                // The password row is shown only when a phone is bound; the passwordLayout click
                // also needs a non-empty phone to open ModifyPasswordActivity.
                if (!info.isPhoneBind()) {
                    passwordLayout.setVisibility(View.GONE);
                    phoneText.setTextColor(getResources().getColor(R.color.unbind_text_color));
                } else {
                    phoneText.setTextColor(getResources().getColor(R.color.item_title_text_color));
                    passwordLayout.setVisibility(View.VISIBLE);
                }
                wxNameText.setText(info.wx());
                // The arrow appears only while WeChat is unbound, matching the wxLayout click,
                // which acts only in that state.
                if (!info.isWxBind()) {
                    wxArrow.setVisibility(View.VISIBLE);
                    wxNameText.setTextColor(getResources().getColor(R.color.unbind_text_color));
                } else {
                    wxArrow.setVisibility(View.GONE);
                    wxNameText.setTextColor(getResources().getColor(R.color.item_title_text_color));
                }
                emailText.setText(info.email());
            }
        }
    }

    /**
     * Requires mounted external storage, otherwise it shows a toast and returns. The camera writes
     * to a fixed camera.jpg in the external storage root; the output Uri comes from
     * FileProviderHelper.toUri and is passed to the camera intent.
     */
    public void takePhoto() {
        String state = Environment.getExternalStorageState();

        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getActivity(), getString(R.string.no_sdcard), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = new File(Environment.getExternalStorageDirectory(), "camera.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.toUri(getContext(),file));
        try {
            // Starting the activity throws when no app handles IMAGE_CAPTURE; the catch turns that
            // into a toast.
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            Toast.makeText(getActivity(), getString(R.string.no_camera), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are routed: 1 is the gallery pick, 2 the camera shot, and
        // UCrop.REQUEST_CROP the finished crop.
        if (resultCode == Activity.RESULT_OK) {
            //选择图片
            if (requestCode == 1) {
                Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    startCrop(selectedUri);
                } else {
                    Toast.makeText(getActivity(), R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }

            }
            //拍照
            else if (requestCode == 2) {

                // This is the same fixed path takePhoto gave the camera, so each new photo
                // replaces the previous one before cropping.
                final String FILE_PATH = Environment.getExternalStorageDirectory() + "/camera.jpg";

                startCrop(Uri.fromFile(new File(FILE_PATH)));

            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }

        // Checked separately from RESULT_OK, because UCrop reports failures with its own result
        // code.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropEmpty(data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, so the presenter exists before any view is bound or clicked.
        presenter = new UserProfilePresenter(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.userAvatarLayout:
                Analytics.onEventLabel(getContext(),"个人信息","修改头像");
                UserAvatarBottomDialog.newInstance().display(getChildFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.choiceFromCamera:
                                takePhoto();
                                dialog.dismiss();
                                break;
                            case R.id.pickFromGallery:
                                pickFromGallery();
                                dialog.dismiss();
                                break;
                            case R.id.cancelBtn:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
                break;
            case R.id.nickNameLayout:
                Analytics.onEventLabel(getContext(),"个人信息","修改昵称");
                View dialogView = View.inflate(getContext(), R.layout.sk_subview_nickname_edittext, null);
                final EditText nickNameInput = (EditText) dialogView.findViewById(R.id.addEditText);
                // Shows the soft keyboard for the nickname input.
                cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(nickNameInput);
                dialog = new AlertDialog.Builder(getContext())
                        .setView(dialogView)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.show();
                // The real handler is attached after show(), because getButton returns the button
                // only once the dialog is shown. A listener set this way does not dismiss the
                // dialog, so a failed check leaves it open.
                if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(nickNameInput.getText().toString().trim())) {
                                showToast("昵称不能为空");
                            } else {
                                // The button is disabled to block repeat submits and re-enabled on
                                // each failure path below. On success the dialog stays until the
                                // presenter calls dismissDialog.
                                v.setEnabled(false);
                                JiZhangUserInfo latestInfo = UserManager.getCachedUserInfo();
                                String newName = nickNameInput.getText().toString().trim();
                                if (latestInfo == null) {
                                    v.setEnabled(true);
                                } else if (newName.length() >= 2) {
                                    // The cached gender field is passed along unchanged, so only
                                    // the name changes.
                                    presenter.updateProfile(newName, latestInfo.gender );
                                } else {
                                    v.setEnabled(true);
                                    showToast("昵称不能小于两个字符");
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.genderLayout:
                Analytics.onEventLabel(getContext(),"个人信息","修改性别");
                // The cached info is captured when the sheet opens, and the chosen option reads it
                // later.
                final JiZhangUserInfo info = UserManager.getCachedUserInfo();
                UserGenderBottomDialog.newInstance().display(getChildFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.male:
                                if (info!=null){
                                    presenter.updateProfile(info.nickname(),UserManager.genderCode("男"));
                                }
                                // The label updates at once, whether or not info was null and
                                // without waiting for the presenter.
                                genderText.setText("男");
                                dialog.dismiss();
                                break;
                            case R.id.female:
                                if (info!=null){
                                    presenter.updateProfile(info.nickname(),UserManager.genderCode("女"));
                                }
                                genderText.setText("女");
                                dialog.dismiss();
                                break;
                            case R.id.cancelBtn:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
                break;
            case R.id.phoneLayout:
                // A bound phone opens a sheet whose option leads to ModifyPhoneActivity with the
                // current number; an unbound phone goes straight to the bind flow. Nothing happens
                // when no cached info exists.
                final JiZhangUserInfo info1 = UserManager.getCachedUserInfo();
                if (info1 != null) {
                    if (info1.isPhoneBind()) {
                        Analytics.onEventLabel(getContext(),"修改手机号","修改手机号");
                        UserPhoneBottomDialog.newInstance().display(getChildFragmentManager(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case R.id.phone:
                                        ModifyPhoneActivity.start(getActivity(), info1.phone);
                                        dialog.dismiss();
                                        break;
                                    case R.id.cancelBtn:
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        });
                    } else {
                        Analytics.onEventLabel(getContext(),"绑定手机号","绑定手机号");
                        BindPhoneConfirmActivity.start(getActivity());
                    }
                }
                break;
            case R.id.wxLayout:
                Analytics.onEventLabel(getContext(),"绑定微信","绑定微信");
                JiZhangUserInfo info2 = UserManager.getCachedUserInfo();
                if (info2 != null) {
                    if (!info2.isWxBind()) {
                        // The WeChat login starts only while unbound; its result map goes straight
                        // to the presenter's bindWx.
                        LoginHelper.wxLogin(getActivity(), new LoginHelper.LoginCallback() {
                            @Override
                            public void onResult(Map<String, String> data) {
                                presenter.bindWx(data);
                            }
                        });
                    }
                }
                break;
            case R.id.emailLayout:
                Analytics.onEventLabel(getContext(),"绑定邮箱","绑定邮箱");
                break;
            case R.id.passwordLayout:
                Analytics.onEventLabel(getContext(),"修改密码","点击修改密码");
                JiZhangUserInfo info3 = UserManager.getCachedUserInfo();
                if (info3 != null && !TextUtils.isEmpty(info3.phone)) {
                    ModifyPasswordActivity.start(getContext(), info3.phone);
                }
                break;
            case R.id.logout:
                AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                        .setMessage("退出后不会删除任何历史数据，下次登录依然可以使用本账号")
                        .setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logs out and then closes the hosting activity, so the profile is
                                // never shown again for the old session.
                                UserManager.logout();
                                Analytics.onEventLabel(getContext(),"退出登录","");
                                getActivity().finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sk_fragment_user_profile, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so LoginHelper's registration is held only
        // between onResume and onPause.
        LoginHelper.unregister(getContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 101:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // We can now safely use the API we requested access to
                    pickFromGallery();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LoginHelper.register();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing in onStart picks up changes made in the screens this fragment opens, such as
        // phone binding or password changes, when the user returns.
        updateUserInfo();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatar = (SimpleDraweeView) view.findViewById(R.id.userAvatar);
        userIdText = (TextView) view.findViewById(R.id.userId);
        userNameText = (TextView) view.findViewById(R.id.userName);
        genderText = (TextView) view.findViewById(R.id.gender);
        phoneText = (TextView) view.findViewById(R.id.phoneNumber);
        wxNameText = (TextView) view.findViewById(R.id.wxNickName);
        emailText = (TextView) view.findViewById(R.id.email);
        wxArrow = view.findViewById(R.id.wxArrow);

        // Each row routes to onClick, which dispatches on the view id.
        view.findViewById(R.id.userAvatarLayout).setOnClickListener(this);
        view.findViewById(R.id.nickNameLayout).setOnClickListener(this);
        view.findViewById(R.id.genderLayout).setOnClickListener(this);
        view.findViewById(R.id.phoneLayout).setOnClickListener(this);
        view.findViewById(R.id.wxLayout).setOnClickListener(this);
        view.findViewById(R.id.logout).setOnClickListener(this);

        phoneLayout = view.findViewById(R.id.phoneLayout);
        passwordLayout = view.findViewById(R.id.passwordLayout);
        passwordLayout.setOnClickListener(this);
    }


}
