/*
 * Declares the item_splash row's button, image, title and subtitle views and the SplashData they
 * show, which getSplash returns as last stored.
 */
package com.braberia.word.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.entities.SplashData;

/**
 * Base type for item_splash. ItemSplashBindingImpl supplies setSplash and the rebinding logic.
 */
public abstract class ItemSplashBinding extends ViewDataBinding {
  /**
   * A Button is a TextView, so its label is written by the same text adapter as the other texts.
   */
  public final Button button;

  public final ImageView image;

  public final TextView subTitleText;

  public final TextView titleText;

  @Bindable
  protected SplashData mSplash;

  protected ItemSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      ImageView image,
      TextView subTitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  public abstract void setSplash(@Nullable SplashData splash);

  @Nullable
  public SplashData getSplash() {
    return mSplash;
  }
}
