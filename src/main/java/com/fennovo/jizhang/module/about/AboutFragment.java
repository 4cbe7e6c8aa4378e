/*
 * Builds the about screen: onViewCreated fills in the channel and version text, wires each row to
 * dialogs, privacy pages, feedback or a web view, then sets padding for foldable displays. Two
 * hidden tap gestures keep their counts in fragment fields. Five taps on the app name while logged
 * in switch the interface environment and restart the app, and rapid taps on the update row open a
 * send-log dialog. The customer-service dialog picks its text and action from login and
 * phone-binding state, stored in phoneState so the positive button can act on it later.
 */
package com.fennovo.jizhang.module.about;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.fennovo.configparams.ConfigParams;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.common.AppInfo;
import com.fennovo.jizhang.module.login.BindPhoneConfirmActivity;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.config.InterfaceConfigManager;
import com.fennovo.jizhang.module.WebViewActivity;
import com.fennovo.jizhang.module.authorize.SkWithdrawDialog;
import com.fennovo.jizhang.module.feedback.SkFeedbackActivity;
import com.fennovo.jizhang.module.privacy.PrivacyActivity;
import com.fennovo.jizhang.module.privacy.PrivacyInfoActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.AppUtils2;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMSSOHandler;
import com.umeng.socialize.handler.UMWXHandler;

public class AboutFragment extends BaseAppJizhangFragment {

    /**
     * Taps on the app name since the view was created. It rises from 0 to 4, and the next tap,
     * with it above 3, switches the environment.
     */
    private int tapCount = 0;

    View rootView;

    // tap 7 times, each within 1.5s of the previous one, to open the send-log dialog
    private int sendTapCount = 0;
    private long lastTapTime = 0;

    /**
     * Which action the service dialog's positive button takes: 1 goes to login, 2 copies the
     * number, 3 binds a phone. showServiceDialog sets it before the dialog is shown, and it is
     * read when the button is tapped.
     */
    private int phoneState = 0;
    /**
     * Cached service number; empty means it has not yet been loaded from config.
     */
    private String servicePhone = "";

    private void openSendLogDialog() {
        showSendLogDialog();
    }

