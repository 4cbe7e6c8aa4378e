/*
 * Screen that hosts a single FamilyCalendarFragment and passes activity results on to it.
 */
package com.fennovo.jizhang.family.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.family.base.FamilyBaseActivity;
import com.fennovo.jizhang.utils.SoftKeyboardResizer;

public class FamilyCalendarActivity extends FamilyBaseActivity {

    FamilyCalendarFragment calendarFragment;

    /**
     * Looks up the fragment by its tag first, so a recreated activity reuses the restored fragment
     * instead of adding a second one.
     */
    private void initFragment() {
        calendarFragment = (FamilyCalendarFragment) getSupportFragmentManager().findFragmentByTag("calendar");
        if (calendarFragment != null) {
            return;
        }
        calendarFragment = new FamilyCalendarFragment();

        // commitAllowingStateLoss lets the add go through even after the state has been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, calendarFragment, "calendar")
                .commitAllowingStateLoss();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, FamilyCalendarActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once onCreate has found or created the fragment.
        if (calendarFragment != null) {
            calendarFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftKeyboardResizer.attach(findViewById(android.R.id.content));

        initFragment();
    }
}
