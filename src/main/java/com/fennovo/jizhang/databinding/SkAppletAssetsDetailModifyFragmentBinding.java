/*
 * Abstract binding for the asset-detail modify screen. It exposes the title, save button, amount,
 * category icon, date and time rows, note label, image grid with three slots, and footer, along
 * with a bindable view model. The subclass passes the resolved views to the constructor, which
 * stores most of them; topLayout, appBarLayout, layoutInput, layoutAmount and noteRow are accepted
 * but not stored. assetsCreditCardTv, gridImageViewGapFl and remarkFl are looked up by id on the
 * root, so each is null when the layout lacks that id. Unlike the other bindings here, this class
 * declares no inflate method.
 */
package com.fennovo.jizhang.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovo.jizhang.assets.detailmodify.AssetsDetailsModifyViewModel;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.sns.widget.GridImageView;
import com.fennovo.jizhang.widget.TextViewCustomFont;

public abstract class SkAppletAssetsDetailModifyFragmentBinding extends ViewDataBinding {

   @NonNull
   public final TextView titleView;

   @NonNull
   public final TextView saveButton;

   @NonNull
   public final TextViewCustomFont amountText;

   @NonNull
   public final TextView noteLabel;

   @NonNull
   public final SkinThemeCateIconView categoryIcon;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final TextView timeText;

   @NonNull
   public final LinearLayout dateRow;

   @NonNull
   public final LinearLayout timeRow;

   @NonNull
   public final GridImageView gridImageView;

   @NonNull
   public final FrameLayout imageSlotOne;

   @NonNull
   public final FrameLayout imageSlotTwo;

   @NonNull
   public final FrameLayout imageSlotThree;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final SkinThemeCateIconView footerIcon;

   @Bindable
   protected AssetsDetailsModifyViewModel viewModel;
  @NonNull
  public final android.widget.TextView assetsCreditCardTv;

  @NonNull
  public final android.view.View gridImageViewGapFl;

  @NonNull
  public final android.view.View remarkFl;

   /**
    * Arguments arrive in layout order and are copied to the matching fields; the five unstored
    * ones are reachable only through the root view.
    */
   protected SkAppletAssetsDetailModifyFragmentBinding(Object _bindingComponent, View _root,
         int _localFieldCount, TextView titleView, FrameLayout topLayout, TextView saveButton,
         TextViewCustomFont amountText, AppBarLayout appBarLayout, TextView noteLabel,
         SkinThemeCateIconView categoryIcon, TextView dateText, TextView timeText,
         LinearLayout layoutInput, LinearLayout layoutAmount, LinearLayout dateRow,
         LinearLayout timeRow, LinearLayout noteRow, GridImageView gridImageView,
         FrameLayout imageSlotOne, FrameLayout imageSlotTwo, FrameLayout imageSlotThree,
         TextView footerText, SkinThemeCateIconView footerIcon) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleView = titleView;
      this.saveButton = saveButton;
      this.amountText = amountText;
      this.noteLabel = noteLabel;
      this.categoryIcon = categoryIcon;
      this.dateText = dateText;
      this.timeText = timeText;
      this.dateRow = dateRow;
      this.timeRow = timeRow;
      this.gridImageView = gridImageView;
      this.imageSlotOne = imageSlotOne;
      this.imageSlotTwo = imageSlotTwo;
      this.imageSlotThree = imageSlotThree;
      this.footerText = footerText;
      this.footerIcon = footerIcon;
    // These ids come from com.fennovo.jizhang.R; the subclass maps its slots with
    // com.fennovo.invoice.helper.R and plain integer ids.
    this.assetsCreditCardTv = _root.findViewById(com.fennovo.jizhang.R.id.assets_credit_card_tv);
    this.gridImageViewGapFl = _root.findViewById(com.fennovo.jizhang.R.id.grid_image_view_gap_fl);
    this.remarkFl = _root.findViewById(com.fennovo.jizhang.R.id.remark_fl);
   }

   /**
    * Implementations store the view model; the one in the subclass does nothing more.
    */
   public abstract void setViewModel(@Nullable AssetsDetailsModifyViewModel viewModel);

   @Nullable
   public AssetsDetailsModifyViewModel getViewModel() {
      return viewModel;
   }
}
