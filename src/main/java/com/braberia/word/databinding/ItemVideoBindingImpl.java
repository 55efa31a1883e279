/*
 * Binds an ItemData to a video item: its imageRes goes to the ImageView and its title to the
 * TextView, and the subtitle is never read. setVideoItem and invalidateAll set bits in a shared
 * dirty-flag word and request a rebind. executeBindings takes and clears the word under lock and,
 * when bit 0x1 or 0x2 is set, pushes the values into both views.
 */
package com.braberia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braberia.word.BR;

public class ItemVideoBindingImpl extends ItemVideoBinding {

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

    public ItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the LinearLayout root, 1 the image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to the 0x2 bit, so the first pass writes the views
        // even while videoItem is still null.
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
        // Accepts only BR.videoItem; any other id returns false so the caller can try elsewhere,
        // and a non-ItemData value fails the cast.
        if (BR.videoItem == variableId) {
            setVideoItem((com.braberia.word.entities.ItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoItem(@Nullable com.braberia.word.entities.ItemData VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new item before the rebind request is made.
        notifyPropertyChanged(BR.videoItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step lets a set during the pass re-mark a
            // bit and request another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int videoItemImageRes = 0;
        java.lang.String videoItemTitle = null;
        com.braberia.word.entities.ItemData videoItem = mVideoItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the defaults, so the image gets 0 and the title null.
                if (videoItem != null) {
                    // read videoItem.imageRes
                    videoItemImageRes = videoItem.getImageRes();
                    // read videoItem.title
                    videoItemTitle = videoItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.braberia.word.binding.BindingKt.setImageSrc(this.image, videoItemImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, videoItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoItem
        flag 1 (0x2L): null
    flag mapping end*/
}