    /**
     * Relies on rootView from onViewCreated. Foldable displays get equal left and right padding
     * from sk_fold_margin, and any other display resets padding to zero, so a later configuration
     * change removes it again.
     */
    private void updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootView.setPadding(padding, 0, padding, 0);
        } else {
            rootView.setPadding(0, 0, 0, 0);
        }
    }

    private void showServiceDialog() {
        // Short-circuit: config is read only while the cache is empty, and the built-in number is
        // used only if config is empty too. Once a value is found, the lookup is skipped for the
        // life of the fragment.
        if (TextUtils.isEmpty(servicePhone) &&
                TextUtils.isEmpty(servicePhone = ConfigParams.getConfig(getContext(), "ServicePhoneNumber"))) {
            servicePhone = "400-123-4567";
        }

        String negativeBtnText;
        String positiveBtnText;
        String title;
        String content;

        // Default for a logged-out user; the branches below overwrite it for logged-in users.
        phoneState = 1;

        if (UserManager.isLogin()) {
            JiZhangUserInfo userInfo = UserManager.getUserInfo();
            if (userInfo.isPhoneBind()) {
                phoneState = 2;

                content = servicePhone + "\n服务时间：工作日(10:00-18:30)";
                title = "电话客服";
                negativeBtnText = "取消";
                positiveBtnText = "复制";
            } else {
                phoneState = 3;

                content = "使用当前账号绑定的手机号拨打专线可享人工服务(10:00-18:30)";
                positiveBtnText = "去绑定";
                negativeBtnText = "取消";
                title = "提示";
            }
        } else {
            content = "登录后，使用当前账号绑定的手机号拨打专线可享人工服务(10:00-18:30)";
            negativeBtnText = "取消";
            positiveBtnText = "去登录";
            title = "提示";
        }

        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(negativeBtnText, null)
                .setPositiveButton(positiveBtnText, (dialogInterface, i) -> {
                    // Reads phoneState at tap time, so it acts on the state set just before this
                    // dialog was shown.
                    if (phoneState == 1) {
                        UserManager.goLogin(getActivity());
                    } else if (phoneState == 2) {
                        // Hyphens are removed before copying, e.g. "12-34" becomes "1234".
                        AppUtils2.INSTANCE.copyToClipboard(getActivity(), "", servicePhone.replace("-", ""));
                    } else if (phoneState == 3) {
                        BindPhoneConfirmActivity.start(getActivity(), 113);
                    }
                }).show();
    }

    private void showSendLogDialog() {
        String msgTag = "send_dialog";

        // Looks up a dialog added earlier under the same tag so repeated triggers do not stack
        // copies. One that exists but is no longer showing is replaced by a new instance.
        Fragment cacheFragment = getChildFragmentManager().findFragmentByTag(msgTag);
        if (cacheFragment instanceof SkSendLogDialog) {
            SkSendLogDialog dialog = (SkSendLogDialog) cacheFragment;
            if (dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                return;
            }
        }
        SkSendLogDialog dialogFragment = new SkSendLogDialog();
        dialogFragment.show(getChildFragmentManager(), msgTag);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Padding depends on the display state, so it is recomputed when folding or rotating
        // changes the configuration.
        updatePadding();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        TextView channelText = contentView.findViewById(R.id.channelText);
        channelText.setText(AppInfo.getChannel());
        rootView = contentView.findViewById(R.id.rootLl);
        TextView versionMsg = contentView.findViewById(R.id.version_msg);
        versionMsg.setText("v" + AppInfo.getVersionName());
        // The dialog's confirm button fetches the Umeng WeChat SSO handler and opens WeChat only
        // if it is a UMWXHandler. Otherwise the tap just closes the dialog.
        contentView.findViewById(R.id.welfare_desc)
                .setOnClickListener(view -> new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.welfare_desc_text)
                        .setPositiveButton("好的", (dialog, which) -> {
                            UMSSOHandler umssoHandler = UMShareAPI.get(getContext()).getHandler(SHARE_MEDIA.WEIXIN);
                            if (umssoHandler instanceof UMWXHandler) {
                                ((UMWXHandler) umssoHandler).getWXApi().openWXApp();
                            }
                        })
                        .show());
        contentView.findViewById(R.id.rights_settings).setOnClickListener(v -> PrivacyActivity.Launcher.startPrivacy(getContext()));

        View infoItem = contentView.findViewById(R.id.collect_info);
        // Only visibility depends on the flag; the click listener below is set either way.
        if (UserSession.isCollectInfoEnabled()) {
            infoItem.setVisibility(View.VISIBLE);
        } else {
            infoItem.setVisibility(View.GONE);
        }
        infoItem.setOnClickListener(v -> PrivacyInfoActivity.Launcher.start(requireActivity()));
        contentView.findViewById(R.id.withdraw_settings).setOnClickListener(v -> {
            // Logs an exposure event before showing the withdraw dialog in the child fragment
            // manager.
            EventTracker.logEventWithLabel(requireContext(), "CancelAuthorization_Entrance", "层曝光");
            SkWithdrawDialog dialog = new SkWithdrawDialog();
            dialog.show(getChildFragmentManager(), "withdraw_dialog");
        });
        contentView.findViewById(R.id.third_share_settings).setOnClickListener(v ->
                PrivacyActivity.Launcher.startWebPage(getContext(), "第三方信息共享清单", "https://about.ledger-app.example/jz/uNQrHX/"));

        // Reset on each view creation, so a recreated view starts the five-tap count again.
        tapCount = 0;
        View aboutName = contentView.findViewById(R.id.aboutName);
        aboutName.setOnClickListener(view -> {
            // Logged-out taps are ignored and do not count.
            if (!UserManager.isLogin()) {
                return;
            }

            // Taps one to four raise tapCount to 4. The fifth sees 4 > 3, switches and persists
            // the environment, then restarts the app.
            if (tapCount > 3) {
                InterfaceConfigManager.PublicValidAction.switchEnvironment();
                InterfaceConfigManager.PublicValidAction.saveEnvironment();
                AccountApp.restartApp();
            } else {
                tapCount++;
            }
        });

        View suggestionItem = contentView.findViewById(R.id.suggestionItem);
        suggestionItem.setOnClickListener(view -> {
            AboutBottomDialog dialog = AboutBottomDialog.Companion.newInstance();
            // Confirm opens feedback for the current user, and the secondary action shows the
            // service dialog. The lambdas return null because the callback type needs a return
            // value.
            dialog.setConfirmCallback(() -> {
                SkFeedbackActivity.Companion.start(requireContext(), UserSession.getUserId());
                return null;
            });
            dialog.setSecondaryCallback(() -> {
                showServiceDialog();
                return null;
            });
            dialog.show(getChildFragmentManager(), "about_bottom");
        });
        contentView.findViewById(R.id.checkUpdate).setOnClickListener(view -> {
            if (UserManager.isLogin()) {
                // The count rises before the gap check, so a tap more than 1500 ms after the
                // previous one zeroes the count, including itself. From a fresh state, taps 1 to
                // 7, each within 1.5 s of the last, reach 7 and open the dialog. After a slow tap,
                // seven more quick taps are needed.
                sendTapCount++;
                timber.log.Timber.tag("about_send").d("点击" + sendTapCount + "次");
                // A lastTapTime of 0 means no earlier tap, so the first tap never resets the
                // count.
                if (lastTapTime != 0 && System.currentTimeMillis() - lastTapTime > 1500) {
                    //超过1.5s时需要重置计数
                    timber.log.Timber.tag("about_send").d("两次点击间隔大于1.5s，清空次数");
                    sendTapCount = 0;
                    lastTapTime = 0;
                }

                if (sendTapCount >= 7) {
                    timber.log.Timber.tag("about_send").d("打开发送弹层");
                    // Both counters are cleared so the next sequence starts fresh, and the return
                    // skips recording this tap's time.
                    sendTapCount = 0;
                    lastTapTime = 0;
                    openSendLogDialog();
                    return;
                }
                lastTapTime = System.currentTimeMillis();
            }
        });
        contentView.findViewById(R.id.records).setOnClickListener(v -> {
            WebViewActivity.Companion.start(getContext(), "", "https://beian.miit.gov.cn/");
        });
        // Called last, after rootView has been assigned above.
        updatePadding();
    }
}
