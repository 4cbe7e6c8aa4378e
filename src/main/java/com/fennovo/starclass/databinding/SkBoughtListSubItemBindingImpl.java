/*
 * Fills one bought-course list item from a CourseBean (name, description, cover image and chapter
 * text) and sends clicks on the root frame to the HomeCallback's onCourseClick with the current
 * course. setCourse and setViewModel set bits in mDirtyFlags and request a rebind. executeBindings
 * re-reads the course when bit 0x1 or the full-rebind bit 0x4 is set, and attaches the click
 * listener only on a full rebind. The view-model bit 0x2 drives no view, because the click
 * callback reads course and viewModel at click time.
 */
package com.fennovo.starclass.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.starclass.BR;
import com.fennovo.starclass.callback.ItemClickListener;

public class SkBoughtListSubItemBindingImpl extends SkBoughtListSubItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; mapBindings fills slots 0 to 4 without an id table.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView coverImage;
    @NonNull
    private final android.widget.TextView chapterText;
    @Nullable
    private final android.view.View.OnClickListener itemClickListener;

    public SkBoughtListSubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SkBoughtListSubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // There are no observable fields, so onFieldChange always returns false and only the
        // setters trigger rebinds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.coverImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.chapterText = (android.widget.TextView) bindings[4];
        this.chapterText.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll so that it exists when the first pass
        // attaches it to rootFrame. It is given this binding as callback and source id 1.
        this.itemClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, and it is also in mask
                // 0x5, so the first pass binds both the texts and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The viewModel setter is reached through the viewModel and handler variable ids.
        if (BR.course == variableId) {
            setCourse((com.fennovo.course.data.bean.CourseBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.fennovo.course.module.home.HomeCallback) variable);
        }
        else if (BR.handler == variableId) {
            setViewModel((com.fennovo.course.module.home.HomeCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.fennovo.course.data.bean.CourseBean Course) {
        this.course = Course;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x5, so the four course views refresh, while the click
            // listener is not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fennovo.course.module.home.HomeCallback ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so no view is touched; the
            // new value is used at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennovo.course.data.bean.CourseBean course = this.course;
        java.lang.String courseGetCourse_desc = null;
        java.lang.String courseGetCourse_img = null;
        java.lang.String courseGetChapterStr = null;
        java.lang.String courseGetCourse_name = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null course leaves all four strings null, and they are still passed to the
                // views.
                if (course != null) {
                    // read course.course_desc
                    courseGetCourse_desc = course.getCourse_desc();
                    // read course.course_img
                    courseGetCourse_img = course.getCourse_img();
                    // read course.chapterStr
                    courseGetChapterStr = course.getChapterStr();
                    // read course.course_name
                    courseGetCourse_name = course.getCourse_name();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, courseGetCourse_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, courseGetCourse_desc);
            com.fennovo.starclass.image.BindingAdapters.loadDraweeUrl(this.coverImage, courseGetCourse_img);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterText, courseGetChapterStr);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootFrame.setOnClickListener(itemClickListener);
        }
    }
    /**
     * sourceId is not read. Example: with viewModel null, a click does nothing; with a view model
     * set but no course, onCourseClick receives null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.onCourseClick(course)
        com.fennovo.course.data.bean.CourseBean course = this.course;
        com.fennovo.course.module.home.HomeCallback viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.onCourseClick(course);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
