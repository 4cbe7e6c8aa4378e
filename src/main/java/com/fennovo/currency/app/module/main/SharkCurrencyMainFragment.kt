/*
 * Drives the converter screen through a ConverterView built in code and an activity-scoped
 * MainViewModel that holds the currencies. Typed amounts go to the view model and the list is
 * redrawn. An amount tap switches the currency typed in, and a name tap opens a picker whose
 * result comes back through the host activity. The view model calls back through
 * OnPriceChangeListener, which is registered in onViewCreated and cleared in onDestroyView.
 */
package com.fennovo.currency.app.module.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fennovo.currency.app.CurrencyConverter
import com.fennovo.currency.app.R
import com.fennovo.currency.app.base.SharkCurrencySappBaseActivity
import com.fennovo.currency.app.data.Currency
import com.fennovo.currency.app.module.ViewModelFactory
import com.fennovo.currency.app.module.main.converter.ConverterListener
import com.fennovo.currency.app.module.main.converter.ConverterView
import com.fennovo.currency.app.module.main.keyboard.KeyboardListener
import com.fennovo.currency.app.module.select.SelectCurrencyActivity
import com.fennovo.currency.app.module.select.SharkSappSelectCurrencyActivity

/**
 * The converter: the chosen currencies with their amounts and the number keyboard. Typing
 * converts from the currency typed in; tapping a currency name lets the user replace it.
 * Used by the standalone main screen and by the applet.
 */
class SharkCurrencyMainFragment : Fragment(), ConverterListener, KeyboardListener,
    MainViewModel.OnPriceChangeListener {

    companion object {
        /**
         * onActivityResult matches this value, and both picker activities are launched with it.
         */
        private const val REQUEST_SELECT_CURRENCY = 100
    }

    private lateinit var converterView: ConverterView
    private lateinit var viewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The id lets the framework save and restore the view's state across recreation.
        converterView = ConverterView(inflater.context).apply { id = R.id.converterView }
        return converterView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the model outlives this view and is shared with anything else
        // in the activity that asks for it.
        viewModel = ViewModelProviders.of(requireActivity(), ViewModelFactory.instance).get(MainViewModel::class.java)
        // Registered before the calls below so any callback they trigger reaches this fragment;
        // converterView already exists from onCreateView.
        viewModel.setListener(this)
        viewModel.ensureDefaultCodes()
        viewModel.loadCurrencies()
        viewModel.setActiveIndex(0)

        converterView.initAdapter(this)
        converterView.setNumericKeyboardViewListener(this)
        converterView.setDatas(viewModel.getCurrencies())
        // Runs last, once the list holds the currencies and both view listeners are set.
        viewModel.resetPrices(100.0)
    }

    override fun onDestroyView() {
        // The model outlives the view, so without this it would keep calling into a destroyed
        // converterView.
        viewModel.setListener(null)
        super.onDestroyView()
    }

    override fun onKeyPressed(content: String) {
        // content is the whole typed amount, not one key; notifyDataChanged then redraws the rows.
        viewModel.convertAmount(content)
        converterView.notifyDataChanged()
    }

    override fun onAmountClicked(position: Int) {
        val currency = converterView.getCurrencyAt(position)
        // Tapping the row already typed into changes nothing.
        if (currency == CurrencyConverter.baseCurrency) return
        // The tapped currency becomes the one typed in; its shown amount is the new input.
        CurrencyConverter.baseCurrency = currency
        viewModel.setActiveIndex(position)
        converterView.clearInput()
        converterView.setAmount(currency.priceShow)
        converterView.notifyDataChanged()
    }

    override fun onCurrencyClicked(position: Int) {
        // Records the row before the picker opens, because the answer only arrives later in
        // onActivityResult.
        viewModel.setSelectedIndex(position)
        val currency = converterView.getCurrencyAt(position)
        // A SharkCurrencySappBaseActivity host opens SharkSappSelectCurrencyActivity and any other
        // host opens SelectCurrencyActivity, both with the same request code.
        if (activity is SharkCurrencySappBaseActivity) {
            SharkSappSelectCurrencyActivity.launch(activity, currency, REQUEST_SELECT_CURRENCY)
        } else {
            SelectCurrencyActivity.launch(activity, currency, REQUEST_SELECT_CURRENCY)
        }
    }

    /**
     * The host activity starts the selection and hands the result on to this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other requests, a cancelled picker, a null intent or an intent without a
        // "currency" extra are ignored.
        if (requestCode != REQUEST_SELECT_CURRENCY || resultCode != Activity.RESULT_OK || data == null) return
        val selected = data.getParcelableExtra<Currency>("currency") ?: return
        // The amount currently typed is passed with the chosen currency; the codes are then saved
        // and the list is refilled from the model.
        viewModel.onCurrencySelected(selected, converterView.numericKeyboardView.content.toString())
        viewModel.saveCurrencyCodes()
        converterView.setDatas(viewModel.getCurrencies())
    }

    override fun onPriceShown(price: String) {
        // Called by the view model; the string goes straight to the view.
        converterView.setAmount(price)
    }

    override fun onCurrenciesChanged() {
        converterView.setDatas(viewModel.getCurrencies())
    }
}
