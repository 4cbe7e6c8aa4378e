/*
 * Receives taps and long presses on a catalogue entry, together with the entry's data and the
 * touched view.
 */
package com.fennovo.starclass.module.detail.subview;

import android.view.View;

import com.fennovo.starclass.module.detail.DetailItemData;

public interface ClassCatalogueListener {
    void onCatalogueClick(DetailItemData.ClassCatalogue data, View v);
    void onCatalogueLongClick(DetailItemData.ClassCatalogue data, View v);
}
