/*
 * Declares the item_home_hot row's image and title views as public fields, assigned once by the
 * constructor, together with the ItemData last stored by a setter, which getItemData returns.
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
 * Base type for item_home_hot. ItemHomeHotBindingImpl supplies setItemData and the rebinding logic.
 */
public abstract class ItemHomeHotBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView titleText;

  @Bindable
  protected ItemData mItemData;

  protected ItemHomeHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
  }

  public abstract void setItemData(@Nullable ItemData itemData);

  @Nullable
  public ItemData getItemData() {
    return mItemData;
  }
}
