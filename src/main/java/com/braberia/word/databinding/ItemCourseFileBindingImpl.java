/*
 * Concrete binding that copies a DocData's name and volume into two TextViews. Pending work is
 * kept in the mDirtyFlags bitmask: setDocData sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bitmask under a lock, then refreshes both views if
 * either bit was set. The constructor ends with invalidateAll, so a first binding pass is always
 * requested.
 */
package com.braberia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.BR;

public class ItemCourseFileBindingImpl extends ItemCourseFileBinding {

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

    public ItemCourseFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 makes mapBindings collect the root ConstraintLayout at index 0 and the two
        // TextViews at 1 and 2. Both tables are null because the layout has no includes and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCourseFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange only returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are mapped; setRootTag
        // then links the root to this binding.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.volumeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 overwrites a pending 0x1, but executeBindings tests the mask 0x3,
                // so either bit leads to the same full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value also counts as pending, so a new instance reports true
            // until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.docData (3) is accepted; any other id, such as BR.itemData (5), leaves the state
        // untouched and returns false.
        if (BR.docData == variableId) {
            setDocData((com.braberia.word.ui.doc.DocData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocData(@Nullable com.braberia.word.ui.doc.DocData DocData) {
        // Null is allowed. The next executeBindings then leaves both strings null and writes null
        // text to both views.
        this.mDocData = DocData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.docData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String docDataVolume = null;
        java.lang.String docDataName = null;
        com.braberia.word.ui.doc.DocData docData = mDocData;

        // For example, after only setDocData, dirtyFlags is 0x1 and 0x1 & 0x3 is non-zero, so both
        // getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (docData != null) {
                    // read docData.volume
                    docDataVolume = docData.getVolume();
                    // read docData.name
                    docDataName = docData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, docDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeText, docDataVolume);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): docData
        flag 1 (0x2L): null
    flag mapping end*/
}
