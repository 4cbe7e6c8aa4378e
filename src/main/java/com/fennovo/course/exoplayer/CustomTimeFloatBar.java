/*
 * ViewGroup that holds a single TextView, inflated from sk_time_float_bar, and positions it
 * horizontally from the bounds rectangle. onMeasure measures the child, and onLayout places it
 * between bounds.left and bounds.right. The private update method sets those two edges. Before
 * update runs, bounds is all zero, so the child is laid out with zero width.
 */
package com.fennovo.course.exoplayer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovo.starclass.R;

import java.util.Formatter;
import java.util.Locale;

public class CustomTimeFloatBar extends ViewGroup{

    TextView timeTextView;

    public CustomTimeFloatBar(Context context) {
        super(context);
        // timeBuilder is already non-null here because Java runs field initializers after super()
        // and before the rest of the constructor body.
        new Formatter(timeBuilder, Locale.getDefault());
        initView();
    }

    public CustomTimeFloatBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Formatter(timeBuilder, Locale.getDefault());
        initView();
    }

    public CustomTimeFloatBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Formatter(timeBuilder, Locale.getDefault());
        initView();
    }

    StringBuilder timeBuilder = new StringBuilder();

    private void initView(){
        timeTextView = (TextView) View.inflate(getContext(),R.layout.sk_time_float_bar,null);
        addView(timeTextView,new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text){
        timeTextView.setText(text);
    }
    public void setOffset(int position){

    }

    Rect bounds = new Rect();

    private void update(int x,long progress,long duration){
        // Centers the text on x but clamps it inside the bar. For example, with a bar 300 wide and
        // text 60 wide, x=10 gives left 0 and right 60, and x=290 gives left 240 and right 300.
        int left = Math.min(getMeasuredWidth()-timeTextView.getMeasuredWidth(),Math.max(0,x-timeTextView.getMeasuredWidth()/2));
        int right = Math.max(timeTextView.getMeasuredWidth(),Math.min(getMeasuredWidth(),x+timeTextView.getMeasuredWidth()/2));
        bounds.left = left;
        bounds.right = right;
    }


    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(),attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the horizontal edges come from bounds. The top is the t argument, and the height is
        // the child's measured height.
        timeTextView.layout(bounds.left,t,bounds.right,t+timeTextView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first with the parent's specs so that their measured widths exist
        // for update and onLayout. super then sets this view's own size.
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
