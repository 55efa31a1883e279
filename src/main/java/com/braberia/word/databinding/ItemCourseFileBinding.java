/*
 * Abstract binding for the item_course_file layout, holding its two TextViews and a DocData
 * variable whose setter a subclass supplies. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those do the work through
 * ViewDataBinding.inflateInternal or bind with R.layout.item_course_file.
 */
package com.braberia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.R;
import com.braberia.word.ui.doc.DocData;

public abstract class ItemCourseFileBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView volumeText;

  /**
   * Backing value for getDocData. It stays null until a subclass's setDocData stores a value, and
   * writing the field directly starts no view update.
   */
  @Bindable
  protected DocData mDocData;

  protected ItemCourseFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView volumeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.volumeText = volumeText;
  }

  public abstract void setDocData(@Nullable DocData docData);

  @Nullable
  public DocData getDocData() {
    return mDocData;
  }

  @NonNull
  public static ItemCourseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root, as with
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseFileBinding>inflateInternal(inflater, R.layout.item_course_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned binding's root view is not attached to any
    // ViewGroup.
    return ViewDataBinding.<ItemCourseFileBinding>inflateInternal(inflater, R.layout.item_course_file, null, false, component);
  }

  public static ItemCourseFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl, which for this layout builds an
    // ItemCourseFileBindingImpl only when the view's tag is "layout/item_course_file_0" and throws
    // for any other tag.
    return (ItemCourseFileBinding)bind(component, view, R.layout.item_course_file);
  }
}
