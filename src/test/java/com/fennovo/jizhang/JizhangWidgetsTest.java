/*
 * Checks that a SimpleFragmentPagerAdapter, subclassed in place with a single page, adds that
 * page's fragment and attaches its view when it is set on a ViewPager inside a plain
 * FragmentActivity.
 */
package com.fennovo.jizhang;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fennovo.jizhang.common.base.adapter.SimpleFragmentPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Shared widgets and adapters, used the way a screen uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JizhangWidgetsTest {

    /** A pager page from a SimpleFragmentPagerAdapter subclass is added through the screen's fragment manager and shows. */
    @Test
    public void aSimpleFragmentPagerAdapterPageShowsInItsPager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A generated id gives the pager a real container id, under which the page fragment is
        // added.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Fragment page = new Fragment(R.layout.sk_widget_loading);
        pager.setAdapter(new SimpleFragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Fragment getItem(int position) {
                // The same fragment instance is returned every time, so the check below can
                // inspect exactly what the pager added.
                return page;
            }
        });
        // The adapter's fragment transaction runs on the main looper, and idling executes it so
        // the page is added and its view attached before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isAdded() && page.getView() != null && page.getView().getParent() != null);
    }
}
