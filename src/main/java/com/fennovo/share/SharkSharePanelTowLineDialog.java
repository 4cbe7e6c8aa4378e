/*
 * Bottom-anchored dialog fragment that shows the two-row share panel. It reads items1, items2 and
 * shareListener, which are not assigned in this class. onViewCreated sets up the panel's adapters,
 * hooks up internalListener and then loads both rows, in that order, because the item setters need
 * the adapters. A tap on a share item dismisses the dialog and then forwards the item to
 * shareListener, while the cancel button only dismisses.
 */
package com.fennovo.share;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.common.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SharkSharePanelTowLineDialog extends BaseDialogFragment {
  SharkHorizontalPanelTwoLine panel;
  ShareItemClickListener shareListener;
  List<ShareItem> items1;
  List<ShareItem> items2;




  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setGravity(Gravity.BOTTOM);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.sk_share_panel_two_line_dialog, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    panel = view.findViewById(R.id.sharkHorizontalPanelTwoLine);
    // Must come before the set*Items calls below, which use the adapters this creates.
    panel.setupAdapters();
    panel.setOnShareClickListener(internalListener);
    // items1 and items2 are null when the system recreated this fragment; the rows then stay empty.
    panel.setFirstLineItems(items1 != null ? items1 : new ArrayList<>());
    panel.setSecondLineItems(items2 != null ? items2 : new ArrayList<>());

    view.findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
  }

  /**
   * Given to the panel in place of shareListener, so every share tap also closes the dialog.
   */
  ShareItemClickListener internalListener = new ShareItemClickListener() {
    @Override
    public void onItemClick(ShareItem item) {
      dismiss();
      if (shareListener != null) {
        shareListener.onItemClick(item);
      }
    }
  };
}
