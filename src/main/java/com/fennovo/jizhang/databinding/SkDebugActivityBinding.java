/*
 * Declares the abstract binding type for a layout made of date-offset rows, several editable text
 * fields and many buttons. SkDebugActivityBindingImpl resolves each view from a slot array and
 * passes them all to this constructor in one fixed order. Only the component, the root and the
 * local field count reach ViewDataBinding, and no fields are assigned here, so the view parameters
 * have no named members on this type.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SkDebugActivityBinding extends ViewDataBinding {

    /**
     * Parameter order is the contract with SkDebugActivityBindingImpl, which casts each slot to
     * the type at the matching position. Reordering parameters of different types breaks
     * compilation of that call. Reordering parameters of the same type compiles but silently hands
     * each one the other's view.
     */
    protected SkDebugActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addDayLayout, TextView addDayText, LinearLayout addMonthLayout, TextView addMonthText, LinearLayout addYearLayout, TextView addYearText, EditText currentDataText, LinearLayout linearLayout, TextView textView, Button newDataButton, LinearLayout linearLayout2, TextView textView2, LinearLayout linearLayout3, TextView textView3, LinearLayout linearLayout4, TextView textView4, EditText currentInvoiceText, LinearLayout linearLayout5, TextView textView5, Button newInvoiceButton, Button addDataButton, Button modifyDataButton, Button addDemoDataButton, Button addDataBaseButton, Button clearDataButton, LinearLayout linearLayout6, TextView textView6, LinearLayout linearLayout7, TextView textView7, LinearLayout linearLayout8, TextView textView8, EditText currentDraftText, LinearLayout linearLayout9, TextView textView9, Button newDraftButton, TextView textView10, TextView addDraftText, Button addLastMonthDraftButton, Button addCurrentMonthDraftButton, Button addDemoDraftDataButton, TextView textView11, LinearLayout linearLayout10, TextView textView12, LinearLayout linearLayout11, TextView textView13, LinearLayout linearLayout12, TextView textView14, EditText currentInvoiceDraftText, LinearLayout linearLayout13, TextView textView15, Button newInvoiceDraftButton, Button button, LinearLayout linearLayout14, TextView textView16, LinearLayout linearLayout15, TextView textView17, LinearLayout linearLayout16, TextView textView18, EditText targetText, LinearLayout linearLayout19, TextView textView21, Button editButton, EditText expensesTotalText, TextView expensesTotalValue, Button editButton2, TextView expensesTotalType, LinearLayout linearLayout17, TextView textView19, EditText incomeTotalText, LinearLayout linearLayout18, TextView textView20, Button editButton3, LinearLayout synchronizeLayout, TextView synchronizeText, LinearLayout linearLayout20, Button button2, EditText uidText, Button newUidButton, TextView currentUidText, EditText currentTokenText, Button newTokenButton, TextView currentTokenTypeText, TextView currentTokenValue) {
        // _localFieldCount is the number of observable fields the base class tracks for this
        // binding; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
