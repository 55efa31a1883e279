/*
 * Holds the image and title views of a video item and the ItemData shown in them. The item is
 * exposed through a getter, while the subclass's setter stores it and schedules the rebind.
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
 * Base type for item_video. ItemVideoBindingImpl supplies setVideoItem and the rebinding logic.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView titleText;

  @Bindable
  protected ItemData mVideoItem;

  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.titleText = titleText;
  }

  public abstract void setVideoItem(@Nullable ItemData videoItem);

  @Nullable
  public ItemData getVideoItem() {
    return mVideoItem;
  }
}
