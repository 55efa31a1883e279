/*
 * Abstract binding for the item_home_basis layout, with one ImageView, two TextViews and an
 * ItemData variable set through an abstract setter. It has the same field set as the article
 * binding but a different layout id. The default-component overloads delegate to the deprecated
 * ones, which reach ViewDataBinding.inflateInternal or bind with R.layout.item_home_basis.
 */
package com.braberia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.R;
import com.braberia.word.entities.ItemData;

public abstract class ItemHomeBasisBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView subTitleText;

  public final TextView titleText;

  /**
   * Returned by getItemData. It remains null until a subclass's setItemData stores a value, and
   * writing it directly skips any view refresh.
   */
  @Bindable
  protected ItemData mItemData;

  protected ItemHomeBasisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView subTitleText, TextView titleText) {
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

  @NonNull
  public static ItemHomeBasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the inflated layout becomes a child of root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeBasisBinding>inflateInternal(inflater, R.layout.item_home_basis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeBasisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeBasisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view comes back detached.
    return ViewDataBinding.<ItemHomeBasisBinding>inflateInternal(inflater, R.layout.item_home_basis, null, false, component);
  }

  public static ItemHomeBasisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeBasisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is consistent with DataBinderMapperImpl, which builds an ItemHomeBasisBindingImpl
    // for this layout only if the tag is "layout/item_home_basis_0" and throws for any other tag.
    return (ItemHomeBasisBinding)bind(component, view, R.layout.item_home_basis);
  }
}
