/*
 * Binds one audio novel row to an AudibleContentsMeta. setAudibleContents sets bit 1 of
 * mDirtyFlags, setItemClickHandler sets bit 2 and invalidateAll sets bit 4, and each of them
 * schedules a rebind. executeBindings clears the flags, copies the texts and thumbnail from the
 * meta when bit 1 or 4 is set, and attaches the click listener only on bit 4. A click reads the
 * current meta and handler and runs the click behaviors for that contents number.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.audible.model.AudibleContentsMeta;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.widget.RoundConstraintLayout;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;

public class SectionAudioNovelListItemBindingImpl extends SectionAudioNovelListItemBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds =  null;
    /**
     * The bits are: 1 for contents meta, 2 for click handler and 4 for full invalidation. The -1
     * lasts only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final RoundConstraintLayout mboundView0;

    public SectionAudioNovelListItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The array has 5 slots: slot 0 is the root and slots 1 to 4 are the child views. There
        // are no includes.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, includedLayouts, viewIds));
    }

    private SectionAudioNovelListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slots are 4 freeVolumeNo, 3 mainDescription, 2 subDescription and 1 thumbnail. The 0
        // declares no observed local fields, so onFieldChange has nothing to handle.
        super(dataBindingComponent, view, 0, (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[2], (ImageView) objArr[1]);
        this.freeVolumeNo.setTag(null);
        this.mainDescription.setTag(null);
        this.mboundView0 = (RoundConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.subDescription.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(view);
        this.mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone rebinds everything, since both masks in executeBindings (5 and 4)
            // contain it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // The ids match those the setters pass to notifyPropertyChanged; any other id returns
        // false and stores nothing.
        if (144 == i) {
            setAudibleContents((AudibleContentsMeta) obj);
        } else if (234 != i) {
            return false;
        } else {
            setItemClickHandler((ItemClickHandler) obj);
        }
        return true;
    }

    @Override
    public void setAudibleContents(@Nullable AudibleContentsMeta audibleContentsMeta) {
        this.mAudibleContents = audibleContentsMeta;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler) {
        this.mItemClickHandler = itemClickHandler;
        synchronized (this) {
            // Bit 2 is in neither mask, so a new handler changes no view; it is read when the row
            // is clicked.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        String str;
        String subDescriptionText;
        String thumbnailUrl;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Copied and cleared under the lock, so a bit set by a concurrent setter schedules a
            // fresh pass instead of being dropped.
            this.mDirtyFlags = 0;
        }
        AudibleContentsMeta audibleContentsMeta = this.mAudibleContents;
        ItemClickHandler itemClickHandler = this.mItemClickHandler;
        // freeVolumeCountText starts as null because only the else branch assigns it. With null
        // meta, all three texts and the image are bound with null.
        String freeVolumeCountText = null;
        // 5 is 1 | 4. Example: flags of 2 (handler only) give 2 & 5 = 0, so no getter runs and the
        // views below keep their last values.
        if ((j & 5) == 0 || audibleContentsMeta == null) {
            thumbnailUrl = null;
            subDescriptionText = null;
            str = null;
        } else {
            freeVolumeCountText = audibleContentsMeta.getFreeVolumeCountString();
            subDescriptionText = audibleContentsMeta.getSubDescription();
            thumbnailUrl = audibleContentsMeta.getThumbnail();
            str = audibleContentsMeta.getMainDescription();
        }
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.freeVolumeNo, freeVolumeCountText);
            TextViewBindingAdapter.setText(this.mainDescription, str);
            TextViewBindingAdapter.setText(this.subDescription, subDescriptionText);
            CustomBindingAdapterKt.loadImageWithSamll(this.thumbnail, thumbnailUrl);
        }
        if ((j & 4) != 0) {
            // The listener object never changes, so it is attached only on a full invalidation.
            this.mboundView0.setOnClickListener(this.mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        AudibleContentsMeta audibleContentsMeta = this.mAudibleContents;
        ItemClickHandler itemClickHandler = this.mItemClickHandler;
        if ((itemClickHandler != null ? 1 : 0) != 0) {
            // With a null handler the click does nothing. With a null meta, the factory is given
            // contents number 0.
            itemClickHandler.createClickEventFactory(view).createForContentsNo(audibleContentsMeta != null ? audibleContentsMeta.getContentsNo() : 0).executeAll();
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
