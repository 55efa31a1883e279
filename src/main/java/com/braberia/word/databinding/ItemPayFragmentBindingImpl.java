/*
 * Keeps an item_pay_fragment row showing one Goods item's name and price. setAmountItem stores the
 * item and raises dirty bit 0x1, invalidateAll raises bit 0x2, and each schedules a rebind.
 * executeBindings later clears the bits and, if any was set, reads both strings from the item and
 * writes them to the two text views.
 */
package com.braberia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.BR;

public class ItemPayFragmentBindingImpl extends ItemPayFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the mapped views; only its tag is touched.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: slot 0 the root, slot 1 the name text and slot 2 the
        // price text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Frees the tags mapBindings matched and tags the root so the binding can be fetched back
        // from it.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Raises the refresh bit so the first pass writes both texts even before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh replaces whatever bits were pending with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit waits to be consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only amountItem is handled; a value that is not Goods fails the cast, and other ids
        // return false.
        if (BR.amountItem == variableId) {
            setAmountItem((com.braberia.word.pay.eneity.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmountItem(@Nullable com.braberia.word.pay.eneity.Goods AmountItem) {
        // For example, setAmountItem(null) stores null, and the next pass writes null to both name
        // and price.
        this.mAmountItem = AmountItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amountItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing is ever reported as changed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock so a setter running meanwhile
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amountItemName = null;
        java.lang.String amountItemPrice = null;
        com.braberia.word.pay.eneity.Goods amountItem = mAmountItem;

        // With a null item the name and price stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (amountItem != null) {
                    // read amountItem.name
                    amountItemName = amountItem.getName();
                    // read amountItem.price
                    amountItemPrice = amountItem.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts come from the same snapshot of the item, so they always describe one
            // Goods.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, amountItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, amountItemPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amountItem
        flag 1 (0x2L): null
    flag mapping end*/
}
