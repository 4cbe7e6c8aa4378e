/*
 * Loads the home screen's data and pushes each result into the HotWordView given to the
 * constructor. Every request method stamps the call with the current time in milliseconds as text,
 * signs a concatenation of fields with RequestSigner, and enqueues a Retrofit call through
 * TradeApiClient. Which fields are signed, and in what order, differs from method to method. The
 * authorize URL is the exception: it goes into a static field of TbAuthorizeFragment rather than
 * to the view. Tab configuration is also cached per user in Hawk, so getTabConfig serves a stored
 * or default copy, and loadTabConfig overwrites that cache with the server's copy.
 */
package com.fennovo.tradesdk.module.home;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.view.HotWordView;
import com.fennovo.tradesdk.view.TradeViewStub;
import com.fennovo.tradesdk.bean.EntranceConfigBean;
import com.fennovo.tradesdk.bean.NetAuthorizeUrlBean;
import com.fennovo.tradesdk.bean.NetHotWordBean;
import com.fennovo.tradesdk.bean.NetJdTransUrlBean;
import com.fennovo.tradesdk.bean.NetRebateConfigBean;
import com.fennovo.tradesdk.bean.NetTabConfigBean;
import com.fennovo.tradesdk.bean.NetVopTransUrlGoods;
import com.fennovo.tradesdk.bean.TabConfigBean;
import com.fennovo.tradesdk.bean.TabConfigValueBean;
import com.fennovo.tradesdk.module.tbauthorize.TbAuthorizeFragment;
import com.fennovo.tradesdk.api.TradeApiClient;
import com.fennovo.tradesdk.utils.TradeManager;
import com.fennovo.jizhang.common.model.BaseCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomePresenter extends TradeViewStub {

    /**
     * Target of every UI update made from the Retrofit callbacks; a reply that arrives late still
     * calls into this view.
     */
    HotWordView hotWordView;

    public HomePresenter(Context context, HotWordView hotWordView) {
        this.hotWordView = hotWordView;
    }

    public void loadHotWords() {
        String user_id = UserSession.getUserId();
        String time = System.currentTimeMillis() + "";
        // Only the user id and then the time are signed here; each sign line is tied to its own
        // request, so fields must not be reordered or borrowed between methods.
        String sign = RequestSigner.signWithKey(new StringBuilder().append(user_id).append(time));
        TradeApiClient.getInstance().getApi().getHotWords(user_id, time, sign).enqueue(new BaseCallback<NetHotWordBean>() {
            @Override
            public void onResponse(Call<NetHotWordBean> call, Response<NetHotWordBean> response) {
                // An HTTP error or an empty body ends the callback silently; only a body whose own
                // isSuccessful reports success reaches the view, and the same pattern repeats in
                // the methods below.
                if (!response.isSuccessful()) {
                    return;
                }
                NetHotWordBean bean = response.body();
                if (bean == null) {
                    return;
                }

                if (bean.isSuccessful()) {
                    hotWordView.showHotWords(bean.getData());
                }
            }

            // A network failure is swallowed, so nothing is shown to the user for hot words.
            @Override
            public void onFailure(Call<NetHotWordBean> call, Throwable t) {
            }
        });
    }

    public void loadRebateConfig() {
        String user_id = UserSession.getUserId();
        String appkey = TradeManager.appName;
        String time = System.currentTimeMillis() + "";
        // ids of the supported platforms
        String supportPlatform = "[0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 100]";

        // The signed fields are the user id, app name, the literal "Android" and the time; the
        // supportPlatform list is sent but not signed.
        String sign = RequestSigner.signWithKey(new StringBuilder().append(user_id).append(appkey).append("Android").append(time));
        TradeApiClient.getInstance().getApi().getRebateConfig(user_id, "Android", appkey, supportPlatform, time, sign).enqueue(new BaseCallback<NetRebateConfigBean>() {
            @Override
            public void onResponse(Call<NetRebateConfigBean> call, Response<NetRebateConfigBean> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                NetRebateConfigBean bean = response.body();
                if (bean == null) {
                    return;
                }

                if (bean.isSuccessful()) {
                    hotWordView.showRebateConfig(bean);
                }
            }

            // Failures are ignored here as well, and the view gets no rebate call.
            @Override
            public void onFailure(Call<NetRebateConfigBean> call, Throwable t) {
            }
        });
    }

    public void loadAuthorizeUrl() {
        String appkey = TradeManager.appName;
        String time = System.currentTimeMillis() + "";
        // This signature puts the platform literal before the app name, the reverse of the rebate
        // and transform requests, and it carries no user id.
        String sign = RequestSigner.signWithKey(new StringBuilder().append("Android").append(appkey).append(time));
        TradeApiClient.getInstance().getApi().getAuthorizeUrl(appkey, "Android", time, sign).enqueue(new BaseCallback<NetAuthorizeUrlBean>() {
            @Override
            public void onResponse(Call<NetAuthorizeUrlBean> call, Response<NetAuthorizeUrlBean> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                NetAuthorizeUrlBean bean = response.body();
                if (bean == null) {
                    return;
                }

                if (bean.isSuccessful()) {
                    // The returned URL is written to the static TbAuthorizeFragment.appKey; until
                    // a successful reply arrives, that shared field keeps its previous value.
                    TbAuthorizeFragment.appKey = bean.getData().getUrl();
                }
            }

            @Override
            public void onFailure(Call<NetAuthorizeUrlBean> call, Throwable t) {
            }
        });
    }

    public void transformJdUrl(String url) {
        String user_id = UserSession.getUserId();
        String appkey = TradeManager.appName;
        String time = System.currentTimeMillis() + "";
        String sign = RequestSigner.signWithKey(new StringBuilder().append(user_id).append(appkey).append("Android").append(time));
        // The loading dialog opens before the call is enqueued, and both callbacks dismiss it
        // first, so none of the early returns below can leave it on screen.
        hotWordView.showLoadingDialog(false);
        // The empty string fills a fixed argument slot of getJdTransUrl; only the url changes from
        // call to call.
        TradeApiClient.getInstance().getApi().getJdTransUrl(user_id, "Android", appkey, url, "", time, sign).enqueue(new BaseCallback<NetJdTransUrlBean>() {
            @Override
            public void onResponse(Call<NetJdTransUrlBean> call, Response<NetJdTransUrlBean> response) {
                hotWordView.dismissLoadingDialog();
                // A non-2xx reply or a missing body closes the dialog without any message to the
                // user.
                if (!response.isSuccessful()) {
                    return;
                }
                NetJdTransUrlBean bean = response.body();
                if (bean == null) {
                    return;
                }

                if (bean.isSuccessful()) {
                    // On success the converted link goes to showHotWordAction with an empty second
                    // link and the type 1; on a business error the server's own msg is toasted
                    // instead.
                    hotWordView.showHotWordAction(bean.getData().getTrans_url(), "", 1);
                } else {
                    hotWordView.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<NetJdTransUrlBean> call, Throwable t) {
                hotWordView.dismissLoadingDialog();
                // A transport failure shows a fixed toast asking the user to check their network
                // settings.
                hotWordView.showToast("请检查你的网络设置~");
            }
        });
    }

    /**
     * Same as transformJdUrl except that it calls getSnTransUrl with 1 and passes 7 on
     * success.
     */
    public void transformJdUrlWithPosition(String url) {
        String user_id = UserSession.getUserId();
        String appkey = TradeManager.appName;
        String time = System.currentTimeMillis() + "";
        String sign = RequestSigner.signWithKey(new StringBuilder().append(user_id).append(appkey).append("Android").append(time));
        // The dialog handling is the same as in transformJdUrl: it opens here and is dismissed
        // first in each callback.
        hotWordView.showLoadingDialog(false);
        TradeApiClient.getInstance().getApi().getSnTransUrl(user_id, "Android", appkey, url, 1, time, sign).enqueue(new BaseCallback<NetJdTransUrlBean>() {
            @Override
            public void onResponse(Call<NetJdTransUrlBean> call, Response<NetJdTransUrlBean> response) {
                hotWordView.dismissLoadingDialog();
                if (!response.isSuccessful()) {
                    return;
                }
                NetJdTransUrlBean bean = response.body();
                if (bean == null) {
                    return;
                }

                if (bean.isSuccessful()) {
                    hotWordView.showHotWordAction(bean.getData().getTrans_url(), "", 7);
                } else {
                    hotWordView.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<NetJdTransUrlBean> call, Throwable t) {
                hotWordView.dismissLoadingDialog();
                hotWordView.showToast("请检查你的网络设置~");
            }
        });
    }

    public void transformVopGoods(String url) {
        String user_id = UserSession.getUserId();
        String appkey = TradeManager.appName;
        String time = System.currentTimeMillis() + "";
        String sign = RequestSigner.signWithKey(new StringBuilder().append(user_id).append(appkey).append("Android").append(time));
        hotWordView.showLoadingDialog(false);
        // The "0" and "" strings fill fixed argument slots of getVopTransUrl, and the user's url
        // is sent as given.
        TradeApiClient.getInstance().getApi().getVopTransUrl(user_id, "Android", appkey, "0", url, "", time, sign).enqueue(new BaseCallback<NetVopTransUrlGoods>() {
            @Override
            public void onResponse(Call<NetVopTransUrlGoods> call, Response<NetVopTransUrlGoods> response) {
                hotWordView.dismissLoadingDialog();
                if (!response.isSuccessful()) {
                    return;
                }
                NetVopTransUrlGoods bean = response.body();
                if (bean == null) {
                    return;
                }

                if (bean.isSuccessful()) {
                    // This reply carries two links: the deeplink is passed first and the plain URL
                    // second, together with the type 5.
                    hotWordView.showHotWordAction(bean.getData().getDeeplinkUrl(), bean.getData().getUrl(), 5);
                } else {
                    hotWordView.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Call<NetVopTransUrlGoods> call, Throwable t) {
                hotWordView.dismissLoadingDialog();
                hotWordView.showToast("请检查你的网络设置~");
            }
        });
    }

    public TabConfigBean getTabConfig() {
        // The cache key appends the current user id; for user "42" it is "TabConfigLocal42", so
        // each account keeps its own entry.
        TabConfigBean tabConfig = Hawk.get("TabConfigLocal" + UserSession.getUserId());
        // With no cached copy for this user, a default config is built with version 0, the
        // built-in tabs and the entrances, then saved so the next read hits the cache.
        if (tabConfig == null) {
            tabConfig = new TabConfigBean();
            tabConfig.setVersion(0);
            tabConfig.setCfg_list(createTabConfigValues());
            tabConfig.setEntrance_config(createEntranceConfigs());
            saveTabConfig(tabConfig);
        } else {
            // A cached config that lacks entrances, such as one saved from a server reply without
            // them, gets the defaults and is written back, keeping its own tabs and version.
            if (tabConfig.getEntrance_config() == null) {
                tabConfig.setEntrance_config(createEntranceConfigs());
                saveTabConfig(tabConfig);
            }
        }
        return tabConfig;
    }

    /**
     * Builds the eleven built-in tabs in list order; each value is either a word key or a
     * comma-separated id list, stored as opaque text.
     */
    private List<TabConfigValueBean> createTabConfigValues() {
        List<TabConfigValueBean> configValues = new ArrayList<TabConfigValueBean>();

        TabConfigValueBean configValue0 = new TabConfigValueBean();
        configValue0.setLabel("猜你喜欢");
        configValue0.setValue("guesslike");
        configValues.add(configValue0);

        TabConfigValueBean configValue1 = new TabConfigValueBean();
        configValue1.setLabel("爆品推荐");
        configValue1.setValue("hotsale");
        configValues.add(configValue1);

        TabConfigValueBean configValue2 = new TabConfigValueBean();
        configValue2.setLabel("女装");
        configValue2.setValue("16");
        configValues.add(configValue2);

        TabConfigValueBean configValue3 = new TabConfigValueBean();
        configValue3.setLabel("美妆");
        configValue3.setValue("50010788,1801");
        configValues.add(configValue3);

        TabConfigValueBean configValue4 = new TabConfigValueBean();
        configValue4.setLabel("美食");
        configValue4.setValue("50002766,50026316");
        configValues.add(configValue4);

        TabConfigValueBean configValue5 = new TabConfigValueBean();
        configValue5.setLabel("母婴");
        configValue5.setValue("35,50014812,50022517,50008165");
        configValues.add(configValue5);

        TabConfigValueBean configValue6 = new TabConfigValueBean();
        configValue6.setLabel("鞋包");
        configValue6.setValue("50006843,50012029,50510002,50006842");
        configValues.add(configValue6);

        TabConfigValueBean configValue7 = new TabConfigValueBean();
        configValue7.setLabel("饰品");
        configValue7.setValue("50013864");
        configValues.add(configValue7);

        TabConfigValueBean configValue8 = new TabConfigValueBean();
        configValue8.setLabel("百货");
        configValue8.setValue("50018004,21,50016348,50008163,50016422,25,29,50020857,50008090");
        configValues.add(configValue8);

        TabConfigValueBean configValue9 = new TabConfigValueBean();
        configValue9.setLabel("男装");
        configValue9.setValue("30");
        configValues.add(configValue9);

        TabConfigValueBean configValue10 = new TabConfigValueBean();
        configValue10.setLabel("运动");
        configValue10.setValue("50010728,50012029");
        configValues.add(configValue10);

        return configValues;
    }

    /**
     * The three default entrances carry the int values 0, 1 and 3, which are not consecutive, so a
     * value must not be read as a list index.
     */
    private List<EntranceConfigBean> createEntranceConfigs() {
        List<EntranceConfigBean> entrances = new ArrayList<EntranceConfigBean>();

        EntranceConfigBean entrance0 = new EntranceConfigBean();
        entrance0.setIcon("https://assets.example/shengqian_entrance/taobao_entrance_v1.png");
        entrance0.setInner_param("4093");
        entrance0.setName("淘宝省钱");
        entrance0.setValue(0);
        entrances.add(entrance0);

        EntranceConfigBean entrance1 = new EntranceConfigBean();
        entrance1.setIcon("https://assets.example/shengqian_entrance/jd_entrance_v1.png");
        entrance1.setInner_param("2");
        entrance1.setName("京东省钱");
        entrance1.setValue(1);
        entrances.add(entrance1);

        EntranceConfigBean entrance2 = new EntranceConfigBean();
        entrance2.setIcon("https://assets.example/shengqian_entrance/pdd_entrance_v1.png");
        entrance2.setInner_param("2");
        entrance2.setName("拼多多省钱");
        entrance2.setValue(3);
        entrances.add(entrance2);

        return entrances;
    }

    public void loadTabConfig() {
        String user_id = UserSession.getUserId();
        String appkey = TradeManager.appName;
        String time = System.currentTimeMillis() + "";
        String supportPlatForm = "4";
        String showMode = "7";

        // Only the user id and time are signed, although the platform, app name, supportPlatForm
        // and showMode are sent too.
        String sign = RequestSigner.signWithKey(new StringBuilder().append(user_id).append(time));
        TradeApiClient.getInstance().getApi().getTabConfig(user_id, "Android", appkey, supportPlatForm, showMode, time, sign).enqueue(new BaseCallback<NetTabConfigBean>() {
            @Override
            public void onResponse(Call<NetTabConfigBean> call, Response<NetTabConfigBean> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                NetTabConfigBean bean = response.body();
                if (bean == null) {
                    return;
                }

                if (bean.isSuccessful()) {
                    // The data is cached before the null checks, so a later getTabConfig sees it
                    // even when the view is not refreshed; the view updates only when the data and
                    // its entrance list are both present.
                    saveTabConfig(bean.getData());
                    if (bean.getData() != null && bean.getData().getEntrance_config() != null) {
                        hotWordView.showTabConfig(bean.getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<NetTabConfigBean> call, Throwable t) {
            }
        });
    }

    private void saveTabConfig(TabConfigBean tabConfig) {
        // The key must match the one in getTabConfig; both read the user id at call time, so a
        // save and a load on either side of a user switch touch different entries.
        Hawk.put("TabConfigLocal" + UserSession.getUserId(), tabConfig);
    }

    /**
     * Sends an analytics event and forgets it: the signature covers app name, platform, event and
     * time but not params, and both callbacks ignore the outcome.
     */
    public void reportEvent(String event, String params) {
        String user_id = UserSession.getUserId();
        String time = System.currentTimeMillis() + "";
        String appkey = TradeManager.appName;
        String sign = RequestSigner.signWithKey(new StringBuilder().append(appkey).append("Android").append(event).append(time));
        TradeApiClient.getInstance().getApi().reportRebateUni(user_id, appkey, "Android", event, params, time, sign).enqueue(new BaseCallback<NetResp>() {
            @Override
            public void onResponse(Call<NetResp> call, Response<NetResp> response) {
            }

            @Override
            public void onFailure(Call<NetResp> call, Throwable t) {

            }
        });
    }

    public void reportShare(String data) {
        String user_id = UserSession.getUserId();
        String appkey = TradeManager.appName;
        String time = System.currentTimeMillis() + "";
        // The signature covers the time, data, brand id and user id in that order, with brandId
        // turned into text by the append.
        String sign = RequestSigner.signWithKey(new StringBuilder().append(time).append(data).append(TradeManager.brandId).append(user_id));
        // TradeManager.appKey is sent in addition to appName; neither callback reacts, so a failed
        // report goes unnoticed.
        TradeApiClient.getInstance().getApi().reportShare(user_id, "Android", appkey, TradeManager.brandId + "", data, TradeManager.appKey, time, sign).enqueue(new BaseCallback<NetResp>() {
            @Override
            public void onResponse(Call<NetResp> call, Response<NetResp> response) {

            }

            @Override
            public void onFailure(Call<NetResp> call, Throwable t) {

            }
        });
    }
}
