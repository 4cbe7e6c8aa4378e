/*
 * Holds the observable list of AddItem rows for the add screen and fills it either from a given
 * category or from the category repository. Each successful load replaces the whole list, then
 * posts a TypedEvent of type 4 to signal completion; reload asks for the top-level list.
 */
package com.fennovo.assets.manager.app.module.add

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import com.fennovo.assets.manager.app.data.bean.AddItem
import com.fennovo.assets.manager.app.data.bean.AssetCategory
import com.fennovo.assets.manager.app.repository.ResultCallback
import com.fennovo.assets.manager.app.repository.CategoryRepositoryHolder
import com.fennovo.sapp.event.SingeLiveEvent
import com.fennovo.sapp.event.TypedEvent

internal class SharkAssetsAddListViewModel(application: Application) : AndroidViewModel(application) {
    val event = SingeLiveEvent<TypedEvent>()
    val items = ObservableArrayList<AddItem>()
    fun reload(){
        loadCategories(null)
    }

    fun loadSubItems(assetCategory: AssetCategory) {
        items.clear()
        items.addAll(AddItem.createCategorySubList(assetCategory))
        event.setValue(TypedEvent(4, ""))
    }

    fun loadCategories(categoryId: Int?) {
        CategoryRepositoryHolder
            .getInstanceLazy()
            .repository.loadCategories(object : ResultCallback<List<AssetCategory>> {
            override fun onSuccess(t: List<AssetCategory>, e: Boolean) {
                items.apply {
                    clear()
                    // A null id builds the list from all categories; otherwise it is built from
                    // the categories together with the given id.
                    if (categoryId == null) {
                        addAll(AddItem.createCategoryList(t))
                    } else {
                        addAll(AddItem.createCategorySubList(t, categoryId))
                    }
                    event.setValue(TypedEvent(4, ""))
                }
            }

            override fun onError(throwable: Throwable) {
                // On failure the list is left as it was, but the same completion event is still
                // sent, so observers stop waiting either way.
                event.setValue(TypedEvent(4, ""))
            }
        })
    }
}
