/*
 * Base fragment for trade screens that, on resume after a return, offers to search for a shopping
 * link found on the clipboard. onResume posts a 100 ms delayed task that either asks once for
 * clipboard consent or calls checkClipboard. checkClipboard skips text it has already seen and
 * loads per-platform URL prefixes from remote config, with built-in fallbacks. It then always
 * tries the tb handler, followed by the jd and vop handlers that the user's stored tab config
 * enables. A handler that matches replaces clipDialog and sets TradeHomeActivity.isFirstLaunch,
 * which later handlers and later checks treat as a signal to stop.
 */
package com.fennovo.tradesdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.fennovo.configparams.ConfigParams;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseLazyFragment;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.bean.TabConfigBean;
import com.fennovo.tradesdk.dialog.TradeClipDialog;
import com.fennovo.tradesdk.dialog.TradeClipTipDialog;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;
import com.fennovo.tradesdk.module.search.TradeSrearchActivity;
import com.fennovo.tradesdk.utils.TextFormatUtils;
import com.fennovo.tradesdk.utils.TradeCounter;
import com.fennovo.tradesdk.utils.TradeManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TradeBaseFragment extends JiZhangBaseLazyFragment {
    /**
     * The clip dialog currently on screen, if any. Each handler dismisses and destroys it before
     * creating the next one, so only one dialog is referenced at a time.
     */
    protected TradeClipDialog clipDialog;

    /**
     * Bound to the looper of the thread that constructs the fragment; onResume uses it to post the
     * delayed clipboard task.
     */
    protected Handler handler = new Handler();

    @Override
    protected void loadData2() {

    }

    /**
     * The trade views' BaseView asks for strings by this name; null once detached.
     */
    public String getResourceString(int resourceId) {
        return getStringOrNull(resourceId);
    }

    public Boolean matchesAnyUrl(String text, ArrayList<String> urls) {
        if (text == null || text.isEmpty()) {
            return false;
        }

        if (urls == null || urls.isEmpty()) {
            return false;
        }

        for (String url : urls) {
            String trimmedUrl = url.trim();
            if (!trimmedUrl.isEmpty() && text.contains(trimmedUrl)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Built-in prefixes under the same keys the handlers read ("tb", "jd", "vop"). checkClipboard
     * uses this map when the remote config can't be turned into a map.
     */
    private ArrayMap<String, ArrayList<String>> buildPlatformUrlMap() {
        ArrayMap<String, ArrayList<String>> map = new ArrayMap<>();

        ArrayList<String> tbUrls = new ArrayList<>();
        tbUrls.add("https://m.tb.cn/");
        tbUrls.add("https://e.tb.cn/");
        tbUrls.add("https://item.taobao.com/");
        map.put("tb", tbUrls);

        ArrayList<String> jdUrls = new ArrayList<>();
        jdUrls.add("https://item.m.jd.com/");
        jdUrls.add("https://3.cn/");
        map.put("jd", jdUrls);


        ArrayList<String> vopUrls = new ArrayList<>();
        vopUrls.add("https://m.vip.com/");
        vopUrls.add("https://m.vipglobal.hk");
        map.put("vop", vopUrls);

        return map;
    }
    private String lastClipText = "";
    /**
     * The context and the activity this fragment is attached to; null while detached.
     */
    public Context getHostContext() {
        return getContext();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * The short-circuit order matters: getActivity() is checked for null before isFinishing and
     * isDestroyed are called on it. The delayed clipboard task returns when this is true, so no
     * dialog is shown in a detached or dying host.
     */
    public boolean isInactive() {
        return !isAdded() ||
               getActivity() == null ||
               getActivity().isFinishing() ||
               getActivity().isDestroyed();
    }
    /**
     * Runs only when the user has opted in (trade_clip_state), isFirstLaunch is not set and the
     * host is not the search screen.
     */
    public void checkClipboard() {
        if (!Hawk.get("trade_clip_state", false)) return;
        if (TradeHomeActivity.isFirstLaunch) return;
        if (this.getActivity() instanceof TradeSrearchActivity) return;
        String clipStr = TradeManager.getClipboardText(getContext());
        // If the text is the same as last time, there is nothing to do. The new text is stored
        // before any matching, so a link that matches no platform is also not rechecked on the
        // next resume.
        if (clipStr.equals(lastClipText = Hawk.get("local_clip_str", ""))) {
            return;
        }
        Hawk.put("local_clip_str", clipStr);
        // The variable first holds the config key and is then overwritten with that key's value.
        String tradeClipBoardUrlList = "tradeClipBoardUrlList";
         tradeClipBoardUrlList = ConfigParams.getConfigOrDefault(requireContext(),
                 tradeClipBoardUrlList, "");
        ArrayMap<String, ArrayList<String>> platformMap = new ArrayMap<>();
        // If parsing throws or yields null, the whole built-in map is used. If the parsed map
        // lacks a platform key, that handler's own defaults cover it later.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayMap<String, ArrayList<String>>>() {}.getType();
            platformMap = gson.fromJson(tradeClipBoardUrlList, type);
        } catch (Exception e) {
            platformMap = buildPlatformUrlMap();
        }

        if (platformMap == null) {
            platformMap = buildPlatformUrlMap();
        }

        // tb is checked on every pass, whatever the tab config says. The jd and vop handlers run
        // only for ids listed in the user's stored config.
        handleTbClip(clipStr, platformMap);
        // Tab config is stored per user id. A missing bean or an empty platform list ends the
        // check after tb.
        TabConfigBean tabConfigBean = Hawk.get("TabConfigLocal" + UserSession.getUserId());
        if (tabConfigBean == null || tabConfigBean.getPlatform_config() == null) {
            return;
        }
        List<Integer> platformConfig = tabConfigBean.getPlatform_config();

        if (platformConfig == null || platformConfig.size() <= 0) {
            return;
        }

        // Id 1 maps to the jd handler and id 5 to vop; other ids are ignored. Once a handler shows
        // a dialog it sets isFirstLaunch, so any handler after it in this loop returns early.
        for (Integer tabId : platformConfig) {
            // 京东
            if (tabId == 1) {
                handleJdClip(clipStr, platformMap);
            } else if (tabId == 5) {
                // 唯品会
                handleVopClip(clipStr, platformMap);
            }
        }
    }
    private void handleTbClip(String clipStr,  ArrayMap<String, ArrayList<String>> platformMap) {
        if (clipStr == null || clipStr.equals("")) return;
        ArrayList<String> tbUrl =
                platformMap.get("tb");

        if (tbUrl == null || tbUrl.isEmpty()) {
            tbUrl = new ArrayList<>();
            tbUrl.add("https://m.tb.cn/");
            tbUrl.add("https://e.tb.cn/");
            tbUrl.add("https://item.taobao.com/");
        }

        if (!matchesAnyUrl(clipStr, tbUrl)) {
            return;
        }
        // Dismisses and destroys the previous dialog before replacing it, so the old one is not
        // left on screen.
        if (clipDialog != null) {
            clipDialog.dismiss();
            clipDialog.onDestroy();
            clipDialog = null;
        }

        Analytics.onEventLabel(getContext(), "guessSearch", "曝光");
        clipDialog = TradeClipDialog.newInstance();
        // Set before showing the dialog. While the flag stays true, the jd and vop handlers later
        // in this pass return, and so do later checkClipboard calls.
        TradeHomeActivity.isFirstLaunch = true;
        // Only the gotoSearchTv button launches search; any other button just dismisses the
        // dialog.
        clipDialog.showClip(getFragmentManager(), clipStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.id.gotoSearchTv) {
                    String word = clipStr;
                    TradeSrearchActivity.start(getContext(), word, "shop_tb");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks isFirstLaunch itself because it runs after handleTbClip, which may have just set the
     * flag. Prefixes are matched with plain contains, without the trimming and blank-skipping that
     * matchesAnyUrl does.
     */
    private void handleJdClip(String clipStr,  ArrayMap<String, ArrayList<String>> platformMap) {
        if (clipStr == null || clipStr.equals("")) return;

        if (TradeHomeActivity.isFirstLaunch) return;
        ArrayList<String> jdUrl =
                platformMap.get("jd");
        if (jdUrl == null || jdUrl.isEmpty()) {
            jdUrl = new ArrayList<>();
            jdUrl.add("https://item.m.jd.com/");
            jdUrl.add("https://3.cn/");
        }

        boolean isJdLink = false;
        for (String url : jdUrl) {
            if (clipStr.contains(url)) {
                isJdLink = true;
                break;
            }
        }

        if (!isJdLink) {
            return;
        }

        // The dialog shows the raw clipboard text, but search receives the text after
        // stripJdPrefix.
        final String jdItem = TextFormatUtils.INSTANCE.stripJdPrefix(clipStr);
        if (clipDialog != null) {
            clipDialog.dismiss();
            clipDialog.onDestroy();
            clipDialog = null;
        }
        Analytics.onEventLabel(getContext(), "guessSearch", "曝光");
        TradeHomeActivity.isFirstLaunch = true;
        clipDialog = TradeClipDialog.newInstance();
        clipDialog.showClip(getFragmentManager(), clipStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.id.gotoSearchTv) {
                    TradeSrearchActivity.start(getContext(), jdItem, "shop_jd");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as handleJdClip but with the vop prefixes. Search receives the unmodified
     * clipboard text and the source "shop_vop".
     */
    private void handleVopClip(String clipStr,  ArrayMap<String, ArrayList<String>> platformMap) {
        if (clipStr == null || clipStr.equals("")) return;
        if (TradeHomeActivity.isFirstLaunch) return;
        ArrayList<String> vopUrl =
                platformMap.get("vop");
        if (vopUrl == null || vopUrl.isEmpty()) {
            vopUrl = new ArrayList<>();
            vopUrl.add("https://m.vip.com/");
            vopUrl.add("https://m.vipglobal.hk");
        }

        boolean isVopLink = false;
        for (String url : vopUrl) {
            if (clipStr.contains(url)) {
                isVopLink = true;
                break;
            }
        }

        if (!isVopLink) {
            return;
        }

        if (clipDialog != null) {
            clipDialog.dismiss();
            clipDialog.onDestroy();
            clipDialog = null;
        }
        Analytics.onEventLabel(getContext(), "guessSearch", "曝光");
        TradeHomeActivity.isFirstLaunch = true;
        clipDialog = TradeClipDialog.newInstance();
        clipDialog.showClip(getFragmentManager(), clipStr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.id.gotoSearchTv) {
                    TradeSrearchActivity.start(getContext(), clipStr, "shop_vop");
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * When TradeCounter reports a return, it waits 100 ms and then either shows the one-time
     * opt-in tip or checks the clipboard.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The try covers only hasReturned and the scheduling; the posted task runs later, outside
        // it.
        try {
            if (TradeCounter.getInstance().hasReturned()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached during the 100 ms delay.
                        if (isInactive()) return;
                        // trade_clip_isshow is set before the tip appears, so the tip is offered
                        // at most once. If it is closed without either button, trade_clip_state
                        // keeps its default of false and checkClipboard does nothing.
                        if (!Hawk.get("trade_clip_isshow", false)) {
                            Hawk.put("trade_clip_isshow", true);
                            TradeClipTipDialog.newInstance().showTip(getFragmentManager(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == R.id.clipLeftTv) {
                                        Hawk.put("trade_clip_state", false);
                                    } else if (which == R.id.clipRightTv) {
                                        Hawk.put("trade_clip_state", true);
                                        // Opting in checks right away, so a link already on the
                                        // clipboard is offered without waiting for the next
                                        // resume.
                                        TradeBaseFragment.this.checkClipboard();
                                    }
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            checkClipboard();
                        }
                    }
                }, 100);
            }
        } catch (Exception e) {

        }
    }
}
