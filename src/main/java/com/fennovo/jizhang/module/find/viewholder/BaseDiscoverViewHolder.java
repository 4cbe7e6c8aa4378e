/*
 * Base row holder for discover list items. bindView stores the item, and getClickListener builds a
 * listener that reads that item only when a click happens. On click it either sends a signed-out
 * user to login or opens the web view route with the item's link, title and nav flag.
 * setLayoutMargin zeroes the top row's margins and restores them on other rows. Subclasses must
 * call super.bindView so the listener sees the current item, and rootItemLayout must have
 * MarginLayoutParams.
 */
package com.fennovo.jizhang.module.find.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.route.RouteBuilder;
import com.fennovo.jizhang.module.find.DiscoverG;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;
import com.fennovo.sound.SoundManager;

public abstract class BaseDiscoverViewHolder<T extends DiscoverG> extends BaseViewHolder<T> {

    /**
     * Last item passed to bindView, so one listener made in createView follows every rebind of
     * this holder.
     */
    T discoverG;
    View rootItemLayout;
    /**
     * Margins saved the first time this holder sits at position 0, in left, top, right, bottom
     * order; null until then, so rows never at position 0 are left untouched.
     */
    private int[] originalMargins;

    public BaseDiscoverViewHolder(View itemView) {
        super(itemView);
        rootItemLayout = itemView;
    }

    @Override
    public void bindView(T discoverG) {
        this.discoverG = discoverG;
    }

    public View.OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any bind does nothing.
                if (null != discoverG) {
                    SoundManager.playSoundIfEnabled(0, itemView.getContext());
                    SoundManager.playSoundIfEnabled(4, itemView.getContext());
                    // Only needLogin equal to 1 gates on login. When signed out, login starts only
                    // if the view's context is an Activity; otherwise the click is dropped, and no
                    // route opens either way.
                    if (discoverG.needLogin == 1) {
                        boolean loggedIn = UserManager.isLoggedIn();
                        if (!loggedIn) {
                            Context context = v.getContext();
                            if (context instanceof Activity) {
                                UserManager.startLogin((Activity) context);
                            }
                            return;
                        }
                    }
                    RouteBuilder builder = RouteBuilder.create(v.getResources().getString(R.string.path_webview));
                    builder.putString("url", discoverG.lookall_link);
                    builder.putString("title", discoverG.title);
                    builder.putInt("hideNavRightItem", discoverG.hideNavRightItem);
                    builder.navigate(v.getContext());
                }
            }
        };
    }

    /**
     * Only the row at layout position 0 has its margins set to zero. Other positions keep the
     * margins their layout params had before they were first set to zero.
     */
    public void setLayoutMargin() {
        if (getLayoutPosition() == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootItemLayout.getLayoutParams();
            if (originalMargins == null) {
                originalMargins = new int[]{layoutParams.leftMargin, layoutParams.topMargin,
                        layoutParams.rightMargin, layoutParams.bottomMargin};
            }
            layoutParams.setMargins(0, 0, 0, 0);
        } else if (originalMargins != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootItemLayout.getLayoutParams();
            layoutParams.setMargins(originalMargins[0], originalMargins[1], originalMargins[2], originalMargins[3]);
        }
    }

}
