/*
 * Declares the item_pay_fragment row's name and price text views and the Goods item they show,
 * which getAmountItem returns as last stored.
 */
package com.braberia.word.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.pay.eneity.Goods;

/**
 * Base type for item_pay_fragment. ItemPayFragmentBindingImpl supplies setAmountItem and the rebinding logic.
 */
public abstract class ItemPayFragmentBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView priceText;

  @Bindable
  protected Goods mAmountItem;

  protected ItemPayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.priceText = priceText;
  }

  public abstract void setAmountItem(@Nullable Goods amountItem);

  @Nullable
  public Goods getAmountItem() {
    return mAmountItem;
  }
}
