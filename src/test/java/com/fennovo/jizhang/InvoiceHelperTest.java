package com.fennovo.jizhang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.invoice.helper.databinding.SharkInvoiceAddFragmentBinding;
import com.fennovo.invoice.helper.databinding.SharkInvoiceHomeFragmentBinding;
import com.fennovo.invoice.helper.module.add.InvoiceAddFragment;
import com.fennovo.invoice.helper.module.about.InvoiceAboutFragment;
import com.fennovo.invoice.helper.module.detail.InvoiceDetailFragment;
import com.fennovo.invoice.helper.module.home.InvoiceHomeFragment;
import com.fennovo.invoice.helper.module.home.SharkInvoiceHomeActivity;

import java.util.List;

import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.sapp.common.SappBottomDialog;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job: keep invoice titles on the invoice server, from the helper's screen, signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InvoiceHelperTest {

    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The signed-in user is kept in static fields, which outlive the test: signed out for the tests after it. */
    @After
    public void signOut() {
        UserSession.clearUserInfo();
        UserSession.resetLoginState();
        UserSession.detach();
    }

    @Test
    public void twoTitlesAddedAndOneEditedAreListed() throws Exception {
        StartFlow.startAsNewUser();
        StartFlow.signIn(server, "13800000077", "invoice77");
        SharkInvoiceHomeActivity home = Robolectric.buildActivity(SharkInvoiceHomeActivity.class).setup().get();
        ModuleScreens.settle();
        InvoiceHomeFragment list = home.findFragment(InvoiceHomeFragment.class);
        RecyclerView rows = ((SharkInvoiceHomeFragmentBinding) DataBindingUtil.getBinding(list.getView())).invoiceListView;
        // the helper's binding mapper names a variable by its BR id
        assertEquals("invoiceInfo", new com.fennovo.invoice.helper.DataBinderMapperImpl()
                .convertBrIdToString(com.fennovo.invoice.helper.BR.invoiceInfo));

        // an empty title is refused by the form before anything is sent
        InvoiceAddFragment form = openAddForm(home, list);
        form.mBinding.saveBtn.performClick();
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        ModuleScreens.settle();

        add(home, list, "某某科技有限公司", "91110000MA01");
        add(home, list, "另一家贸易公司", "91310000MA02");
        StartFlow.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        ModuleScreens.settle();
        assertTrue(ModuleScreens.texts(rows).containsAll(List.of("某某科技有限公司", "91110000MA01", "另一家贸易公司")));

        // the first title's detail, then its edit form filled with it
        ModuleScreens.tap(rows, "某某科技有限公司");
        InvoiceDetailFragment detail = home.findFragment(InvoiceDetailFragment.class);
        // its rows name their values: 税号 beside the tax number
        View taxId = ModuleScreens.onScreen(ModuleScreens.find(detail.getView(), "91110000MA01"));
        assertEquals("税号", String.valueOf(((TextView) ((ViewGroup) taxId.getParent()).getChildAt(0)).getText()));
        ModuleScreens.tap(detail.getView(), "编辑");
        InvoiceAddFragment edit = home.findFragment(InvoiceAddFragment.class);
        ModuleScreens.settle();
        assertEquals("91110000MA01", edit.mBinding.taxID.getText().toString());
        edit.mBinding.companyName.setText("某某科技股份有限公司");
        edit.mBinding.saveBtn.performClick();
        // back on the detail, which shows the edit; then the list, reloaded from the server
        StartFlow.waitFor(() -> ModuleScreens.texts(detail.getView()).contains("某某科技股份有限公司"));
        home.onBackPressed();
        StartFlow.waitFor(() -> ModuleScreens.texts(rows).contains("某某科技股份有限公司"));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(!ModuleScreens.texts(rows).contains("某某科技有限公司"));

        // shared from its detail: with no WeChat on the device the helper says so; then the about page from the menu
        ModuleScreens.tap(rows, "另一家贸易公司");
        InvoiceDetailFragment other = home.findFragment(InvoiceDetailFragment.class);
        ModuleScreens.tap(other.getView(), "分享");
        assertEquals("请先下载微信", ShadowToast.getTextOfLatestToast());
        other.getView().findViewById(com.fennovo.sapp.common.R.id.sappMenu).performClick();
        ModuleScreens.settle();
        SappBottomDialog menu = (SappBottomDialog) other.getChildFragmentManager().findFragmentByTag("SappBottomDialog");
        ModuleScreens.tap(menu.getDialog().getWindow().getDecorView(), "关于发票助手");
        ModuleScreens.settle();
        InvoiceAboutFragment about = home.findFragment(InvoiceAboutFragment.class);
        assertTrue(ModuleScreens.texts(about.getView()).contains("支持发票信息的编辑、分享和保存，方便以后的发票填写"));
    }

    private static InvoiceAddFragment openAddForm(SharkInvoiceHomeActivity home, InvoiceHomeFragment list) {
        ModuleScreens.tap(list.getView(), "添加发票抬头");
        InvoiceAddFragment form = home.findFragment(InvoiceAddFragment.class);
        ModuleScreens.settle();
        return form;
    }

    private static void add(SharkInvoiceHomeActivity home, InvoiceHomeFragment list, String title, String taxId)
            throws InterruptedException {
        InvoiceAddFragment form = openAddForm(home, list);
        SharkInvoiceAddFragmentBinding binding = form.mBinding;
        binding.companyName.setText(title);
        binding.taxID.setText(taxId);
        binding.saveBtn.performClick();
        // saved on the server, the form closes and the list shows again
        StartFlow.waitFor(() -> form.isRemoving() || !form.isAdded());
        ModuleScreens.settle();
        assertTrue(list.isVisible());
    }
}
