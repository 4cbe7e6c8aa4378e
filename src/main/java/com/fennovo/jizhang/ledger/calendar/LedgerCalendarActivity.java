/*
 * Hosts one LedgerCalendarFragment, tagged "calendar", in fragment_container. onCreate sets the
 * content view and attaches SoftKeyboardResizer to the android.R.id.content view. It then looks
 * the fragment up by tag, so one restored after recreation is reused instead of a second being
 * added. onActivityResult hands every result on to that fragment, and start launches this screen
 * from any Context.
 */
package com.fennovo.jizhang.ledger.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity;
import com.fennovo.jizhang.utils.SoftKeyboardResizer;

public class LedgerCalendarActivity extends LedgerAppletBaseActivity {
    LedgerCalendarFragment calendarFragment;

    /**
     * 将Fragment动态加载到Activity中
     */
    private void addCalendarFragment() {
        calendarFragment = new LedgerCalendarFragment();
        FragmentManager fm = getSupportFragmentManager();
        // commitAllowingStateLoss does not throw when state is already saved; a transaction lost
        // that way is simply not restored.
        fm.beginTransaction()
                .add(R.id.fragment_container, calendarFragment, "calendar")
                .commitAllowingStateLoss();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LedgerCalendarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; the fragment itself acts only on RESULT_OK with request code
        // 110.
        if (null != calendarFragment) {
            calendarFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493161);
        SoftKeyboardResizer.attach(findViewById(android.R.id.content));
        calendarFragment = (LedgerCalendarFragment) getSupportFragmentManager().findFragmentByTag("calendar");
        if (calendarFragment == null) {
            addCalendarFragment();
        }
    }
}
