package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.login.PasswordCrypto;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.widget.EditTextPlus;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.tradesdk.module.bindphone.TradeBindPhoneCaptchaActivity;
import com.fennovo.tradesdk.module.bindphone.TradeBindPhoneConfirmActivity;
import com.fennovo.tradesdk.module.bindphone.TradeBindPhoneNewPasswordActivity;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;
import com.fennovo.tradesdk.module.lotterydraw.LotteryDrawResultActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shopping rebates from the start, signed in, through the detail tab's "购物返现" entry: goods listed and searched,
 * an order and its rebate, a withdrawal to the bound Alipay account, a coupon page, a red packet and a lottery entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TradeTest {

    static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The signed-in user is kept in static fields: signed out for the tests after these. */
    @After
    public void signOut() {
        UserSession.clearUserInfo();
        UserSession.resetLoginState();
    }

    @Test
    public void theTradeHomeListsGoodsAndSearchFindsTheMatchingOnes() throws Exception {
        TradeHomeActivity home = openTradeHome("13800001911", "trade1911");
        // the bottom bar's tabs under the goods, the goods on the screen (the home's top scrolled away)
        ModuleScreens.onScreen(ModuleScreens.find(home.findViewById(com.fennovo.tradesdk.R.id.bottomLayout), "教程"));
        shows(home, "不锈钢保温杯 大容量 500ml");
        View goods = home.findViewById(com.fennovo.tradesdk.R.id.TradeHomeVp);
        waitFor(home, () -> ModuleScreens.find(goods, "碎花雪纺连衣裙 夏季新款") != null);
        ModuleScreens.onScreen(ModuleScreens.find(goods, "碎花雪纺连衣裙 夏季新款"));
        // a first visit: once the server's config has come (its entrances shown), a tab after the fifth opens
        shows(home, "苏宁易购");
        TabLayout.Tab later = ((TabLayout) home.findViewById(com.fennovo.tradesdk.R.id.tab_layout)).getTabAt(8);
        ModuleScreens.onScreen(later.view).performClick();
        assertTrue(later.isSelected());

        ModuleScreens.onScreen(home.findViewById(com.fennovo.tradesdk.R.id.HomeSreachTouchRl)).performClick();
        Activity search = open(home);
        ((EditText) search.findViewById(com.fennovo.tradesdk.R.id.TradeSearchInputEt)).setText("保温杯");
        ModuleScreens.tap(search.getWindow().getDecorView(), "搜索");
        shows(search, "不锈钢保温杯 大容量 500ml");
        shows(search, "儿童保温杯 带吸管 350ml");
        assertNull(ModuleScreens.find(search.getWindow().getDecorView(), "碎花雪纺连衣裙"));
        // the ids its dialogs use stand hidden under the goods: no blank button, no empty lines
        assertFalse(shownWithId(search.getWindow().getDecorView(), com.fennovo.tradesdk.R.id.cancelBtn));
        assertFalse(shownWithId(search.getWindow().getDecorView(), com.fennovo.tradesdk.R.id.TradePddBijiaDlgTv));
        assertFalse(shownWithId(search.getWindow().getDecorView(), com.fennovo.tradesdk.R.id.TradePddBijiaH5Tv));
        // a goods' page: its price less its ¥10 coupon
        ModuleScreens.tap(search.getWindow().getDecorView(), "不锈钢保温杯 大容量 500ml");
        shows(open(search), "券后价 ¥29.90");
    }

    @Test
    public void anOrderKeptForTheUserShowsInMyOrdersAndItsRebateInMyRebate() throws Exception {
        TradeHomeActivity home = openTradeHome("13800001912", "trade1912");
        order("T1912A", "不锈钢保温杯 大容量 500ml", "已结算", "12.50");
        order("T1912B", "每日坚果 混合果仁 30袋", "待结算", "3.20");
        mineTab(home);
        waitFor(home, () -> "12.50".equals(text(home, com.fennovo.tradesdk.R.id.TradeMineCashWithdrawalTv))
                && "3.20".equals(text(home, com.fennovo.tradesdk.R.id.TradeMineWaitSettlementTv)));

        // the amount row opens my rebate with the sums
        ModuleScreens.tap(home.getWindow().getDecorView(), "可提现");
        Activity rebate = open(home);
        waitFor(rebate, () -> "12.50".equals(text(rebate, com.fennovo.tradesdk.R.id.TradeMyRebateTotalMoneyTv)));

        ModuleScreens.tap(home.getWindow().getDecorView(), "我的返现订单");
        Activity orders = open(home);
        shows(orders, "不锈钢保温杯 大容量 500ml");
        shows(orders, "每日坚果 混合果仁 30袋");

        // the nuts settled on the server: my rebate's 待结算 list, pulled down, lists nothing
        shows(rebate, "每日坚果 混合果仁 30袋");
        server.store().<List<Map<String, Object>>>data(UserSession.getUserId(), "trade_orders", CopyOnWriteArrayList::new)
                .forEach(kept -> kept.put("order_status", "已结算"));
        CommunityNewsTest.pull(rebate.getWindow().getDecorView(),
                ModuleScreens.find(rebate.getWindow().getDecorView(), "每日坚果 混合果仁 30袋"));
        waitFor(rebate, () -> ModuleScreens.find(rebate.getWindow().getDecorView(), "每日坚果") == null);
    }

    @Test
    public void aWithdrawalLowersTheBalanceByItsAmountToTheBoundAlipayAccount() throws Exception {
        // an account with no phone bound yet
        server.store().register(ModularIdCodec.encodeId("13800001913"), PasswordCrypto.encrypt("trade1913"))
                .info.put("phone_isactive", 0);
        TradeHomeActivity home = openTradeHome("13800001913", "trade1913");
        order("T1913A", "碎花雪纺连衣裙 夏季新款", "已结算", "12.50");
        mineTab(home);
        waitFor(home, () -> "12.50".equals(text(home, com.fennovo.tradesdk.R.id.TradeMineCashWithdrawalTv)));
        ModuleScreens.tap(home.getWindow().getDecorView(), "可提现");
        Activity rebate = open(home);
        waitFor(rebate, () -> "12.50".equals(text(rebate, com.fennovo.tradesdk.R.id.TradeMyRebateMoneyTv)));
        ModuleScreens.tap(rebate.getWindow().getDecorView(), "提现");
        Activity draw = open(rebate);
        // the amounts come first; 20 and more are over the balance
        waitFor(draw, () -> "10元".equals(text(draw, com.fennovo.tradesdk.R.id.TradeSelectMoney3Tv)));
        assertFalse(draw.findViewById(com.fennovo.tradesdk.R.id.TradeSelectMoney4Tv).isEnabled());
        assertFalse(shownWithId(draw.getWindow().getDecorView(), com.fennovo.tradesdk.R.id.TradeBindPhoneDlgOkTv));
        assertFalse(shownWithId(draw.getWindow().getDecorView(), com.fennovo.tradesdk.R.id.TradeNoCashOkTv));

        // no phone bound: 去绑定 binds one (phone, code, password); each bind screen closes handing RESULT_OK back
        ModuleScreens.tap(draw.getWindow().getDecorView(), "提现到支付宝");
        ModuleScreens.settle();
        ModuleScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去绑定");
        Intent toPhone = shadowOf(draw).getNextStartedActivity();
        Activity phone = Robolectric.buildActivity(TradeBindPhoneConfirmActivity.class, toPhone).setup().get();
        ((EditTextPlus) phone.findViewById(R.id.phoneNumber)).setInputEditText("13900001913");
        ModuleScreens.tap(phone.getWindow().getDecorView(), "下一步");
        waitFor(phone, () -> shadowOf(phone).peekNextStartedActivity() != null);
        Intent toCode = shadowOf(phone).getNextStartedActivity();
        Activity code = Robolectric.buildActivity(TradeBindPhoneCaptchaActivity.class, toCode).setup().get();
        AtomicReference<String> sms = server.store().data(ModularIdCodec.encodeId("13900001913"), "sms_code", AtomicReference::new);
        ((EditTextPlus) code.findViewById(R.id.captchaCode)).setInputEditText(sms.get());
        ModuleScreens.onScreen(code.findViewById(R.id.nextStep)).performClick();
        waitFor(code, () -> shadowOf(code).peekNextStartedActivity() != null);
        Intent toPassword = shadowOf(code).getNextStartedActivity();
        Activity password = Robolectric.buildActivity(TradeBindPhoneNewPasswordActivity.class, toPassword).setup().get();
        ((EditTextPlus) password.findViewById(R.id.newPassword)).setInputEditText("pay19130");
        ((EditTextPlus) password.findViewById(R.id.newPasswordConfirm)).setInputEditText("pay19130");
        ModuleScreens.onScreen(password.findViewById(R.id.finish)).performClick();
        waitFor(password, () -> "绑定成功".equals(ModuleScreens.lastToast()));
        assertTrue(password.isFinishing());
        shadowOf(code).receiveResult(toPassword, shadowOf(password).getResultCode(), null);
        assertTrue(code.isFinishing());
        shadowOf(phone).receiveResult(toCode, shadowOf(code).getResultCode(), null);
        assertTrue(phone.isFinishing());
        shadowOf(draw).receiveResult(toPhone, shadowOf(phone).getResultCode(), null);

        // the Alipay account's binding opens: a blank real name is refused, then it is bound
        Activity bind = open(draw);
        assertTrue(bind instanceof com.fennovo.tradesdk.module.bindzfb.TradeBindZfbActivity);
        field(bind, "支付宝账号").setText("pay1913@example.com");
        field(bind, "真实姓名").setText("  ");
        ModuleScreens.tap(bind.getWindow().getDecorView(), "确认绑定");
        waitFor(bind, () -> "请填写支付宝实名认证的姓名".equals(ModuleScreens.lastToast()));
        assertFalse(bind.isFinishing());
        field(bind, "真实姓名").setText("李四");
        ModuleScreens.tap(bind.getWindow().getDecorView(), "确认绑定");
        waitFor(bind, bind::isFinishing);
        assertEquals("pay1913@example.com", text(draw, com.fennovo.tradesdk.R.id.TradeDrawCashZfbAccountTv));

        ModuleScreens.onScreen(draw.findViewById(com.fennovo.tradesdk.R.id.TradeSelectMoney3Tv)).performClick();
        // the chosen amount marked, the one over the balance greyed, 立即提现 a button
        int unchosen = ((TextView) draw.findViewById(com.fennovo.tradesdk.R.id.TradeSelectMoney2Tv)).getCurrentTextColor();
        assertFalse(unchosen == ((TextView) draw.findViewById(com.fennovo.tradesdk.R.id.TradeSelectMoney3Tv)).getCurrentTextColor());
        assertFalse(unchosen == ((TextView) draw.findViewById(com.fennovo.tradesdk.R.id.TradeSelectMoney4Tv)).getCurrentTextColor());
        assertNotNull(draw.findViewById(com.fennovo.tradesdk.R.id.TradeDrawCashCommitTv).getBackground());
        ModuleScreens.tap(draw.getWindow().getDecorView(), "立即提现");
        waitFor(draw, () -> "2.50".equals(text(draw, com.fennovo.tradesdk.R.id.TradeDrawCashMoneyTv)));
        // 10 is now over the balance
        assertFalse(draw.findViewById(com.fennovo.tradesdk.R.id.TradeSelectMoney3Tv).isEnabled());
        ModuleScreens.onScreen(draw.findViewById(com.fennovo.tradesdk.R.id.TradeSelectMoney1Tv)).performClick();
        ModuleScreens.tap(draw.getWindow().getDecorView(), "立即提现");
        waitFor(draw, () -> "1.50".equals(text(draw, com.fennovo.tradesdk.R.id.TradeDrawCashMoneyTv)));

        Activity income = Robolectric.buildActivity(com.fennovo.tradesdk.module.income.TradeIncomeActivity.class,
                new Intent(home, com.fennovo.tradesdk.module.income.TradeIncomeActivity.class)).setup().get();
        shows(income, "10.00");
        // the two withdrawals' rows stand apart: the amount off the screen's edge, a gap under the first row's last line
        ViewGroup rows = income.findViewById(com.fennovo.tradesdk.R.id.TradeRebateIncomeListRlv);
        waitFor(income, () -> rows.getChildCount() == 2);
        View channel = rows.getChildAt(0).findViewById(com.fennovo.tradesdk.R.id.RebateGoodTitleTv);
        int[] amount = new int[2], under = new int[2], next = new int[2];
        rows.getChildAt(0).findViewById(com.fennovo.tradesdk.R.id.RebateGoodMoneyTv).getLocationOnScreen(amount);
        channel.getLocationOnScreen(under);
        rows.getChildAt(1).findViewById(com.fennovo.tradesdk.R.id.RebateGoodMoneyTv).getLocationOnScreen(next);
        assertTrue(amount[0] > 0 && next[1] > under[1] + channel.getHeight());
    }

    @Test
    public void aWithdrawalTappedWhileTheAmountsFailedToLoadLeavesTheScreenWorking() throws Exception {
        TradeHomeActivity home = openTradeHome("13800001917", "trade1917");
        order("T1917A", "不锈钢保温杯 大容量 500ml", "已结算", "12.50");
        mineTab(home);
        waitFor(home, () -> "12.50".equals(text(home, com.fennovo.tradesdk.R.id.TradeMineCashWithdrawalTv)));
        ModuleScreens.tap(home.getWindow().getDecorView(), "可提现");
        Activity rebate = open(home);
        waitFor(rebate, () -> "12.50".equals(text(rebate, com.fennovo.tradesdk.R.id.TradeMyRebateMoneyTv)));
        // the network gone while the withdrawal opens: its amounts fail to load, 立即提现 tapped all the same
        server.stop();
        Activity draw;
        try {
            ModuleScreens.tap(rebate.getWindow().getDecorView(), "提现");
            draw = open(rebate);
            waitFor(draw, () -> draw.findViewById(com.fennovo.tradesdk.R.id.HomeNoNetLl).isShown());
            ModuleScreens.tap(draw.getWindow().getDecorView(), "立即提现");
            assertFalse(draw.isFinishing());
        } finally {
            server.start();
        }
        // back online, 重新加载 lists the amounts
        ModuleScreens.onScreen(draw.findViewById(com.fennovo.tradesdk.R.id.HomeReloadTv)).performClick();
        waitFor(draw, () -> "10元".equals(text(draw, com.fennovo.tradesdk.R.id.TradeSelectMoney3Tv)));
    }

    @Test
    public void aCouponPageOpensAndARedPacketAndALotteryEntryAreKept() throws Exception {
        TradeHomeActivity home = openTradeHome("13800001914", "trade1914");
        shows(home, "饿了么");
        ModuleScreens.tap(home.getWindow().getDecorView(), "饿了么");
        Activity eleme = open(home);
        // its page's picture loaded in place of the loader
        waitFor(eleme, () -> ((ImageView) eleme.findViewById(com.fennovo.tradesdk.R.id.TradeElmBgIv)).getDrawable() != null);
        assertEquals(View.GONE, eleme.findViewById(com.fennovo.tradesdk.R.id.TradeLoadRl).getVisibility());
        ModuleScreens.onScreen(eleme.findViewById(com.fennovo.tradesdk.R.id.TradeElmBgIv));
        // its button opens the coupon's page once the coupon has come
        waitFor(eleme, () -> {
            ModuleScreens.tap(eleme.getWindow().getDecorView(), "去领取");
            return shadowOf(eleme).peekNextStartedActivity() != null;
        });
        Intent page = shadowOf(eleme).getNextStartedActivity();
        assertEquals("https://h5.ele.example/coupon", page.getStringExtra("showUrl"));
        // Meituan's coupon page, from the entrances too, with its picture
        ModuleScreens.tap(home.getWindow().getDecorView(), "美团外卖");
        Activity meituan = open(home);
        waitFor(meituan, () -> ((ImageView) meituan.findViewById(com.fennovo.tradesdk.R.id.TradeMeiTuanBgIv)).getDrawable() != null);
        ModuleScreens.onScreen(meituan.findViewById(com.fennovo.tradesdk.R.id.TradeMeiTuanBgIv));

        mineTab(home);
        ModuleScreens.settle();
        ModuleScreens.tap(home.getWindow().getDecorView(), "我的红包");
        Activity packets = open(home);
        shows(packets, "领取");
        ModuleScreens.tap(packets.getWindow().getDecorView(), "领取");
        shows(packets, "去提现");
        assertFalse(shownWithId(packets.getWindow().getDecorView(), com.fennovo.tradesdk.R.id.RedPacketDlgCommitTv));
        // kept: the list opened again shows it received
        ModuleScreens.tap(home.getWindow().getDecorView(), "我的红包");
        Activity again = open(home);
        shows(again, "去提现");

        // the home's banner opens the lottery
        ModuleScreens.tap(home.findViewById(com.fennovo.tradesdk.R.id.bottomLayout), "首页");
        ViewGroup banners = home.findViewById(com.fennovo.tradesdk.R.id.TradeTopBannerLl);
        waitFor(home, () -> banners.getChildAt(0) instanceof Banner);
        ViewGroup pages = (ViewGroup) ((Banner) banners.getChildAt(0)).getChildAt(0);
        waitFor(home, () -> pages.getChildCount() > 0);
        ModuleScreens.onScreen(pages.getChildAt(0)).performClick();
        Activity lottery = open(home);
        shows(lottery, "今日剩余1次抽奖机会");
        // the screens opened before (the coupon's pages) set aside: the next one is the draw's
        while (shadowOf(lottery).getNextStartedActivity() != null) {
        }
        ModuleScreens.onScreen(lottery.findViewById(com.fennovo.tradesdk.R.id.prizeBtn)).performClick();
        // the entry taken, the draw's result page opens with the entry's code
        waitFor(lottery, () -> shadowOf(lottery).peekNextStartedActivity() != null);
        ActivityController<LotteryDrawResultActivity> resultScreen = Robolectric.buildActivity(LotteryDrawResultActivity.class,
                shadowOf(lottery).getNextStartedActivity()).setup();
        Activity result = resultScreen.get();
        waitFor(result, () -> text(result, com.fennovo.tradesdk.R.id.tv_code_left) != null);
        String code = text(result, com.fennovo.tradesdk.R.id.tv_code_left);
        assertTrue(code, code.matches("\\d{8}"));
        // the page and the entry name the app, as the rebate module's other requests do
        for (Map<String, String> request : server.requests()) {
            if (request.get("path").matches(".*rebate_lottery/(page|attend)/")) {
                assertEquals(com.fennovo.tradesdk.utils.TradeManager.appName, request.get("appName"));
            }
        }
        // its video entry: the tips first; a video watched gives one more code, listed once the page is back
        ModuleScreens.tap(result.getWindow().getDecorView(), "看视频 再领一个抽奖码");
        ModuleScreens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去看视频");
        waitFor(result, () -> {
            // the video's own screen closed: the page comes back
            resultScreen.pause().resume();
            return String.valueOf(text(result, com.fennovo.tradesdk.R.id.tv_code_right)).matches("\\d{8}");
        });
        assertEquals(code, text(result, com.fennovo.tradesdk.R.id.tv_code_left));
        String second = text(result, com.fennovo.tradesdk.R.id.tv_code_right);
        com.fennovo.tradesdk.module.joinluckydraw.JoinLuckyDrawActivity.start(home);
        Activity lottery2 = open(home);
        shows(lottery2, "今日剩余0次抽奖机会");
        ModuleScreens.tap(lottery2.getWindow().getDecorView(), "抽奖记录");
        Activity records = open(lottery2);
        shows(records, "无线蓝牙耳机");
        // its 查看抽奖码 shows the same codes
        ModuleScreens.tap(records.getWindow().getDecorView(), "查看抽奖码");
        Activity codes = open(records);
        waitFor(codes, () -> code.equals(text(codes, com.fennovo.tradesdk.R.id.tv_code_left))
                && second.equals(text(codes, com.fennovo.tradesdk.R.id.tv_code_right)));
    }

    @Test
    public void eachShopsEntranceListsItsOwnGoodsAndAGoodsOpensByTheUsersRebateLink() throws Exception {
        TradeHomeActivity home = openTradeHome("13800001915", "trade1915");
        // the entrance, a goods of its list, the goods' page, a goods not in its list, a word its search finds
        String[][] shops = {
                {"京东省钱", "声波电动牙刷 京东自营", "https://item.jd.example/j2001.html", "大米 东北长粒香", "键盘", "机械键盘 青轴 104键"},
                {"拼多多省钱", "拖鞋 家用防滑 两双装", "https://mobile.pdd.example/goods/p3001", "不锈钢保温杯", "抽纸", "纸巾 抽纸 24包整箱"},
                {"唯品会返现", "羊毛围巾 秋冬款", "https://detail.vip.example/v5001.html", "不锈钢保温杯", "跑鞋", "运动跑鞋 轻量透气"},
                {"苏宁易购", "空气炸锅 4.5L 家用", "https://product.suning.example/s4001.html", "不锈钢保温杯", "水壶", "电热水壶 1.7L 不锈钢"}};
        for (String[] shop : shops) {
            shows(home, shop[0]);
            ModuleScreens.tap(home.getWindow().getDecorView(), shop[0]);
            Activity list = open(home);
            shows(list, shop[1]);
            assertNull(ModuleScreens.find(list.getWindow().getDecorView(), shop[3]));
            ModuleScreens.tap(list.getWindow().getDecorView(), shop[1]);
            waitFor(list, () -> shadowOf(list).peekNextStartedActivity() != null);
            assertEquals(shop[2] + "?rebate_uid=" + UserSession.getUserId(),
                    shadowOf(list).getNextStartedActivity().getStringExtra("showUrl"));
            // the shop's search box searches that shop
            ModuleScreens.tap(list.getWindow().getDecorView(), "搜索商品标题，领取优惠券");
            Activity search = open(list);
            ModuleScreens.settle();
            ((EditText) search.findViewById(com.fennovo.tradesdk.R.id.TradeSearchInputEt)).setText(shop[4]);
            ModuleScreens.tap(search.getWindow().getDecorView(), "搜索");
            shows(search, shop[5]);
        }
    }

    @Test
    public void thePromotionsTheTeachVideoAndForwardingOpenFromTheTradeHome() throws Exception {
        TradeHomeActivity home = openTradeHome("13800001916", "trade1916");
        // the first-order sale shows its first three goods, a tap opens them all under its tip
        View firstOrder = home.findViewById(com.fennovo.tradesdk.R.id.TradeSaleSsv);
        waitFor(home, () -> ModuleScreens.find(firstOrder, "碎花雪纺连衣裙 夏季新款") != null);
        assertNull(ModuleScreens.find(firstOrder, "每日坚果"));
        ModuleScreens.tap(firstOrder, "碎花雪纺连衣裙 夏季新款");
        Activity firstOrders = open(home);
        shows(firstOrders, "新人首单 券后价再返现");
        scrollsTo(firstOrders, "纯棉短袖T恤 男女同款");

        // the Taobao sale lists the goods of its categories
        shows(home, "淘宝特卖");
        ModuleScreens.tap(home.getWindow().getDecorView(), "淘宝特卖");
        Activity sale = open(home);
        shows(sale, "每日坚果 混合果仁 30袋");
        assertNull(ModuleScreens.find(sale.getWindow().getDecorView(), "不锈钢保温杯"));
        // 淘宝省钱 lists the goods of the categories its material stands for
        ModuleScreens.tap(home.getWindow().getDecorView(), "淘宝省钱");
        Activity taobao = open(home);
        shows(taobao, "不锈钢保温杯 大容量 500ml");
        assertNull(ModuleScreens.find(taobao.getWindow().getDecorView(), "每日坚果"));

        // the ride coupon page: its button opens the coupon's page once it has come, its share the QR code picture
        ModuleScreens.tap(home.getWindow().getDecorView(), "打车券");
        Activity didi = open(home);
        waitFor(didi, () -> {
            ModuleScreens.onScreen(didi.findViewById(com.fennovo.tradesdk.R.id.TradeBottomCommitTv)).performClick();
            return shadowOf(didi).peekNextStartedActivity() != null;
        });
        assertEquals("https://coupon.didi.example/ride", shadowOf(didi).getNextStartedActivity().getStringExtra("showUrl"));
        ModuleScreens.tap(didi.getWindow().getDecorView(), "分享赚钱");
        Activity qr = open(didi);
        assertEquals("http://img.trade.example/didi_wx.png", qr.getIntent().getStringExtra("qrCodeImg"));
        // forwarding the mini-app from its menu: no WeChat on the device
        ModuleScreens.tap(qr.findViewById(com.fennovo.tradesdk.R.id.sappMenu), "更多");
        ModuleScreens.settle();
        // the menu's dialog, whichever dialog came last
        org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(com.fennovo.tradesdk.R.id.forward) != null).reduce((a, b) -> b).get()
                .findViewById(com.fennovo.tradesdk.R.id.forward).performClick();
        waitFor(qr, () -> "请先下载微信".equals(ModuleScreens.lastToast()));
        // its picture, storage allowed, saved to the gallery
        shadowOf(qr.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ModuleScreens.tap(qr.getWindow().getDecorView(), "保存图片");
        waitFor(qr, () -> "图片已保存到相册".equals(ModuleScreens.lastToast()));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(qr.getContentResolver()).getInsertStatements().get(0).getUri());

        // the bottom bar's teach video plays in the player
        shows(home, "看视频，学会先领券再下单拿返现");
        int dialogs = ShadowDialog.getShownDialogs().size();
        ModuleScreens.onScreen(home.findViewById(com.fennovo.tradesdk.R.id.TradeBottomButtonIv)).performClick();
        Activity player = open(home);
        assertEquals("http://video.trade.example/teach/rebate.mp4", player.getIntent().getStringExtra("showUrl"));
        // the stand-in serves no video: once the player gives it up, its loader goes
        waitFor(player, () -> ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())
                .stream().noneMatch(android.app.Dialog::isShowing));
        ModuleScreens.onScreen(player.findViewById(com.fennovo.tradesdk.R.id.TradeVideoCloseIv)).performClick();
        assertTrue(player.isFinishing());
    }

    /** Whether a view of the id shows under the view. */
    static boolean shownWithId(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shownWithId(((ViewGroup) view).getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The start, signed in, and the detail tab's "购物返现" entry, which opens the trade home as this does. */
    static TradeHomeActivity openTradeHome(String phone, String password) throws Exception {
        MainActivity main = StartFlow.startAsNewUser();
        StartFlow.signIn(server, phone, password);
        TradeHomeActivity.startShowTeachDlg(main, 0);
        TradeHomeActivity home = (TradeHomeActivity) open(main);
        // the screens of the start stay behind it: the waits for a screen opened next see only new ones
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        return home;
    }

    /** The bottom bar's 我的 tapped. */
    static void mineTab(TradeHomeActivity home) {
        ModuleScreens.tap(home.findViewById(com.fennovo.tradesdk.R.id.bottomLayout), "我的");
    }

    /** The input under its label on the screen, shown. */
    static EditText field(Activity activity, String label) {
        View shown = ModuleScreens.find(activity.getWindow().getDecorView(), label);
        ViewGroup row = (ViewGroup) shown.getParent();
        return (EditText) ModuleScreens.onScreen(row.getChildAt(row.indexOfChild(shown) + 1));
    }

    /** An order the user made on the shop's site, as the rebate server learns of it. */
    static void order(String id, String desc, String status, String rebate) {
        List<Map<String, Object>> orders = server.store().data(UserSession.getUserId(), "trade_orders", CopyOnWriteArrayList::new);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("trade_id", id);
        order.put("order_desc", desc);
        order.put("order_img", "http://img.trade.example/" + id + ".png");
        order.put("order_status", status);
        order.put("platform_desc", "淘宝");
        order.put("price_desc", "实付¥39.90");
        order.put("paid_price", "39.90");
        order.put("return_money", rebate);
        order.put("order_platform", 0);
        order.put("order_time", "2026-12-01 10:00");
        order.put("is_return_cash", "返现" + rebate + "元");
        order.put("settlement_time", "2026-12-10");
        orders.add(order);
    }

    /** The text the screen's view of the id shows. */
    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : String.valueOf(view.getText());
    }

    /** Waits until the screen shows a text starting with the text. */
    static void shows(Activity activity, String text) throws InterruptedException {
        waitFor(activity, () -> ModuleScreens.find(activity.getWindow().getDecorView(), text) != null);
    }

    /** Waits until the screen shows the text on the screen, its lists scrolled down a page at a time as a user would. */
    static void scrollsTo(Activity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        waitFor(activity, () -> {
            if (ModuleScreens.find(root, text) != null) {
                return true;
            }
            scrollLists(root);
            return false;
        });
        ModuleScreens.onScreen(ModuleScreens.find(root, text));
    }

    private static void scrollLists(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            view.scrollBy(0, view.getHeight() / 2);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Runs the looper and frames until the condition holds (answers come on the main thread). */
    static void waitFor(Activity activity, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ModuleScreens.settle();
            Thread.sleep(50);
        }
        if (!condition.getAsBoolean()) {
            fail(activity.getClass().getSimpleName() + " shows " + ModuleScreens.texts(activity.getWindow().getDecorView()));
        }
    }

    /** The screen the activity started last, as the system would bring it up. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return (Activity) Robolectric.buildActivity((Class) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
