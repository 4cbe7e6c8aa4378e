/*
 * A panel holding one horizontal list. Every constructor chains to the three-argument one, which
 * inflates the panel layout into this view and gives its RecyclerView a left-to-right horizontal
 * layout manager. setBgColor then colors the first child view of this panel.
 */
package com.fennovo.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShareHorizontalPanel extends LinearLayout {
  RecyclerView shareList;

  public ShareHorizontalPanel(Context context) {
    this(context, null);
  }

  public ShareHorizontalPanel(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShareHorizontalPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initView();
  }

  private void initView() {
    // Passing this as the root attaches the inflated views as children of this panel, which
    // setBgColor relies on when it reads child 0.
    inflate(getContext(), R.layout.sk_subview_share_horizontal_panel, this);

    shareList = findViewById(R.id.shareList);
    shareList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
  }

  public void setBgColor(@ColorInt int color) {
    if (getChildCount() > 0) {
      getChildAt(0).setBackgroundColor(color);
    }
  }

  public void setOnShareClickListener(ShareClickListener listener) {
  }

  public interface ShareClickListener {

  }
}
