/*
 * Table view that shows a draw's name, time, optional chosen code, and the user's codes laid out
 * two per row. Both constructors inflate the child layout into this view and cache its children.
 * Callers chain setData to store values and then render to push them into the views. render
 * rebuilds the code rows each time it is called.
 */
package com.fennovo.tradesdk.module.lotterydraw;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fennovo.tradesdk.R;

import java.util.ArrayList;

public class LotteryDrawResultCodeLayout extends TableLayout {

    private TextView nameView;
    private TextView timeView;
    private LinearLayout selectedCodeLayout;
    private TextView selectedCodeView;
    private TableLayout myCodeTable;

    /**
     * Cached in initViews and used by createRow for each table row.
     */
    private LayoutInflater inflater;

    private String name = "";
    private String time = "";
    private String selectedCode = "";
    /**
     * Stays null until setData receives a non-null list; render treats null as zero codes.
     */
    private ArrayList<String> codes;

    public LotteryDrawResultCodeLayout(Context context) {
        super(context);
        initViews();
    }

    public LotteryDrawResultCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(getContext());

        inflate(getContext(), R.layout.lottery_draw_result_code_layout, this);

        nameView = findViewById(R.id.tv_name);
        timeView = findViewById(R.id.tv_time);
        selectedCodeLayout = findViewById(R.id.ll_selected_code);
        selectedCodeView = findViewById(R.id.tv_selected_code);
        myCodeTable = findViewById(R.id.tl_my_code);
    }

    private View createRow(String left, String right) {
        // Inflated without a parent; the caller adds the row to the table.
        View row = inflater.inflate(R.layout.lottery_draw_result_code_table_raw, null, false);
        ((TextView) row.findViewById(R.id.tv_code_left)).setText(left);
        ((TextView) row.findViewById(R.id.tv_code_right)).setText(right);
        return row;
    }

    public void render() {
        nameView.setText(name);
        timeView.setText(time);

        // Null or empty hides the whole chosen-code section, not just its text.
        if (TextUtils.isEmpty(selectedCode)) {
            selectedCodeLayout.setVisibility(GONE);
        } else {
            selectedCodeLayout.setVisibility(VISIBLE);
            selectedCodeView.setText(selectedCode);
        }

        // Clearing first keeps repeated render calls from stacking duplicate rows.
        myCodeTable.removeAllViews();
        int size = codes == null ? 0 : codes.size();
        // Row count rounds up. Five codes give 5/2 + 1 = 3 rows, pairing (0,1), (2,3) and (4,"").
        int rows = size / 2 + (size % 2 > 0 ? 1 : 0);
        for (int i = 0; i < rows; i++) {
            String left = codes.get(2 * i);
            int rightIndex = 2 * i + 1;
            // When the count is odd, the last row's right cell gets an empty string.
            String right = rightIndex >= size ? "" : codes.get(rightIndex);

            myCodeTable.addView(createRow(left, right));
        }
    }

    public LotteryDrawResultCodeLayout setData(String name, String time, String choseCode,
                                               ArrayList<String> codes) {
        if (name != null) {
            this.name = name;
        } else {
            this.name = "";
        }

        if (time != null) {
            this.time = time;
        } else {
            this.time = "";
        }

        // A null list keeps whatever codes were set before, unlike name and time, which reset to
        // "".
        if (codes != null) {
            this.codes = codes;
        }

        // Stored as given, including null; render hides the section in that case.
        this.selectedCode = choseCode;
        return this;
    }
}
