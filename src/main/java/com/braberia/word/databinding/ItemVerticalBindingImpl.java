/*
 * Binds one ItemData to a vertical list row: an image and two text views inside a LinearLayout
 * root. Setting the item, or invalidating everything, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the same lock, reads imageRes,
 * title and subTitle, and pushes them into the views. Because the lock guards the flag word, a
 * setter running during a binding pass does not lose its bit.
 */
package com.braberia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.BR;

public class ItemVerticalBindingImpl extends ItemVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views of the layout into an array, with index 0 as the
        // root; the private constructor picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the views; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, and invalidateAll narrows that to 0x2, so the
        // first pass writes all views even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemData id is accepted, and the cast throws ClassCastException for any other
        // object type. A false return tells the caller the id belongs elsewhere.
        if (BR.itemData == variableId) {
            setItemData((com.braberia.word.entities.ItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.braberia.word.entities.ItemData ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 is set under the lock, so a binding pass on another thread cannot clear it
            // unseen; the pass after requestRebind picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the count passed to the superclass is 0, so a
        // field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a set that arrives during the pass
            // marks a fresh bit and triggers another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDataImageRes = 0;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataSubTitle = null;
        com.braberia.word.entities.ItemData itemData = mItemData;

        // Example: after setItemData on a bound row the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so the item's getters are read. A null item keeps 0 and the two nulls.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemData != null) {
                    // read itemData.imageRes
                    itemDataImageRes = itemData.getImageRes();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.subTitle
                    itemDataSubTitle = itemData.getSubTitle();
                }
        }
        // Uses the same mask as above, so views are written exactly when values were read; with
        // flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            com.braberia.word.binding.BindingKt.setImageSrc(this.image, itemDataImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, itemDataSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
