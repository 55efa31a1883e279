/*
 * Declares the item_mine row's one text view and the string bound to it, which getContent returns
 * as last stored.
 */
package com.braberia.word.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for item_mine. ItemMineBindingImpl supplies setContent and the rebinding logic.
 */
public abstract class ItemMineBinding extends ViewDataBinding {
  public final TextView contentText;

  @Bindable
  protected String mContent;

  protected ItemMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }
}
