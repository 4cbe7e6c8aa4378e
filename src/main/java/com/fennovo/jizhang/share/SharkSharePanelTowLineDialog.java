/*
 * A bottom-gravity dialog fragment that shows a SharkHorizontalPanelTwoLine, with share items in
 * its first row and extra items in its second. Its setters chain and store the lists and listener,
 * pushing them into the panel only once the view exists; onViewCreated then pushes whatever was
 * stored. A tap dismisses the dialog and then forwards the item to the caller's listener.
 */
package com.fennovo.jizhang.share;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.common.base.BaseDialogFragment;
import com.fennovo.invoice.helper.R;

import java.util.ArrayList;
import java.util.List;

public class SharkSharePanelTowLineDialog extends BaseDialogFragment {

    SharkHorizontalPanelTwoLine panel;

    List<ShareItem> shareItems;

    OnShareListener listener;

    List<ShareItem> extraItems;

    /**
     * The panel always gets this wrapper rather than the caller's listener, so a tap dismisses the
     * dialog even when no listener was set.
     */
    OnShareListener internalListener = new OnShareListener() {
        @Override
        public void onShare(ShareItem item) {
            dismiss();
            if (listener != null) {
                listener.onShare(item);
            }
        }
    };

    public SharkSharePanelTowLineDialog setOnShareListener(OnShareListener listener) {
        this.listener = listener;
        if(panel!=null){
            panel.setOnShareClickListener(internalListener);
        }
        return this;
    }

    /**
     * Can be called before or after the view exists; before it, the list waits in shareItems for
     * onViewCreated.
     */
    public SharkSharePanelTowLineDialog setShareItems(List<ShareItem> items) {
        shareItems = items;
        if(panel!=null){
            panel.setFirstItems(shareItems);
        }
        return this;
    }

    public SharkSharePanelTowLineDialog setExtraItems(List<ShareItem> items) {
        extraItems = items;
        if(panel!=null){
            panel.setSecondItems(extraItems);
        }
        return this;
    }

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

        // Adapters must exist before the item setters run. shareItems and extraItems are null when
        // the system recreated this fragment; the rows then stay empty, as the lists must be set
        // before they lay out.
        panel = view.findViewById(R.id.sharkHorizontalPanelTwoLine);
        panel.setupAdapters();
        panel.setOnShareClickListener(internalListener);
        panel.setFirstItems(shareItems != null ? shareItems : new ArrayList<>());
        panel.setSecondItems(extraItems != null ? extraItems : new ArrayList<>());


        // Cancel only dismisses; the share listener is not called.
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
    }
}
