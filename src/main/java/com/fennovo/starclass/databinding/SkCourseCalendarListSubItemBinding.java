/*
 * Declares the typed view fields and bound item for one calendar list row, and inflates
 * R.layout.sk_course_calendar_list_sub_item through the data binding runtime. A subclass supplies
 * setItem and the binding logic; inflate returns that subclass typed as this class.
 */
package com.fennovo.starclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennovo.starclass.R;

public abstract class SkCourseCalendarListSubItemBinding extends ViewDataBinding {
    /**
     * Subclasses pass views already located in the inflated layout; _localFieldCount is how many
     * observable fields they may register.
     */
    protected SkCourseCalendarListSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title, ImageView calendarDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.calendarDot = calendarDot;
    }
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView calendarDot;

    public abstract void setItem(@Nullable com.fennovo.course.data.bean.questionnaire.SkCourseCalItemBean item);

    @Bindable
    protected com.fennovo.course.data.bean.questionnaire.SkCourseCalItemBean mItem;

    @NonNull
    public static SkCourseCalendarListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SkCourseCalendarListSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a ViewDataBinding for the layout; the cast narrows it to this
        // type.
        return (SkCourseCalendarListSubItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sk_course_calendar_list_sub_item, root, attachToRoot, component);
    }
}
