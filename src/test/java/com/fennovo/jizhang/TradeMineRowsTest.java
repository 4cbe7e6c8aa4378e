package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Shopping rebates' mine tab, signed in, from the detail tab's entry: the rebate reminder's guide, and the
 * recommendations turned off taking the home's recommended tab away. Its screens stay alive: a class of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TradeMineRowsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TradeTest.server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TradeTest.server.stop();
    }

    @Test
    public void theReminderShowsItsGuideAndRecommendationsOffTakeTheHomesRecommendedTabAway() throws Exception {
        TradeHomeActivity home = TradeTest.openTradeHome("13800001914", "trade1914");
        TradeTest.shows(home, "猜你喜欢");
        TradeTest.mineTab(home);
        // the rows on the screen, the clipboard switch by its word
        ModuleScreens.onScreen(ModuleScreens.find(home.getWindow().getDecorView(), "我的返现订单"));
        ModuleScreens.onScreen(ModuleScreens.find(home.getWindow().getDecorView(), "识别剪贴板中的商品链接")).performClick();
        assertTrue(((SwitchCompat) home.findViewById(R.id.tradeClipSwitch)).isChecked());

        // the reminder's guide picture, from the resource server, shows in place of the loading
        ModuleScreens.tap(home.getWindow().getDecorView(), "返现到账提醒");
        Activity reminder = TradeTest.open(home);
        TradeTest.waitFor(reminder, () -> ((ImageView) reminder.findViewById(R.id.TradeOrderRemindBgIv)).getDrawable() != null);
        assertEquals(View.GONE, reminder.findViewById(R.id.TradeLoadRl).getVisibility());
        ModuleScreens.onScreen(reminder.findViewById(R.id.TradeOrderRemindBgIv));
        ModuleScreens.onScreen(ModuleScreens.find(reminder.getWindow().getDecorView(), "关注公众号"));
        assertFalse(ModuleScreens.texts(reminder.getWindow().getDecorView()).contains("加载失败，点击重试"));

        // recommendations off: back on the home, its tabs start after the recommended one
        ModuleScreens.tap(home.getWindow().getDecorView(), "个性化推荐管理");
        Activity likes = TradeTest.open(home);
        ModuleScreens.onScreen(ModuleScreens.find(likes.findViewById(R.id.tradeClipSwitch), "个性化推荐")).performClick();
        ModuleScreens.tap(home.findViewById(R.id.bottomLayout), "首页");
        TradeTest.waitFor(home, () -> ModuleScreens.find(home.getWindow().getDecorView(), "猜你喜欢") == null);
        TradeTest.shows(home, "爆品推荐");
    }
}
