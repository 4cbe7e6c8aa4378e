/*
 * Maps a currency code to the drawable resource id of its flag, which Currency.flagRes reads.
 */
package com.fennovo.currency.app.data

import com.fennovo.currency.app.R
import java.util.Locale

/**
 * 货币代码到国旗资源的映射，未知代码返回人民币国旗。
 */
object CurrencyFlags {
    /**
     * Matching ignores case because the code is lowercased with the default locale first, so USD
     * and usd give the same drawable. Any code without a branch falls through to else.
     */
    fun getFlagResource(code: String): Int {
        // Each branch returns a compile-time R.drawable id, so adding a currency needs both a
        // branch here and a drawable with that name; otherwise the reference does not compile.
        return when (code.lowercase(Locale.getDefault())) {
            "cny" -> R.drawable.flag_cny
            "usd" -> R.drawable.flag_usd
            "eur" -> R.drawable.flag_eur
            "gbp" -> R.drawable.flag_gbp
            "jpy" -> R.drawable.flag_jpy
            "krw" -> R.drawable.flag_krw
            "twd" -> R.drawable.flag_twd
            "hkd" -> R.drawable.flag_hkd
            "sgd" -> R.drawable.flag_sgd
            "mop" -> R.drawable.flag_mop
            "aud" -> R.drawable.flag_aud
            "nzd" -> R.drawable.flag_nzd
            "cad" -> R.drawable.flag_cad
            "chf" -> R.drawable.flag_chf
            "sek" -> R.drawable.flag_sek
            "nok" -> R.drawable.flag_nok
            "dkk" -> R.drawable.flag_dkk
            "isk" -> R.drawable.flag_isk
            "czk" -> R.drawable.flag_czk
            "pln" -> R.drawable.flag_pln
            "ron" -> R.drawable.flag_ron
            "rub" -> R.drawable.flag_rub
            "brl" -> R.drawable.flag_brl
            "inr" -> R.drawable.flag_inr
            "idr" -> R.drawable.flag_idr
            "myr" -> R.drawable.flag_myr
            "thb" -> R.drawable.flag_thb
            "php" -> R.drawable.flag_php
            "kzt" -> R.drawable.flag_kzt
            "lkr" -> R.drawable.flag_lkr
            "zar" -> R.drawable.flag_zar
            "aed" -> R.drawable.flag_aed
            "sar" -> R.drawable.flag_sar
            "qar" -> R.drawable.flag_qar
            "npr" -> R.drawable.flag_npr
            "nad" -> R.drawable.flag_nad
            "knr" -> R.drawable.flag_khr
            "amd" -> R.drawable.flag_amd
            "azn" -> R.drawable.flag_azn
            else -> R.drawable.flag_cny
        }
    }
}
