/*
 * Keeps an item_splash page showing one SplashData: its image, title, subtitle and button label.
 * setSplash and invalidateAll raise dirty bits and schedule a rebind, and executeBindings clears
 * the bits and, when any was set, copies all four values into their views. A null splash binds
 * image resource 0 and null texts.
 */
package com.braberia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.BR;

public class ItemSplashBindingImpl extends ItemSplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the mapped views; only its tag is cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are mapped: slot 0 the root, then image, title, subtitle and button at
        // slots 1 to 4, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used for lookup are cleared on all five views, and the root is tagged so the
        // binding can be fetched back from it.
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        this.image.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The refresh bit makes the first pass fill all four views before any splash is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh and replaces the pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // splash is the only variable handled; other ids return false and change nothing.
        if (BR.splash == variableId) {
            setSplash((com.braberia.word.entities.SplashData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplash(@Nullable com.braberia.word.entities.SplashData Splash) {
        // The stored splash is read only on the next pass, so several quick calls end up binding
        // just the last one.
        this.mSplash = Splash;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.splash);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked step keeps bits raised by a setter during this
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int splashImage = 0;
        java.lang.String splashTitle = null;
        java.lang.String splashSubTitle = null;
        java.lang.String splashButtonText = null;
        com.braberia.word.entities.SplashData splash = mSplash;

        // All four values come from one snapshot of the splash; with none they stay 0 and null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (splash != null) {
                    // read splash.image
                    splashImage = splash.getImage();
                    // read splash.title
                    splashTitle = splash.getTitle();
                    // read splash.subTitle
                    splashSubTitle = splash.getSubTitle();
                    // read splash.buttonText
                    splashButtonText = splash.getButtonText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through the app's imageSrc adapter with the splash's resource id.
            com.braberia.word.binding.BindingKt.setImageSrc(this.image, splashImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, splashTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, splashSubTitle);
            // The button's label is set like plain text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, splashButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splash
        flag 1 (0x2L): null
    flag mapping end*/
}
