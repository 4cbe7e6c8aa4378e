/*
 * Form for binding an Alipay account. Two EditTexts feed a commit button that is enabled only
 * while both hold text, and a click hands name and account to BindZfbPresenter, which calls back
 * through TradeAuthView. onViewCreated fixes the order: presenter, then view lookup and watchers,
 * then prefill from the tbkUserBean argument, then fold-aware padding. On success onAuthComplete
 * logs the event, posts an AlipayAccountEvent, sets result 10001 on the activity and finishes it.
 */
package com.fennovo.tradesdk.module.bindzfb;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.TbkUserBean;
import com.fennovo.tradesdk.event.AlipayAccountEvent;
import com.fennovo.tradesdk.view.TradeAuthView;

import org.greenrobot.eventbus.EventBus;

public class TradeBindZfbFragment extends TradeBaseFragment implements TradeAuthView, View.OnClickListener {
    /**
     * Created in onViewCreated; onClick relies on it existing before the commit button can be
     * pressed.
     */
    private BindZfbPresenter presenter;
    private TbkUserBean tbkUserBean;
    private View rootLl;

    private EditText accountEt;
    private EditText nameEt;
    private TextView commitTv;

    /**
     * Resets tbkUserBean first, so missing arguments or a missing entry leave it null rather than
     * holding a previous value.
     */
    private void loadArguments() {
        tbkUserBean = null;
        Bundle args = getArguments();
        if (args != null) {
            tbkUserBean = (TbkUserBean) args.getSerializable("tbkUserBean");
        }
    }

    /**
     * Both watchers act only after each change, recomputing the button state from the two fields.
     */
    private void addTextWatchers() {
        accountEt.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        updateCommitEnabled();
                    }
                }
        );
        nameEt.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        updateCommitEnabled();
                    }
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.fennovo.tradesdk.R.layout.fragment_trade_bindzfb, container, false);
    }

    @Override
    protected void loadData2() {

    }

    public static TradeBindZfbFragment newInstance() {
        return new TradeBindZfbFragment();
    }

    private void updatePadding() {
        // On foldable displays the root gets the sk_fold_margin dimension as left and right
        // padding; elsewhere padding is reset to zero, so the change reverses when the display
        // state flips back.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int margin = getResources().getDimensionPixelSize(com.fennovo.tradesdk.R.dimen.sk_fold_margin);
            rootLl.setPadding(margin, 0, margin, 0);

        } else {
            rootLl.setPadding(0, 0, 0, 0);

        }
    }



    private void updateCommitEnabled() {
        String account = accountEt.getText().toString();
        String name = nameEt.getText().toString();
        // Only empty strings block the button; whitespace counts as input, so a name of one space
        // with any account enables it.
        if (!account.equals("") && !name.equals("")) {
            commitTv.setEnabled(true);
        } else {
            commitTv.setEnabled(false);
        }
    }

    private void restoreInput() {
        loadArguments();
        // Without a bean neither field gets text and no watcher fires, so the explicit
        // updateCommitEnabled below is what disables the button.
        if (tbkUserBean != null) {
            accountEt.setText(tbkUserBean.getAlp_account());
            // Moves the cursor to the end of the prefilled text.
            accountEt.setSelection(accountEt.getText().toString().length());
            nameEt.setText(tbkUserBean.getAlp_username());
            nameEt.setSelection(nameEt.getText().toString().length());
        }
        updateCommitEnabled();
    }

    public void bindViews(View view) {
        rootLl = view.findViewById(com.fennovo.tradesdk.R.id.rootLl);
        accountEt = view.findViewById(com.fennovo.tradesdk.R.id.TradeZfbAccoutEt);
        nameEt = view.findViewById(com.fennovo.tradesdk.R.id.TradeZfbNameEt);
        // Watchers are attached before commitTv is found; this works because no text changes until
        // restoreInput runs after bindViews returns.
        addTextWatchers();
        commitTv = view.findViewById(com.fennovo.tradesdk.R.id.TradeBindZfbCommitTv);
        commitTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.fennovo.tradesdk.R.id.TradeBindZfbCommitTv) {
            String account = accountEt.getText().toString();
            String name = nameEt.getText().toString();
            // The presenter takes name first, then account, the reverse of the order the fields
            // are read here.
            presenter.bindAccount(name, account);
        }
    }

    @Override
    public void onFinish() {
        getActivity().finish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new BindZfbPresenter(getContext(), this);
        bindViews(view);
        restoreInput();
        updatePadding();
    }

    @Override
    public void onAuthComplete() {
        Analytics.onEventLabel(getContext(),"bindAlipaySuccess_SQ","绑定支付宝成功_省钱");

        String account = accountEt.getText().toString();
        String name = nameEt.getText().toString();
        // The event carries the account and name read from the fields at success time, plus the
        // fixed value "1", so edits made while the request was pending are included.
        AlipayAccountEvent alipayAccountEvent = new AlipayAccountEvent(account,name,"1");
        EventBus.getDefault().post(alipayAccountEvent);
        // 10001 is a custom code, not RESULT_OK, so a caller using launchForResult must test for
        // 10001.
        getActivity().setResult(10001);
        onFinish();
    }
}
