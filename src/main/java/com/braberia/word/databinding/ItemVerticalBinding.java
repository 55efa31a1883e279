/*
 * Declares the item_vertical row's image, subtitle and title views and the ItemData they show,
 * which getItemData returns as last stored by a setter.
 */
package com.braberia.word.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.entities.ItemData;

/**
 * Base type for item_vertical. ItemVerticalBindingImpl supplies setItemData and the rebinding logic.
 */
public abstract class ItemVerticalBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView subTitleText;

  public final TextView titleText;

  @Bindable
  protected ItemData mItemData;

  /**
   * The three views arrive already mapped and cast by the subclass and are kept as final fields
   * for callers to reach directly.
   */
  protected ItemVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView subTitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  public abstract void setItemData(@Nullable ItemData itemData);

  @Nullable
  public ItemData getItemData() {
    return mItemData;
  }
}
