/*
 * Loads the currency lists behind the picker and filters them for search. loadCurrencies fills
 * commonItems from the saved common codes, seeding defaults first, and fills items plus a private
 * copy used by search. search must run after loadCurrencies, because it filters that copy into
 * searchResults.
 */
package com.fennovo.currency.app.module.select

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import com.fennovo.currency.app.data.repository.CurrencyRepository

class SelectCurrencyViewModel(application: Application) : AndroidViewModel(application) {

    val commonItems = ObservableArrayList<CurrencyEntry>()

    val searchResults = ObservableArrayList<CurrencyEntry>()
    private val allEntries = ArrayList<CurrencyEntry>()
    val items = ObservableArrayList<CurrencyEntry>()

    /**
     * Splits the stored comma-separated string. An empty value yields a list holding one empty
     * string, not an empty list.
     */
    private val commonCodes: List<String>
        get() {
            val commonPreferences = this.getApplication<Application>()
                    .getSharedPreferences("common_list_pref", Context.MODE_PRIVATE)
            return commonPreferences.getString("common_list", "")?.split(",")
                    ?: "".split(",")
        }

    /**
     * Writes a default list of ten codes when the stored value is missing or empty. Because apply
     * updates the in-memory preferences at once, commonCodes can read the defaults right after
     * this call.
     */
    private fun ensureDefaultCommonCodes() {
        val commonPreferences = this.getApplication<Application>()
                .getSharedPreferences("common_list_pref", Context.MODE_PRIVATE)
        val currentCodes = commonPreferences.getString("common_list", "")
        if (TextUtils.isEmpty(currentCodes)) {
            commonPreferences.edit().putString("common_list", "CNY,HKD,JPY,KRW,THB,USD,GBP,EUR,AUD,TWD").apply()
        }
    }

    fun loadCurrencies() {
        ensureDefaultCommonCodes()
        val commonCodes = this.commonCodes
        commonItems.clear()
        val commonCurrencies = CurrencyRepository.instance.getCurrenciesByCodes(commonCodes)
        for (currency in commonCurrencies) {
            commonItems.add(CurrencyEntry(currency.name, currency))
        }

        allEntries.clear()
        items.clear()
        // The same entry object goes into both allEntries and items, so the index that search
        // later sets on an entry also shows in items.
        for (currency in CurrencyRepository.instance.getCurrencies()) {
            val entry = CurrencyEntry(currency.name, currency)
            allEntries.add(entry)
            items.add(entry)
        }
    }

    fun search(keyword: String) {
        searchResults.clear()
        if (TextUtils.isEmpty(keyword)) {
            return
        }

        // search complex
        val all = allEntries
        val tmpResults = ArrayList<CurrencyEntry>()
        for (result in all) {
            // Name is matched with the keyword as typed, while code and pinyin are matched against
            // the keyword in upper case.
            val isMatched
                = result.name.contains(keyword)
                    || result.code.contains(keyword.uppercase())
                    || result.pinyin.contains(keyword.uppercase())
            if (isMatched) {
                tmpResults.add(result)
            }
        }

        // search ranking
        val rankedResults = ArrayList<CurrencyEntry>()
        for (result in tmpResults) {
            val sortBy = result.pinyin
            // Finds the first pinyin character equal to the whole keyword, ignoring case, so only
            // a one-character keyword can hit. For example, "b" against "ABC" gives index 1. A
            // longer keyword gets Int.MAX_VALUE, and its order then comes from pinyin and code.
            val charIndex = sortBy.indexOfFirst { keyword.equals(it.toString(), true) }
            result.index = if (charIndex != -1) charIndex else Int.MAX_VALUE
            rankedResults.add(result)
        }

        // sorted uses CurrencyEntry.compareTo, so entries with a lower index come first.
        searchResults.addAll(rankedResults.sorted())
    }
}
