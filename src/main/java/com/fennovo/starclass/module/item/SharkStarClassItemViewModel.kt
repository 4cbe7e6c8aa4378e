package com.fennovo.starclass.module.item

import androidx.databinding.ObservableField
import com.fennovo.starclass.module.master.MasterClassItem

/**
 * Holds the class shown by one master-class row; setting the field redraws the row.
 */
class SharkStarClassItemViewModel {
    private val field = ObservableField<MasterClassItem>()

    fun getField(): ObservableField<MasterClassItem> = field
}
