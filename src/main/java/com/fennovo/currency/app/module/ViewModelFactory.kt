/*
 * Creates any requested ViewModel through its public constructor that takes a single Application,
 * passing the app's Application. A class without that constructor makes getConstructor throw
 * NoSuchMethodException.
 */
package com.fennovo.currency.app.module

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fennovo.currency.app.SharkCurrencyApp

class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return modelClass.getConstructor(Application::class.java).newInstance(SharkCurrencyApp.instance.getApplication())

    }

    companion object {

        val instance by lazy { ViewModelFactory() }

    }

}
