/*
 * Entry screen for lottery draw codes, chosen by intent extras. All three launch methods put the
 * activity and period ids. launchRecord also sets show_record with name, time and status.
 * launchWithCashAmount adds an amount for the result fragment. onCreate finishes at once if either
 * id is missing. Otherwise it starts the record detail fragment when show_record is set, or the
 * result fragment, tagged "LotteryDrawResult", when it is not.
 */
package com.fennovo.tradesdk.module.lotterydraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class LotteryDrawResultActivity extends TradeSappBaseActivity {

    public static void launch(Context context, int activityId, int periodId) {
        Intent intent = new Intent(context, LotteryDrawResultActivity.class);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("period_id", periodId);
        context.startActivity(intent);
    }

    /**
     * The amount is passed on to LotteryDrawResultFragment. A plain launch() leaves it absent,
     * which onCreate reads as 0.
     */
    public static void launchWithCashAmount(Context context, int activityId, int periodId,
                                            double cashDialogAmount) {
        Intent intent = new Intent(context, LotteryDrawResultActivity.class);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("period_id", periodId);
        intent.putExtra("cash_dialog_amount", cashDialogAmount);
        context.startActivity(intent);
    }

    public static void launchRecord(Context context,
                                    String name,
                                    String time,
                                    int activityId,
                                    int periodId,
                                    int status) {
        Intent intent = new Intent(context, LotteryDrawResultActivity.class);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("period_id", periodId);

        intent.putExtra("name", name);
        intent.putExtra("time", time);
        intent.putExtra("status", status);

        // This flag alone picks the record detail page over the result page in onCreate.
        intent.putExtra("show_record", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleWithBack("抽奖码", true);
        int activityId = getIntent().getIntExtra("activity_id", -1);
        int periodId = getIntent().getIntExtra("period_id", -1);
        // -1 is the default for an absent extra, so an intent lacking either id closes the screen
        // without showing anything.
        if (activityId == -1 || periodId == -1) {
            finish();
        } else {
            if (getIntent().getBooleanExtra("show_record", false)) {
                startFragment(LotteryDrawRecordDetailFragment
                        .newInstance(activityId,
                                periodId,
                                getIntent().getStringExtra("name"),
                                getIntent().getStringExtra("time"),
                                getIntent().getIntExtra("status", 0)));
            } else {
                // Reads 0 when the intent came from launch() rather than launchWithCashAmount.
                double amount = getIntent().getDoubleExtra("cash_dialog_amount", 0);
                startFragment(LotteryDrawResultFragment.newInstance(
                        activityId, periodId, getIntent().getBooleanExtra("show_video", false),
                        amount), "LotteryDrawResult");
            }
        }
    }
}
