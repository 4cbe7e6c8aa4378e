/*
 * Holds the ordered list of currencies on the converter screen and keeps their prices in step with
 * the typed amount. The chosen codes are stored as one comma-joined string in SharedPreferences.
 * ensureDefaultCodes seeds that string, loadCurrencies reads it and makes the first currency the
 * converter base, and saveCurrencyCodes writes it back. For the replace popup, setActiveIndex and
 * setSelectedIndex must be called before onCurrencySelected swaps a currency and recomputes
 * prices. With no amount entered, it falls back to resetPrices. The listener hears about list
 * resets and new base prices.
 */
package com.fennovo.currency.app.module.main

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import com.fennovo.currency.app.CurrencyConverter
import com.fennovo.currency.app.data.Currency
import com.fennovo.currency.app.data.repository.CurrencyRepository

class MainViewModel(application: Application) : AndroidViewModel(application) {

    interface OnPriceChangeListener {
        fun onPriceShown(price: String)
        fun onCurrenciesChanged()
    }

    /**
     * Observable, so data-bound views refresh when items are added, removed or replaced.
     */
    private val currencies: ObservableList<Currency> = ObservableArrayList()
    private var listener: OnPriceChangeListener? = null
    private var activeIndex: Int = 0// 激活货币的index
    private var selectedIndex: Int = 0// 弹出popup时中选择要替换货币的index

    fun getCurrencies(): ObservableList<Currency> {
        return currencies
    }

    /**
     * 通过从SharedPreferences中读取货币编码，然后从数据仓库读取具体货币
     */
    fun loadCurrencies() {
        // 获取默认货币
        currencies.clear()
        currencies.addAll(CurrencyRepository.instance.getCurrenciesByCodes(loadCurrencyCodes()))
        // The first loaded currency becomes the converter base; an empty list leaves the previous
        // base in place.
        if (currencies.isNotEmpty()) {
            CurrencyConverter.baseCurrency = currencies[0]
        }
    }

    /**
     * 保存需要展示的货币编码，
     * 皆存在SharedPreferences
     */
    fun saveCurrencyCodes() {
        // An empty list is not saved, so the stored codes keep their old value.
        if (currencies.isEmpty()) {
            return
        }
        val stringBuilder = StringBuilder()
        for (currency in currencies) {
            stringBuilder.append(currency.code + ",")
        }
        // Drops the trailing comma: for CNY and USD the builder holds "CNY,USD," and "CNY,USD" is
        // stored.
        stringBuilder.deleteCharAt(stringBuilder.lastIndex)
        getApplication<Application>().getSharedPreferences("def_currency_code_list_pref", Context.MODE_PRIVATE)
            .edit().putString("def_currency_code_list", stringBuilder.toString()).apply()
    }

    /**
     * 从SharedPreferences中读取需要展示的货币编码。
     */
    private fun loadCurrencyCodes(): List<String> {
        val preferences = getApplication<Application>().getSharedPreferences("def_currency_code_list_pref", Context.MODE_PRIVATE)
        val codeStr = preferences.getString("def_currency_code_list", "") ?: ""
        // For "CNY,USD" this returns ["CNY", "USD"], and that order becomes the display order.
        return codeStr.split(",")
    }

    /**
     * 一般是应用安装第一次进入应用的时候，首次使用时，用作设置默认的货币
     */
    fun ensureDefaultCodes() {
        val codes = ("CNY" + "," + "USD")
        val preferences = getApplication<Application>().getSharedPreferences("def_currency_code_list_pref", Context.MODE_PRIVATE)
        val codeStr = preferences.getString("def_currency_code_list", "")
        // Defaults are written only when nothing is stored yet, so a saved user list is never
        // overwritten.
        if (TextUtils.isEmpty(codeStr)) {
            preferences.edit().putString("def_currency_code_list", codes).apply()
        }
    }

    /**
     * 在点击弹出popup的时候，获取activeIndex。
     */
    fun setActiveIndex(activeIndex: Int) {
        this.activeIndex = activeIndex
    }

