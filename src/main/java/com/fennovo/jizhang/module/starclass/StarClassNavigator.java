/*
 * Static helpers that open the star-class screen through an implicit deep-link intent and open the
 * course and course-purchase screens with a fixed title string. Only the two methods that receive
 * or detect an Activity apply the bottom-to-top enter transition.
 */
package com.fennovo.jizhang.module.starclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fennovo.course.module.coursebuy.CourseBuySappActivity;
import com.fennovo.course.module.main.MainActivity;
import com.fennovo.invoice.helper.R;

public class StarClassNavigator {

    public static void openStarClass(Context mContext) {
        Intent intent = new Intent();
        intent.setAction("com.fennovo.jizhang.VIEW");
        intent.setData(Uri.parse("shark://jizhang/star_class"));
        // NEW_TASK lets a non-Activity context start the screen; SINGLE_TOP reuses an instance
        // already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        if (mContext instanceof Activity) {
            ((Activity) mContext).overridePendingTransition(R.anim.sapp_bottom_to_top_in, R.anim.sapp_fade_out);
        }
    }

    /**
     * courseId must be a decimal integer string, because Integer.valueOf throws
     * NumberFormatException on anything else, including null.
     */
    public static void openMainCourse(Activity activity, String courseId) {
        MainActivity.Companion.start(activity, Integer.valueOf(courseId), "小白理财训练营");
        activity.overridePendingTransition(R.anim.sapp_bottom_to_top_in, R.anim.sapp_fade_out);
    }

    public static void openCourseBuy(Context activity, String courseId) {
        CourseBuySappActivity.Companion.start(activity, courseId, "小白理财训练营", true);
    }


}
