/*
 * Binds a mortgage result screen to a ResultViewModel. Sixteen observable values from the view
 * model (text fields, three visibility flags and a list of RepaymentRow) are pushed into
 * TextViews, LinearLayout visibilities and a RecyclerView, and three TextViews act as buttons that
 * call back into a ResultView. All state is one long of dirty bits guarded by synchronized(this):
 * setters and change handlers OR bits in and ask for a rebind, and executeBindings later takes and
 * clears them. That pass re-reads only the values whose bit or whose owning view model changed,
 * re-registers their listeners and writes only the affected views. The constructor ends with
 * invalidateAll so the first pass writes every view and attaches the click listeners.
 */
package com.fennovo.mortgage.calculator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.mortgage.calculator.app.BR;
import com.fennovo.mortgage.calculator.app.R;
import com.fennovo.mortgage.calculator.app.listener.click.IndexedClickListener;
import com.fennovo.mortgage.calculator.app.module.result.RepaymentRow;
import com.fennovo.mortgage.calculator.app.module.result.ResultListBindings;
import com.fennovo.mortgage.calculator.app.module.result.ResultView;
import com.fennovo.mortgage.calculator.app.module.result.ResultViewModel;

public class SmcFragmentResultBindingImpl extends SmcFragmentResultBinding implements IndexedClickListener.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry an id but no bound expression to their slot in the
     * bindings array; the constructor reads slots 20 to 23 back out to hand them to the
     * superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 20);
        sViewsWithIds.put(R.id.smcResultTitle, 21);
        sViewsWithIds.put(R.id.tableHeader, 22);
        sViewsWithIds.put(R.id.floatTableHeader, 23);
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Each view held here receives a bound value or a listener; its slot in the bindings array is
     * fixed by the layout, for example headerTitle in slot 1 and extraValue in slot 9.
     */
    @NonNull
    private final TextView headerTitle;
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final TextView principalValue;
    @NonNull
    private final TextView rateValue;
    @NonNull
    private final TextView termValue;
    @NonNull
    private final TextView monthlyValue;
    @NonNull
    private final TextView taxValue;
    @NonNull
    private final TextView firstButton;
    @NonNull
    private final TextView secondButton;
    @NonNull
    private final TextView thirdButton;
    @NonNull
    private final LinearLayout headerRow;
    @NonNull
    private final TextView interestValue;
    @NonNull
    private final TextView balanceValue;
    @NonNull
    private final TextView feeValue;
    @NonNull
    private final LinearLayout chartLayout;
    @NonNull
    private final TextView paymentValue;
    @NonNull
    private final TextView totalValue;
    @NonNull
    private final TextView extraValue;
    // listeners
    @Nullable
    private final View.OnClickListener firstClickListener;
    /**
     * The three click listeners are created once in the constructor and are final, so only the
     * full-refresh pass needs to attach them.
     */
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;

    /**
     * mapBindings walks root and collects 24 views into an array, putting id-only views at the
     * slots given by sViewsWithIds; the private constructor then unpacks that array by slot.
     */
    public SmcFragmentResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private SmcFragmentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed up is the number of local observable ids, 0 through 15, that onFieldChange
        // and updateRegistration use; slots 19 to 23 are the views the superclass exposes, with
        // tableRowList at slot 19.
        super(bindingComponent, root, 16,
            (LinearLayout) bindings[23]
            , (NestedScrollView) bindings[20]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[22]
            , (RecyclerView) bindings[19]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view, leaving the
        // tag free; every bound view below gets the same treatment.
        this.rootFrame.setTag(null);
        this.headerTitle = (android.widget.TextView) bindings[1];
        this.headerTitle.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[10];
        this.detailsLayout.setTag(null);
        this.principalValue = (android.widget.TextView) bindings[11];
        this.principalValue.setTag(null);
        this.rateValue = (android.widget.TextView) bindings[12];
        this.rateValue.setTag(null);
        this.termValue = (android.widget.TextView) bindings[13];
        this.termValue.setTag(null);
        this.monthlyValue = (android.widget.TextView) bindings[14];
        this.monthlyValue.setTag(null);
        this.taxValue = (android.widget.TextView) bindings[15];
        this.taxValue.setTag(null);
        this.firstButton = (android.widget.TextView) bindings[16];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.TextView) bindings[17];
        this.secondButton.setTag(null);
        this.thirdButton = (android.widget.TextView) bindings[18];
        this.thirdButton.setTag(null);
        this.headerRow = (android.widget.LinearLayout) bindings[2];
        this.headerRow.setTag(null);
        this.interestValue = (android.widget.TextView) bindings[3];
        this.interestValue.setTag(null);
        this.balanceValue = (android.widget.TextView) bindings[4];
        this.balanceValue.setTag(null);
        this.feeValue = (android.widget.TextView) bindings[5];
        this.feeValue.setTag(null);
        this.chartLayout = (android.widget.LinearLayout) bindings[6];
        this.chartLayout.setTag(null);
        this.paymentValue = (android.widget.TextView) bindings[7];
        this.paymentValue.setTag(null);
        this.totalValue = (android.widget.TextView) bindings[8];
        this.totalValue.setTag(null);
        this.extraValue = (android.widget.TextView) bindings[9];
        this.extraValue.setTag(null);
        // tableRowList is a superclass field already filled from bindings[19], so only its tag is
        // cleared here.
        this.tableRowList.setTag(null);
        // setRootTag links root to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        this.firstClickListener = new IndexedClickListener(this, 2);
        this.secondClickListener = new IndexedClickListener(this, 3);
        this.thirdClickListener = new IndexedClickListener(this, 1);
        // mDirtyFlags starts as -1L with every bit set; invalidateAll replaces that with the
        // full-refresh bit 0x40000 and schedules the first pass, which writes all views and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops other pending bits, and nothing is lost by it:
                // every mask tested in executeBindings includes 0x40000, so the next pass re-reads
                // and rewrites everything.
                mDirtyFlags = 0x40000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next pass are served by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the callback bit 0x10000 that
            // executeBindings never tests, until the next pass zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare leaves everything untouched and returns false; for a
        // known id, an object of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((ResultView) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable ResultView Callback) {
        // The callback bit 0x10000 is in no mask of executeBindings, so a new callback rewrites no
        // views; clicks read mCallback at click time and see the new value directly.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ResultViewModel ViewModel) {
        // Bit 0x20000 is part of every field mask, so a new view model, or null, makes the next
        // pass re-read all sixteen observables and move every registration to the new model's
        // objects; for example 0x20000 & 0x60002 is non-zero, so principalValue is refreshed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // notifyPropertyChanged informs observers of this binding's own viewModel property; the
        // view refresh comes from the separate requestRebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowChart((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmPrincipal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmExtra((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmShowHeaderRow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmInterest((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmTaxes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmPayment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmList((androidx.databinding.ObservableArrayList<RepaymentRow>) object, fieldId);
            case 11 :
                return onChangeVmTerm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmMonthly((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmShowDetails((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeVmTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmFee((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR._all marks bit 0x1; any other property id is ignored and
     * returns false, so no rebind follows. Every handler below has the same shape, the handler for
     * id n setting bit 1 << n, so onChangeVmFee for id 15 sets 0x8000.
     */
    private boolean onChangeVmShowChart(androidx.databinding.ObservableBoolean VmShowChart, int fieldId) {
        if (fieldId == BR._all) {
            // The OR is done under the same lock as the snapshot in executeBindings, so a bit set
            // here lands either in the running pass's copy or in the next pass.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrincipal(androidx.databinding.ObservableField<java.lang.String> VmPrincipal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSummary(androidx.databinding.ObservableField<java.lang.String> VmSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBalance(androidx.databinding.ObservableField<java.lang.String> VmBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmExtra(androidx.databinding.ObservableField<java.lang.String> VmExtra, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowHeaderRow(androidx.databinding.ObservableBoolean VmShowHeaderRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInterest(androidx.databinding.ObservableField<java.lang.String> VmInterest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTaxes(androidx.databinding.ObservableField<java.lang.String> VmTaxes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRate(androidx.databinding.ObservableField<java.lang.String> VmRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPayment(androidx.databinding.ObservableField<java.lang.String> VmPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds only tableRowList, so a list change re-runs ResultListBindings.setRows with
     * the list object already registered under id 10.
     */
    private boolean onChangeVmList(androidx.databinding.ObservableArrayList<RepaymentRow> VmList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTerm(androidx.databinding.ObservableField<java.lang.String> VmTerm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMonthly(androidx.databinding.ObservableField<java.lang.String> VmMonthly, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowDetails(androidx.databinding.ObservableBoolean VmShowDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotal(androidx.databinding.ObservableField<java.lang.String> VmTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFee(androidx.databinding.ObservableField<java.lang.String> VmFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x8000 are the sixteen observables in local-id order, 0x10000 the callback,
     * 0x20000 the view model and 0x40000 a full refresh. Each value is guarded by 0x60000 plus its
     * own bit, so it is re-read when it changed, when the view model changed or when everything
     * was invalidated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a change arriving while this pass
        // runs sets fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so the whole pass works against one model even
        // if setViewModel runs meanwhile.
        ResultViewModel viewModel = this.mViewModel;
        int vmShowChartVisibility = 0;
        String vmPrincipalGet = null;
        String vmSummaryGet = null;
        String vmBalanceGet = null;
        String vmExtraGet = null;
        int vmShowHeaderRowVisibility = 0;
        String vmInterestGet = null;
        String vmTaxesGet = null;
        String vmRateGet = null;
        String vmPaymentGet = null;
        ObservableArrayList<RepaymentRow> vmList = null;
        String vmTermGet = null;
        String vmMonthlyGet = null;
        int vmShowDetailsVisibility = 0;
        String vmTotalGet = null;
        String vmFeeGet = null;

        // 0x6ffff covers every observable bit plus the view model and refresh bits but not the
        // callback bit, so a pass caused only by setCallback skips all reads below.
        if ((dirtyFlags & 0x6ffffL) != 0) {

                if ((dirtyFlags & 0x60001L) != 0) {
                    ObservableBoolean vmShowChart = null;
                    boolean vmShowChartGet = false;
                    // With no view model the observable stays null, updateRegistration drops the
                    // old listener, the flag reads as false, and chartLayout ends up GONE.
                    if (viewModel != null) {
                        // read vm.showChart
                        vmShowChart = viewModel.getResultVisible();
                    }
                    // Registers this binding on vmShowChart under local id 0, replacing whatever
                    // was registered under that id; with null it only unregisters.
                    updateRegistration(0, vmShowChart);
                    if (vmShowChart != null) {
                        // read vm.showChart.get()
                        vmShowChartGet = vmShowChart.get();
                    }
                    if((dirtyFlags & 0x60001L) != 0) {
                        if(vmShowChartGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                        // read vm.showChart.get() ? View.VISIBLE : View.GONE
                        vmShowChartVisibility = ((vmShowChartGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x60002L) != 0) {
                    ObservableField<String> vmPrincipal = null;
                    if (viewModel != null) {
                        // read vm.principal
                        vmPrincipal = viewModel.getLoanAmountText();
                    }
                    updateRegistration(1, vmPrincipal);
                    if (vmPrincipal != null) {
                        // read vm.principal.get()
                        vmPrincipalGet = vmPrincipal.get();
                    }
                }
                if ((dirtyFlags & 0x60004L) != 0) {
                    ObservableField<String> vmSummary = null;
                    if (viewModel != null) {
                        // read vm.summary
                        vmSummary = viewModel.getBusinessLoanAmountText();
                    }
                    updateRegistration(2, vmSummary);
                    if (vmSummary != null) {
                        // read vm.summary.get()
                        vmSummaryGet = vmSummary.get();
                    }
                }
                if ((dirtyFlags & 0x60008L) != 0) {
                    ObservableField<String> vmBalance = null;
                    if (viewModel != null) {
                        // read vm.balance
                        vmBalance = viewModel.getBusinessLoanRateText();
                    }
                    updateRegistration(3, vmBalance);
                    if (vmBalance != null) {
                        // read vm.balance.get()
                        vmBalanceGet = vmBalance.get();
                    }
                }
                if ((dirtyFlags & 0x60010L) != 0) {
                    ObservableField<String> vmExtra = null;
                    if (viewModel != null) {
                        // read vm.extra
                        vmExtra = viewModel.getProvidentFundLoanRateText();
                    }
                    updateRegistration(4, vmExtra);
                    if (vmExtra != null) {
                        // read vm.extra.get()
                        vmExtraGet = vmExtra.get();
                    }
                }
                if ((dirtyFlags & 0x60020L) != 0) {
                    ObservableBoolean vmShowHeaderRow = null;
                    boolean vmShowHeaderRowGet = false;
                    if (viewModel != null) {
                        // read vm.showHeaderRow
                        vmShowHeaderRow = viewModel.getCombinedVisible();
                    }
                    updateRegistration(5, vmShowHeaderRow);
                    if (vmShowHeaderRow != null) {
                        // read vm.showHeaderRow.get()
                        vmShowHeaderRowGet = vmShowHeaderRow.get();
                    }
                    if((dirtyFlags & 0x60020L) != 0) {
                        if(vmShowHeaderRowGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }

                        // read vm.showHeaderRow.get() ? View.VISIBLE : View.GONE
                        vmShowHeaderRowVisibility = ((vmShowHeaderRowGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x60040L) != 0) {
                    ObservableField<String> vmInterest = null;
                    if (viewModel != null) {
                        // read vm.interest
                        vmInterest = viewModel.getTotalInterestText();
                    }
                    updateRegistration(6, vmInterest);
                    if (vmInterest != null) {
                        // read vm.interest.get()
                        vmInterestGet = vmInterest.get();
                    }
                }
                if ((dirtyFlags & 0x60080L) != 0) {
                    ObservableField<String> vmTaxes = null;
                    if (viewModel != null) {
                        // read vm.taxes
                        vmTaxes = viewModel.getProvidentFundLoanYearsText();
                    }
                    updateRegistration(7, vmTaxes);
                    if (vmTaxes != null) {
                        // read vm.taxes.get()
                        vmTaxesGet = vmTaxes.get();
                    }
                }
                if ((dirtyFlags & 0x60100L) != 0) {
                    ObservableField<String> vmRate = null;
                    if (viewModel != null) {
                        // read vm.rate
                        vmRate = viewModel.getLoanRateText();
                    }
                    updateRegistration(8, vmRate);
                    if (vmRate != null) {
                        // read vm.rate.get()
                        vmRateGet = vmRate.get();
                    }
                }
                if ((dirtyFlags & 0x60200L) != 0) {
                    ObservableField<String> vmPayment = null;
                    if (viewModel != null) {
                        // read vm.payment
                        vmPayment = viewModel.getProvidentFundLoanAmountText();
                    }
                    updateRegistration(9, vmPayment);
                    if (vmPayment != null) {
                        // read vm.payment.get()
                        vmPaymentGet = vmPayment.get();
                    }
                }
                if ((dirtyFlags & 0x60400L) != 0) {
                    // The list is not read through get(): the ObservableArrayList itself is
                    // registered under id 10 and handed to setRows, so vmList stays null when
                    // there is no view model.
                    if (viewModel != null) {
                        // read vm.rows
                        vmList = viewModel.getRepaymentRows();
                    }
                    updateRegistration(10, vmList);
                }
                if ((dirtyFlags & 0x60800L) != 0) {
                    ObservableField<String> vmTerm = null;
                    if (viewModel != null) {
                        // read vm.term
                        vmTerm = viewModel.getLoanYearsText();
                    }
                    updateRegistration(11, vmTerm);
                    if (vmTerm != null) {
                        // read vm.term.get()
                        vmTermGet = vmTerm.get();
                    }
                }
                if ((dirtyFlags & 0x61000L) != 0) {
                    ObservableField<String> vmMonthly = null;
                    if (viewModel != null) {
                        // read vm.monthly
                        vmMonthly = viewModel.getFirstMonthPaymentText();
                    }
                    updateRegistration(12, vmMonthly);
                    if (vmMonthly != null) {
                        // read vm.monthly.get()
                        vmMonthlyGet = vmMonthly.get();
                    }
                }
                if ((dirtyFlags & 0x62000L) != 0) {
                    ObservableBoolean vmShowDetails = null;
                    boolean vmShowDetailsGet = false;
                    if (viewModel != null) {
                        // read vm.showDetails
                        vmShowDetails = viewModel.getPlaceholderVisible();
                    }
                    updateRegistration(13, vmShowDetails);
                    if (vmShowDetails != null) {
                        // read vm.showDetails.get()
                        vmShowDetailsGet = vmShowDetails.get();
                    }
                    if((dirtyFlags & 0x62000L) != 0) {
                        if(vmShowDetailsGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }

                        // read vm.showDetails.get() ? View.VISIBLE : View.GONE
                        vmShowDetailsVisibility = ((vmShowDetailsGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x64000L) != 0) {
                    ObservableField<String> vmTotal = null;
                    if (viewModel != null) {
                        // read vm.total
                        vmTotal = viewModel.getTotalPaymentText();
                    }
                    updateRegistration(14, vmTotal);
                    if (vmTotal != null) {
                        // read vm.total.get()
                        vmTotalGet = vmTotal.get();
                    }
                }
                if ((dirtyFlags & 0x68000L) != 0) {
                    ObservableField<String> vmFee = null;
                    if (viewModel != null) {
                        // read vm.fee
                        vmFee = viewModel.getBusinessLoanYearsText();
                    }
                    updateRegistration(15, vmFee);
                    if (vmFee != null) {
                        // read vm.fee.get()
                        vmFeeGet = vmFee.get();
                    }
                }
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // Each view below is written only when its own bit, the view model bit or the refresh
            // bit was taken, using the value just read; a null String is passed to
            // TextViewBindingAdapter.setText as it is.
            TextViewBindingAdapter.setText(this.headerTitle, vmSummaryGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            this.detailsLayout.setVisibility(vmShowDetailsVisibility);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            TextViewBindingAdapter.setText(this.principalValue, vmPrincipalGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            TextViewBindingAdapter.setText(this.rateValue, vmRateGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            TextViewBindingAdapter.setText(this.termValue, vmTermGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            TextViewBindingAdapter.setText(this.monthlyValue, vmMonthlyGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            TextViewBindingAdapter.setText(this.taxValue, vmTaxesGet);
        }
        // Only the refresh bit attaches listeners because they never change: firstButton gets the
        // index-1 listener (clearResult), secondButton the index-2 listener (showResult) and
        // thirdButton the index-3 listener (showError).
        if ((dirtyFlags & 0x40000L) != 0) {
            this.firstButton.setOnClickListener(thirdClickListener);
            this.secondButton.setOnClickListener(firstClickListener);
            this.thirdButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            this.headerRow.setVisibility(vmShowHeaderRowVisibility);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            TextViewBindingAdapter.setText(this.interestValue, vmInterestGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            TextViewBindingAdapter.setText(this.balanceValue, vmBalanceGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            TextViewBindingAdapter.setText(this.feeValue, vmFeeGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            this.chartLayout.setVisibility(vmShowChartVisibility);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            TextViewBindingAdapter.setText(this.paymentValue, vmPaymentGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            TextViewBindingAdapter.setText(this.totalValue, vmTotalGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(this.extraValue, vmExtraGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // setRows receives the RecyclerView and the list, which is null when no view model is
            // set.
            ResultListBindings.setRows(this.tableRowList, vmList);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        ResultView callback = this.mCallback;

        // mCallback is read once when the click arrives, and a null callback makes the click do
        // nothing; sourceId 1, 2 and 3 match the constructor's indexes, and any other id is
        // ignored.
        switch(sourceId) {
            case 2: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {



                    // Index 2 is the listener attached to secondButton.
                    callback.showResult();
                }
                break;
            }
            case 3: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {



                    // Index 3 is the listener attached to thirdButton.
                    callback.showError();
                }
                break;
            }
            case 1: {
                // callback != null
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {



                    // Index 1 is the listener attached to firstButton.
                    callback.clearResult();
                }
                break;
            }
        }
    }
}