    /**
     * 在点popup中的item时，获取selectedIndex
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    /**
     * 点勾勾，选择一个货币进行替换
     */
    fun onCurrencySelected(selectedCurrency: Currency? , inputContent : String) {
        currencies[selectedIndex].priceShow
        // Throws NullPointerException when selectedCurrency is null; selectedIndex must already be
        // a valid index from setSelectedIndex.
        this.currencies[selectedIndex] = selectedCurrency!!
        if (activeIndex == selectedIndex) {// 此时是要操作activeIndex位置的货币和基准货币进行计算
            CurrencyConverter.baseCurrency = selectedCurrency// 修改基准货币
            if (selectedIndex == 0) {// 说明被点选的货币和right上的货币是同一个位置的货币
                if (currencies[1].price == 0.0) {
                    // reset to 100
                    resetPrices( 100.0)
                    return
                }
                // Otherwise the new base gets the price equal to the amount held in slot 1, so the
                // value entered on the other side stays.
                updateCurrencyPrice(currencies[1], CurrencyConverter.baseCurrency)
            } else if (selectedIndex == 1) {
                if (currencies[0].price == 0.0) {
                    // reset to 100
                    resetPrices(100.0)
                    return
                }
                updateCurrencyPrice(currencies[0], CurrencyConverter.baseCurrency)
            }
            return
        }
        // Replacing a slot other than the active one keeps the base. With no base amount there is
        // nothing to convert; otherwise the current input is converted again so the new currency
        // gets its price.
        if (CurrencyConverter.baseCurrency.price == 0.0) {
            resetPrices(100.0)
            return
        }
        convertAmount(inputContent)
    }

    /**
     * 重置价格：前两个货币清空输入并按100计算提示价格，其余货币移除
     */
    fun resetPrices(basePrice: Double) {
        // Keeps at most the first two currencies. Their amounts are cleared, and each shows a hint
        // computed for 100 units at the first currency's rate; later entries are dropped.
        val list = ArrayList<Currency>()
        if (currencies.size >= 1) {
            currencies[0].price = 0.0
            currencies[0].priceShow = ""
            currencies[0].priceHint = CurrencyConverter.convertAmount(currencies[0].rate, currencies[0].rate, 100.0)
            list.add(currencies[0])
        }
        if (currencies.size >= 2) {
            currencies[1].price = 0.0
            currencies[1].priceShow = ""
            currencies[1].priceHint = CurrencyConverter.convertAmount(currencies[1].rate, currencies[0].rate, 100.0)
            list.add(currencies[1])
        }
        currencies.clear()
        currencies.addAll(list)
        // Called after the list is rebuilt, so the listener sees the trimmed list.
        if (listener != null) {
            (listener as MainViewModel.OnPriceChangeListener).onCurrenciesChanged()
        }
    }

    private fun updateCurrencyPrice(otherCurrency: Currency, baseCurrency: Currency) {
        // 根据另一货币重新计算基准货币的价格
        baseCurrency.price = CurrencyConverter.convertBetween(baseCurrency, otherCurrency)
        baseCurrency.setPriceShowFormat()
        if (baseCurrency == CurrencyConverter.baseCurrency && listener != null) {
            (listener as MainViewModel.OnPriceChangeListener).onPriceShown(baseCurrency.priceShow)
        }
    }

    /**
     * 点击键盘输入事件回调到这里
     */
    fun convertAmount(content: String?) {
        if (TextUtils.isEmpty(content)) {
            resetPrices( 100.0)
            return
        }
        // The typed text becomes the base amount, and each currency, the base included, then gets
        // its price from convertToBase.
        val basePrice = CurrencyConverter.amountFormat.parse(content).toDouble()
        for (currency in currencies) {
            if (currency == CurrencyConverter.baseCurrency) {
                currency.price = CurrencyConverter.convertToBase(currency, basePrice)
                currency.setPriceShowFormat()
                // Keeps the base's shown text close to what was typed. For "12." a "." is appended
                // to the formatted value, and any input containing ".0" is shown exactly as typed.
                if (content != null && content[content.length - 1] == '.') {
                    currency.priceShow = currency.priceShow + "."
                }
                if (content != null && content.contains(".0")) {
                    currency.priceShow = content
                }
            } else {
                currency.price = CurrencyConverter.convertToBase(currency, basePrice)
                currency.setPriceShowFormat()
            }
        }
    }

    /**
     * The listener is held until replaced; passing null stops the callbacks.
     */
    fun setListener(listener: OnPriceChangeListener?) {
        this.listener = listener
    }

}
