/*
 * Shows a floating image ad pinned to the bottom-right corner of a given container, and limits how
 * often it appears with a close counter kept in shared preferences. show checks VIP status, the
 * globally loaded SharkAd.suspendedAdItem and the counter before handing off to showInternal.
 * showInternal builds a SuspendedView, tags it and adds it to the parent. Each press of the close
 * button hides the view and raises the counter, so later show calls eventually return false;
 * removeAdView finds the view by the same tag.
 */
package com.fennovo.ad.suspended;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fennovo.ad.SharkAd;

@Deprecated
public class SuspendedAd {

    /**
     * Preferences file and key for the close counter; a missing key reads as 1.
     */
    private static final String suspended_ad_pref ="suspended_ad_pref";
    private static final String suspended_ad_times ="suspended_ad_times";

    public interface OnSuspendedAdListener extends SuspendedView.OnAdClickListener, SuspendedView.OnCloseBtnClickListener{

    }

    private static int getTimes(Context context){
        return context.getSharedPreferences(suspended_ad_pref,Context.MODE_PRIVATE).getInt(suspended_ad_times,1);
    }


    /**
     * Removes the view that showInternal added, found by its "suspendedView" tag; does nothing
     * when the parent holds no such view.
     */
    public static void removeAdView(ViewGroup parent){
        View viewWithTag = parent.findViewWithTag("suspendedView");
        if(viewWithTag!=null){
            parent.removeView(viewWithTag);
        }
    }

    private static void saveTimes(Context context,int times){
        context.getSharedPreferences(suspended_ad_pref,Context.MODE_PRIVATE).edit().putInt(suspended_ad_times,times).apply();
    }

    /**
     * 显示悬浮广告
     */
    public static boolean show(Activity activity, ViewGroup parent, int bottomMargin, int rightMargin, final OnSuspendedAdListener onSuspendedAdListener){
        if(SharkAd.getIsVip()){
            return false;
        }
        if(SharkAd.suspendedAdItem==null){
            return false;
        }
        // A showTimes of -1 turns the ad off entirely.
        if(SharkAd.suspendedAdItem.showTimes==-1){
            return false;
        }

        // The stored count starts at 1 and grows by one per close, so with showTimes 2 the ad
        // shows at counts 1 and 2 and stops at 3, letting the user close it twice.
        if(getTimes(activity)>SharkAd.suspendedAdItem.showTimes){
            return false;
        }

        // Returning true without adding anything keeps a single floating view per parent across
        // repeated calls.
        View viewWithTag = parent.findViewWithTag("suspendedView");
        if(viewWithTag!=null){
            return true;
        }

        showInternal(activity, parent, bottomMargin, rightMargin, onSuspendedAdListener);
        return true;

    }


    private static void showInternal(Activity activity, ViewGroup parent, int bottomMargin, int rightMargin, OnSuspendedAdListener onSuspendedAdListener) {


        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.rightMargin=rightMargin;
        layoutParams.bottomMargin=bottomMargin;
        // With this gravity the margins are offsets from the bottom-right corner.
        layoutParams.gravity= Gravity.BOTTOM|Gravity.RIGHT;


        SuspendedView suspendedView = new SuspendedView(activity).setOnCloseBtnClickListener(new SuspendedView.OnCloseBtnClickListener() {
            @Override
            public void onCloseBtnClick(View v) {
                // v is the whole SuspendedView, so this hides the float rather than just the
                // button; the view stays in the parent with its tag.
                v.setVisibility(View.GONE);
                // Read-modify-write of the close counter, saved asynchronously with apply.
                int times = getTimes(activity);
                saveTimes(activity,times+1);
                if(onSuspendedAdListener!=null){
                    onSuspendedAdListener.onCloseBtnClick(v);
                }
            }
        }).setOnAdClickListener(new OnSuspendedAdListener() {

            @Override
            public void onAdClick(View view, SuspendedAdItem suspendedAdItem) {
                if(onSuspendedAdListener!=null){
                    onSuspendedAdListener.onAdClick(view,suspendedAdItem);
                }
            }

            @Override
            public void onCloseBtnClick(View v) {

            }
        });
        suspendedView.setTag("suspendedView");
        parent.addView(suspendedView,layoutParams);
        // The image is loaded after the view is attached, from the URL of the globally held ad
        // item.
        suspendedView.setSuspendedImg(SharkAd.suspendedAdItem.imgUrl);

    }




}
