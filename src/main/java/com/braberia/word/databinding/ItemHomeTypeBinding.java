/*
 * Declares the item_home_type row's single image view and the boxed image resource id bound to it,
 * which getImageRes returns as last stored.
 */
package com.braberia.word.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for item_home_type. ItemHomeTypeBindingImpl supplies setImageRes and the rebinding logic.
 */
public abstract class ItemHomeTypeBinding extends ViewDataBinding {
  public final ImageView image;

  /**
   * Kept as a boxed Integer so it can be null before anything is set; the binding pass turns null
   * into 0.
   */
  @Bindable
  protected Integer mImageRes;

  protected ItemHomeTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setImageRes(@Nullable Integer imageRes);

  @Nullable
  public Integer getImageRes() {
    return mImageRes;
  }
}
