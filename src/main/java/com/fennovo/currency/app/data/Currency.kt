/*
 * Holds one currency's code, display name and rate, plus the amount entered or shown for it, and
 * formats that amount through the shared formats on CurrencyConverter. Callers set price, then
 * call one of the two format setters to refresh priceShow, which getPriceParse reads back.
 * Equality and hashing use only code, name and rate, and parceling carries only code, name, rate
 * and price.
 */
package com.fennovo.currency.app.data

import android.os.Parcel
import android.os.Parcelable
import com.fennovo.currency.app.CurrencyConverter
import com.github.promeg.pinyinhelper.Pinyin
import java.text.ParseException
import java.util.Locale

class Currency(code: String, name: String, rate: Double, price: Double) : Parcelable {
    var code: String = code
    var name: String = name
    var rate: Double = rate
    var priceHint: Double = 0.0
    var priceShow: String = ""
    var price: Double = price

    /**
     * Recomputed on every read from the current code, so changing code changes the flag; codes
     * with no branch in CurrencyFlags get its fallback flag.
     */
    val flagRes: Int
        get() = CurrencyFlags.getFlagResource(code)

    val priceHintShow: String
        get() = CurrencyConverter.amountFormat.format(priceHint)

    /** 获取真实价格 */
    @Throws(ParseException::class)
    fun getPriceParse(): String {
        // Parses with amountFormat, so priceShow must be text that format accepts. The initial
        // empty priceShow throws ParseException.
        return CurrencyConverter.amountFormat.parse(this.priceShow).toString()
    }

    /**  设置固定显示格式  */
    fun setDefPriceShowFormat() {
        this.priceShow = CurrencyConverter.rateFormat.format(this.price)
    }

    /**  设置汇率显示格式  */
    fun setPriceShowFormat() {
        this.priceShow = CurrencyConverter.amountFormat.format(this.price)
    }

    fun toPinyin(): String {
        // The name's pinyin syllables are joined with no separator and then uppercased with the
        // default locale.
        return Pinyin.toPinyin(name, "").uppercase(Locale.getDefault())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of a subclass never equals a Currency.
        if ((other == null) || Currency::class.java !== other.javaClass) return false

        val currency = other as Currency

        if (code != currency.code) return false
        if (name != currency.name) return false
        return rate == currency.rate
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + rate.hashCode()
        return result
    }

    /**
     * The write order must match the read order in createFromParcel. priceHint and priceShow are
     * not written, so an unparceled copy has priceHint 0.0 and an empty priceShow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.code)
        dest.writeString(this.name)
        dest.writeDouble(this.rate)
        dest.writeDouble(this.price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(source: Parcel): Currency {
                return Currency(source.readString()!!, source.readString()!!, source.readDouble(), source.readDouble())
            }

            override fun newArray(size: Int): Array<Currency?> {
                return arrayOfNulls(size)
            }
        }
    }
}
