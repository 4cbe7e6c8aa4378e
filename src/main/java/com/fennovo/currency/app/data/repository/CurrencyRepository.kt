/*
 * Exposes the data-source operations through one shared instance, passing every call straight to a
 * single CurrencyDataSource.
 */
package com.fennovo.currency.app.data.repository

import com.fennovo.currency.app.data.Currency

/**
 * Repository：业务层入口，委托给 CurrencyDataSource。
 */
class CurrencyRepository {

    private val dataSource: CurrencyDataSource = CurrencyDataSource()

    /** 基准币 + 全部币种。 */
    fun getCurrencies(): List<Currency> = dataSource.getCurrencies()

    /** 配对列表，按传入 code 顺序返回，缺失项跳过。 */
    fun getCurrenciesByCodes(codes: List<String>): List<Currency> = dataSource.getCurrenciesByCodes(codes)

    /** 缓存为空时写入内置快照。 */
    fun seedDefaults() = dataSource.seedDefaults()

    /** 触发一次远程汇率同步。 */
    fun fetchRemote() = dataSource.fetchRemote()

    companion object {
        // Created on first access; lazy's default synchronized mode builds it only once, even
        // across threads.
        val instance: CurrencyRepository by lazy { CurrencyRepository() }
    }
}
