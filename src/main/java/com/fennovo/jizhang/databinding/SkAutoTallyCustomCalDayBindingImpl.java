/*
 * Concrete day-cell binding. The constructor maps the inflated views into four slots, passes them
 * to the base class and forces a first bind. setDay or setVariable(9, …) stores the day and sets a
 * dirty bit. executeBindings then takes a snapshot of the bits under the lock, clears them and
 * copies day.getDayText() into dayText whenever either bit is set.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SkAutoTallyCustomCalDayBindingImpl extends SkAutoTallyCustomCalDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // ids of views without a binding expression, with their slot in the bindings array
    static {
        // Views with an id but no expression go to slots 2 and 3; slots 0 and 1 are filled by
        // mapBindings from the views that carry expressions or the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297028, 2);
        sViewsWithIds.put(2131299281, 3);
    }

    public SkAutoTallyCustomCalDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, which must cover the highest slot used (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkAutoTallyCustomCalDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so onFieldChange never fires; slot 0 is
        // the root frame, 1 the day text, 2 and 3 the views found by id.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags used while mapping are cleared once the views are held in fields, leaving them free
        // for other use.
        this.dayFrame.setTag(null);
        this.dayText.setTag(null);
        setRootTag(root);
        // Runs in the constructor so the first frame shows the initial, null, day rather than
        // whatever the layout held.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 only; executeBindings tests mask 0x3, so this bit alone is enough
                // to refresh the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from setDay or invalidateAll, means executeBindings has
            // work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable this layout accepts; any other id returns false so the caller
        // can tell it was not handled.
        if (9 == variableId) {
            setDay((com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomCalView.CalDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDay(@Nullable com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomCalView.CalDay Day) {
        // The field is written before the bit is set, so a rebind triggered by the bit always
        // reads the new day.
        this.day = Day;
        synchronized(this) {
            // Bit 0x1 marks the day as changed; it is ORed so a pending full invalidation (0x2) is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that id 9 changed, separate from scheduling this
        // view's own rebind.
        notifyPropertyChanged(9);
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
            // Snapshot and clear happen together under the lock, so a setDay that arrives during
            // binding sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String dayDayText = null;
        com.fennovo.jizhang.module.autotally.custom.AutoTallyCustomCalView.CalDay day = this.day;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null day, dayDayText stays null and the setText call below clears the
                // cell.
                if (day != null) {
                    // read day.dayText
                    dayDayText = day.getDayText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied under the same 0x3 mask, so the text view is touched only when the day or a
            // full invalidation is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, dayDayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): null
    flag mapping end*/
}
