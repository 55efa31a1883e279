/*
 * Abstract binding for the item_home_article layout, exposing one ImageView, two TextViews and an
 * ItemData variable whose setter a subclass implements. The short inflate and bind overloads
 * forward DataBindingUtil.getDefaultComponent() to the deprecated variants. Those variants call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_home_article.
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

public abstract class ItemHomeArticleBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView subTitleText;

  public final TextView titleText;

  /**
   * Read back by getItemData. It is null until a subclass's setItemData assigns it, and assigning
   * the field directly does not refresh any view.
   */
  @Bindable
  protected ItemData mItemData;

  protected ItemHomeArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated views are added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeArticleBinding>inflateInternal(inflater, R.layout.item_home_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller is responsible for adding the returned
    // root view to a hierarchy.
    return ViewDataBinding.<ItemHomeArticleBinding>inflateInternal(inflater, R.layout.item_home_article, null, false, component);
  }

  public static ItemHomeArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBinderMapperImpl produces an ItemHomeArticleBindingImpl for this layout only when the
    // view's tag is "layout/item_home_article_0", so the cast matches what the mapper can return.
    // Other tags throw there.
    return (ItemHomeArticleBinding)bind(component, view, R.layout.item_home_article);
  }
}
