/*
 * Shows one year's bill: a summary view with expenses, income and surplus, and a table with one
 * row per month. The year travels in the fragment arguments written by newInstance. onAttach
 * builds the presenter from the app's account DAO, and onViewCreated looks up the views.
 * onActivityCreated, which the lifecycle runs after onViewCreated, passes the year to the summary
 * view and asks the presenter for data, which comes back through showSummary and showMonthList.
 * onDestroy hands the context to the presenter's destroy.
 */
package com.fennovo.jizhang.module.bill;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.base.BaseFragment;
import com.fennovo.jizhang.db.dao.AccountDao;
import com.fennovo.jizhang.util.AmountFormatter;
import com.fennovo.jizhang.util.DateUtils;
import com.fennovo.jizhang.module.subviews.bill.BillItemView;

import java.util.HashMap;
import java.util.Map;

public class BillDetailFragment extends BaseFragment implements BillContract.DetailView {
	
	/**
	 * Stores the year under the "year" key that getYear reads back; keeping it in arguments lets
	 * it survive the fragment being recreated.
	 */
	public static BillDetailFragment newInstance(String year) {
		BillDetailFragment fragment = new BillDetailFragment();
        Bundle args = new Bundle();
        args.putString("year", year);
        fragment.setArguments(args);
        return fragment;
    }

    BillContract.DetailPresenter presenter;
	
	BillItemView summaryView;
	TableLayout monthTable;
	
	private String getYear() {
		// Without arguments, for example when built without newInstance, the year is the empty
		// string.
		return (getArguments() != null)? (getArguments().getString("year")):"";
	}
	
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AccountDao accountDao = AccountApp.get(context).getAccountDao();
        presenter = new BillDetailPresenter(accountDao, this);
    }
	
    @Nullable
	@Override
	public View onCreateView(
			LayoutInflater inflater, 
			@Nullable ViewGroup container, 
			@Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.sk_fragment_bill_detail, container, false);
	}
	
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // summaryView is only set in onViewCreated, so this must not move earlier in the
        // lifecycle.
        summaryView.setYear(getYear());
        presenter.loadSummary(getYear());
        presenter.loadMonthList(getYear());
    }
	
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        summaryView = (BillItemView) view.findViewById(R.id.billItemView);
        monthTable = (TableLayout) view.findViewById(R.id.tableLayout);
    }
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.destroy(getContext());
	}
	
	@Override
	public void showSummary(Map<String, String> summaryMap) {
		// A missing key yields null, which goes to the setters unchanged; addMonthRow instead
		// turns null into "0.00".
		String expenses = summaryMap.get("expenses");
		String income = summaryMap.get("income");
		String surplus = summaryMap.get("surplus");

		summaryView.setExpenses(expenses);
		summaryView.setIncome(income);
		summaryView.setSurplus(surplus);
	}

	private void addMonthRow(String month, String expenses, String income, String surplus) {
		// Inflated with no parent and appended to monthTable below, so each call adds a row and a
		// second showMonthList call would duplicate the table.
		TableRow item = (TableRow) View.inflate(getContext(), R.layout.sk_subview_bill_table_row, null);
		TextView monthView = (TextView) item.findViewById(R.id.month);
		TextView expensesView = (TextView) item.findViewById(R.id.expenses);
		TextView incomeView = (TextView) item.findViewById(R.id.income);
		TextView surplusView = (TextView) item.findViewById(R.id.surplus);

		// The month key gets the "月" suffix, so a key of "3" is shown as "3月".
		monthView.setText(month + "月");
		// A null amount is shown as "0.00" before it goes to AmountFormatter with the arguments 15
		// and 12.
		expensesView.setText(AmountFormatter.formatAmount((expenses == null ? "0.00" : expenses), 15, 12));
		incomeView.setText(AmountFormatter.formatAmount((income == null ? "0.00" : income), 15, 12));
		surplusView.setText(AmountFormatter.formatAmount((surplus == null ? "0.00" : surplus), 15, 12));

		monthTable.addView(item);
		Log.d("liming", "month:" + month);
	}

	@Override
	public void showMonthList(Map<String, Map<String, String>> monthMap) {
		// With no data, show the current month with zero amounts
		if (monthMap.isEmpty()) {
			// Writes the placeholder into the caller's map, so the presenter must pass a mutable
			// map.
			String month = DateUtils.formatMonth(System.currentTimeMillis());
			Map<String, String> map = new HashMap<>();
			map.put("expenses", "0.00");
			map.put("income", "0.00");
			map.put("surplus", "0.00");
			monthMap.put(month, map);
		}

		Log.d("liming", "setMonthList:monthMap=" + monthMap);
		// Rows are added in the map's iteration order, so their order depends on the map type the
		// presenter supplies.
		for (Map.Entry<String, Map<String, String>> entry : monthMap.entrySet()) {
			String month = entry.getKey();
			Map<String, String> map = entry.getValue();

			String expenses = map.get("expenses");
			String income = map.get("income");
			String surplus = map.get("surplus");
			addMonthRow(month, expenses, income, surplus);
		}
	}

}
