/*
 * An activity that shows one web page, launched through either static starter, which packs the
 * page's url and title and an optional hide flag into the intent. onInitView reads the title and
 * flag back, then loads the url held by the base class. openPage opens each further page as a new
 * instance of this activity and passes the current hide flag on. When the flag is 1, every
 * options-menu item is hidden and disabled before the superclass prepares the menu.
 */
package com.fennovo.jizhang.module.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Menu;

public class WebViewActivity extends BaseWebViewActivity {
    /**
     * Copied from the intent in onInitView; only the value 1 changes the menu, and any other value
     * leaves it untouched.
     */
    int hideNavRightItem= 0;
    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }
    /**
     * Same as start, plus the flag that onPrepareOptionsMenu checks; pass 1 to hide the toolbar's
     * right-hand items.
     */
    public static void startHidingItems(Context context, String title, String url, int items) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        starter.putExtra("hideNavRightItem",items);
        context.startActivity(starter);
    }

    @Override
    protected void openPage(Activity activity, String title, String url, int hideNavRightItem) {
        WebViewActivity.startHidingItems(activity, title, url, hideNavRightItem);
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState) {
        setToolBarTitle(getIntent().getStringExtra("title"));
        // A missing extra reads as 0, so pages opened through start keep their menu.
        hideNavRightItem=getIntent().getIntExtra("hideNavRightItem",0);
        webView.loadUrl(url);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Hides and disables each item, so none shows or responds.
        if(1==hideNavRightItem){
            for(int i=0;i<menu.size();i++){
                menu.getItem(i).setVisible(false);
                menu.getItem(i).setEnabled(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
