/*
 * Concrete list-item binding that shows a bundle volume's thumbnail and display name.
 * setVolumeModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears those bits atomically. When either low bit was set, it reads the model's name
 * and thumbnail URL and pushes them to the views. The thumbnail goes through the app's
 * loadImageWithSmall adapter.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.end.model.BundleVolumeModel;

public class EndBundleVolumeListItemBindingImpl extends EndBundleVolumeListItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit 1: volumeModel changed, bit 2: full rebind requested.
    private long dirtyFlags = -1L;
    @NonNull
    private final TextView volumeName;

    public EndBundleVolumeListItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 views are mapped: the container at 0, the thumbnail at 1 and the name text at 2, as
        // the private constructor reads them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        String thumbnailUrl;
        String displayVolumeName;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps any bits a concurrent setter adds
            // for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BundleVolumeModel bundleVolumeModel = this.volumeModel;
        long changedFlags = flags & 3;
        // Both values stay null when no bit is set or when the model is null. In the null-model
        // case they are still written below, which clears the image and the text.
        if (changedFlags == 0 || bundleVolumeModel == null) {
            thumbnailUrl = null;
            displayVolumeName = null;
        } else {
            displayVolumeName = bundleVolumeModel.getDisplayVolumeName();
            thumbnailUrl = bundleVolumeModel.getThumbnailUrl();
        }
        if (changedFlags != 0) {
            // Runs after setVolumeModel (flags 1) or invalidateAll (flags 2), since 1 & 3 and 2 &
            // 3 are both non-zero.
            CustomBindingAdapterKt.loadImageWithSmall(this.bundleListThumbnail, thumbnailUrl);
            TextViewBindingAdapter.setText(this.volumeName, displayVolumeName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which also replaces the initial -1 from construction.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // 225 is also the id that setVolumeModel notifies. Any other id returns false, meaning
        // this binding has no such variable.
        if (225 != variableId) {
            return false;
        }
        setVolumeModel((BundleVolumeModel) obj);
        return true;
    }

    @Override // com.naver.series.databinding.EndBundleVolumeListItemBinding
    public void setVolumeModel(@Nullable BundleVolumeModel bundleVolumeModel) {
        this.volumeModel = bundleVolumeModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so changes inside an
        // existing model do not trigger a rebind. Call setVolumeModel again to refresh the views.
        return false;
    }

    private EndBundleVolumeListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (RoundImageView) bindings[1], (ConstraintLayout) bindings[0]);
        // Clears the tags that mapBindings used to find these views, once they are held in fields.
        this.bundleListThumbnail.setTag(null);
        this.bundleListThumbnailContainer.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.volumeName = textView;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
