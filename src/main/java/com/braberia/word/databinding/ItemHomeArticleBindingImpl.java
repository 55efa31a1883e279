/*
 * Concrete binding that shows an ItemData's image resource, title and subtitle. It uses the same
 * dirty-flag scheme as the course-file binding: bit 0x1 for setItemData, bit 0x2 for
 * invalidateAll, and mask 0x3 in executeBindings. executeBindings reads all three values inside
 * one check, then passes the image id to BindingKt.setImageSrc and the two strings to
 * TextViewBindingAdapter.setText.
 */
package com.braberia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.BR;

public class ItemHomeArticleBindingImpl extends ItemHomeArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHomeArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With 4 slots, mapBindings places the root at index 0, the image at 1, the title at 2 and
        // the subtitle at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor (image, subTitleText, titleText), not
        // the index order, so indices 3 and 2 are passed in that sequence.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tag on every bound view once it is held in a field.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the mask with 0x2 drops any pending 0x1, but both bits lead to the
                // same full refresh.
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
        // Accepts only BR.itemData (5); any other id returns false without changing state.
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
        // A null ItemData is accepted, and the next pass then writes the defaults (0 and null) to
        // the views.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear under the lock lets a concurrent setter mark new work for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when mItemData is null: image id 0 and null
        // text.
        int itemDataImageRes = 0;
        java.lang.String itemDataTitle = null;
        java.lang.String itemDataSubTitle = null;
        com.braberia.word.entities.ItemData itemData = mItemData;

        // The initial all-ones mask, 0x1 from setItemData or 0x2 from invalidateAll each pass this
        // test.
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
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when at least one dirty bit was set, so all three views are updated
            // together.
            com.braberia.word.binding.BindingKt.setImageSrc(this.image, itemDataImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, itemDataSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
