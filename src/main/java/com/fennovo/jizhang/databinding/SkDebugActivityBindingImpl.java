/*
 * Fills the abstract SkDebugActivityBinding from the inflated layout. mapBindings walks the view
 * tree once and collects 84 views into an array by slot, and the constructor forwards them to the
 * parent in the parent's parameter order. The layout has no variables or observable fields, so
 * setVariable accepts any id, onFieldChange never reports a change, and executeBindings only
 * clears the dirty mask. The single flag 0x1 keeps the binding in the normal rebind cycle:
 * invalidateAll sets it, the scheduled rebind runs executeBindings, and that clears it.
 */
package com.fennovo.jizhang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SkDebugActivityBindingImpl extends SkDebugActivityBinding  {

    /**
     * A null sIncludes means the layout has no include tags that need their own child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0, the root, has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with a slot from 1 to 83. Every slot must stay below the 84
        // passed to mapBindings, or filling the array goes out of range.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297325, 1);
        sViewsWithIds.put(2131299844, 2);
        sViewsWithIds.put(2131299847, 3);
        sViewsWithIds.put(2131299518, 4);
        sViewsWithIds.put(2131297732, 5);
        sViewsWithIds.put(2131297643, 6);
        sViewsWithIds.put(2131297699, 7);
        sViewsWithIds.put(2131297702, 8);
        sViewsWithIds.put(2131297700, 9);
        sViewsWithIds.put(2131297701, 10);
        sViewsWithIds.put(2131297697, 11);
        sViewsWithIds.put(2131297698, 12);
        sViewsWithIds.put(2131297695, 13);
        sViewsWithIds.put(2131297696, 14);
        sViewsWithIds.put(2131297693, 15);
        sViewsWithIds.put(2131297694, 16);
        sViewsWithIds.put(2131297218, 17);
        sViewsWithIds.put(2131297221, 18);
        sViewsWithIds.put(2131297219, 19);
        sViewsWithIds.put(2131297220, 20);
        sViewsWithIds.put(2131297216, 21);
        sViewsWithIds.put(2131297217, 22);
        sViewsWithIds.put(2131297214, 23);
        sViewsWithIds.put(2131297215, 24);
        sViewsWithIds.put(2131297212, 25);
        sViewsWithIds.put(2131297213, 26);
        sViewsWithIds.put(2131297819, 27);
        sViewsWithIds.put(2131297822, 28);
        sViewsWithIds.put(2131297820, 29);
        sViewsWithIds.put(2131297821, 30);
        sViewsWithIds.put(2131297817, 31);
        sViewsWithIds.put(2131297818, 32);
        sViewsWithIds.put(2131297815, 33);
        sViewsWithIds.put(2131297816, 34);
        sViewsWithIds.put(2131297813, 35);
        sViewsWithIds.put(2131297814, 36);
        sViewsWithIds.put(2131299095, 37);
        sViewsWithIds.put(2131299097, 38);
        sViewsWithIds.put(2131299720, 39);
        sViewsWithIds.put(2131299096, 40);
        sViewsWithIds.put(2131299718, 41);
        sViewsWithIds.put(2131299719, 42);
        sViewsWithIds.put(2131296785, 43);
        sViewsWithIds.put(2131296788, 44);
        sViewsWithIds.put(2131296786, 45);
        sViewsWithIds.put(2131296787, 46);
        sViewsWithIds.put(2131296779, 47);
        sViewsWithIds.put(2131296780, 48);
        sViewsWithIds.put(2131296783, 49);
        sViewsWithIds.put(2131296784, 50);
        sViewsWithIds.put(2131296781, 51);
        sViewsWithIds.put(2131296782, 52);
        sViewsWithIds.put(2131296875, 53);
        sViewsWithIds.put(2131296878, 54);
        sViewsWithIds.put(2131296876, 55);
        sViewsWithIds.put(2131296877, 56);
        sViewsWithIds.put(2131296869, 57);
        sViewsWithIds.put(2131296870, 58);
        sViewsWithIds.put(2131296871, 59);
        sViewsWithIds.put(2131296872, 60);
        sViewsWithIds.put(2131296873, 61);
        sViewsWithIds.put(2131296874, 62);
        sViewsWithIds.put(2131299845, 63);
        sViewsWithIds.put(2131299846, 64);
        sViewsWithIds.put(2131299848, 65);
        sViewsWithIds.put(2131299849, 66);
        sViewsWithIds.put(2131299659, 67);
        sViewsWithIds.put(2131299662, 68);
        sViewsWithIds.put(2131299657, 69);
        sViewsWithIds.put(2131299658, 70);
        sViewsWithIds.put(2131299660, 71);
        sViewsWithIds.put(2131299661, 72);
        sViewsWithIds.put(2131297326, 73);
        sViewsWithIds.put(2131297327, 74);
        sViewsWithIds.put(2131299960, 75);
        sViewsWithIds.put(2131297043, 76);
        sViewsWithIds.put(2131297047, 77);
        sViewsWithIds.put(2131300047, 78);
        sViewsWithIds.put(2131297050, 79);
        sViewsWithIds.put(2131297048, 80);
        sViewsWithIds.put(2131297046, 81);
        sViewsWithIds.put(2131297680, 82);
        sViewsWithIds.put(2131297324, 83);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * This is the public entry point. mapBindings scans root once and returns the slot array that
     * the private constructor consumes.
     */
    public SkDebugActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 84 is one more than the highest slot, 83, which makes room for slots 0 through
        // 83.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    private SkDebugActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because no observables are registered. The casts follow the
        // parent's parameter order, not slot order; for example, addDayLayout is slot 47 and
        // addDayText is slot 48. A slot whose view is a different class throws ClassCastException
        // here, and a slot with no matching view stays null and is passed on as null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.EditText) bindings[43]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.Button) bindings[44]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.EditText) bindings[53]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[76]
            , (android.widget.Button) bindings[81]
            , (android.widget.Button) bindings[77]
            , (android.widget.Button) bindings[80]
            , (android.widget.Button) bindings[79]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[73]
            , (android.widget.Button) bindings[74]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[82]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.EditText) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Button) bindings[28]
            , (android.widget.EditText) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.Button) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.EditText) bindings[67]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.Button) bindings[68]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[63]
            , (android.widget.Button) bindings[64]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[65]
            , (android.widget.Button) bindings[66]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[78]
            );
        // The root NestedScrollView is slot 0 and is kept privately because the parent has no
        // parameter for it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings matched on when it located the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed because 0x1 is the only flag this binding
                // defines.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending. This includes the all-ones initial value, which
            // the constructor's invalidateAll replaces with 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id even though this layout declares no variable, so the caller
        // sees success while nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty: with no registered observables, no local field id can arrive, so
        // every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll. There are no expressions to evaluate, so the views
        // keep whatever the layout set, and the only effect is that hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
