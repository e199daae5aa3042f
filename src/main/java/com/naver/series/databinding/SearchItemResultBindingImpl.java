/*
 * Binds one search result row to a Contents item. Each of the four setters stores its value, sets
 * its own bit in mDirtyFlags, notifies observers and schedules a rebind. executeBindings takes and
 * clears the flags under the lock and pushes only the values whose bits are set into the title,
 * author, badge and thumbnail views and into include3. It then runs include3's pending work. A
 * click on the root goes through mCallback4 to _internalCallbackOnClick, which reads contents and
 * handler at click time.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.common.constants.ServiceType;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.HighlightBindingAdapterKt;
import com.naver.series.common.widget.HighlightTextView;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;
import com.naver.series.home.model.PropertyBadge;
import com.naver.series.home.model.StateBadge;

public class SearchItemResultBindingImpl extends SearchItemResultBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final View.OnClickListener mCallback4;
    /**
     * The bits are: 1 for an included binding change, 2 for highlight text, 4 for search category,
     * 8 for contents, 16 for click handler and 32 for full invalidation. The -1 lasts only until
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        final ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts = includedLayouts2;
        // Registers the one included layout. It sits under slot 0, the root, and fills slot 5 of
        // the six-slot array that mapBindings returns.
        includedLayouts2.setIncludes(0, new String[]{"binding_volume_count_terminate_view_contents"}, new int[]{5}, new int[]{R.layout.binding_volume_count_terminate_view_contents});
        viewIds = null;
    }

    public SearchItemResultBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, includedLayouts, viewIds));
    }

    private SearchItemResultBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 declares one observed local field, slot 0, which onFieldChange uses for include3.
        // The view slots are 1 thumbnail, 2 badge, 3 title and 4 author.
        super(dataBindingComponent, view, 1, (BindingVolumeCountTerminateViewContentsBinding) objArr[5], (ImageView) objArr[2], (RoundImageView) objArr[1], (HighlightTextView) objArr[3], (HighlightTextView) objArr[4]);
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.propertyBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleName.setTag(null);
        this.webContentsAuthorName.setTag(null);
        setRootTag(view);
        // Built once so that every pass attaches the same listener. Id 1 is the only callback id
        // this binding creates.
        this.mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned rather than OR-ed because bit 32 alone is enough: every mask in
            // executeBindings (46, 40, 42 and 32) contains it.
            this.mDirtyFlags = 32;
        }
        // include3 is invalidated too, so a full rebind also refreshes the included views.
        this.include3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in include3 also counts, since executeBindings ends by running it.
        if (this.include3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Each id is the one the matching setter passes to notifyPropertyChanged. An unknown id
        // returns false and stores nothing, and a value of the wrong type fails the cast.
        if (218 == i) {
            setHighlightText((String) obj);
        } else if (162 == i) {
            setSearchCategory((ServiceType) obj);
        } else if (151 == i) {
            setContents((Contents) obj);
        } else if (234 != i) {
            return false;
        } else {
            setItemClickHandler((ItemClickHandler) obj);
        }
        return true;
    }

    @Override
    public void setHighlightText(@Nullable String str) {
        this.mHighlightText = str;
        synchronized (this) {
            // Example: when only this setter runs, the flags are 2, so 46 & 2 = 2 and 42 & 2 = 2
            // but 40 & 2 = 0. The title and author views rebind, while badges, thumbnail and
            // include3 keep their last values.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    public void setSearchCategory(@Nullable ServiceType serviceType) {
        this.mSearchCategory = serviceType;
        synchronized (this) {
            // Bit 4 appears only in mask 46, so a new category rebinds only the author view.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setContents(@Nullable Contents contents) {
        this.mContents = contents;
        synchronized (this) {
            // Bit 8 is in masks 46, 40 and 42, so new contents refreshes the title, author, badges
            // and thumbnail, plus the include3 values.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler) {
        this.mItemClickHandler = itemClickHandler;
        synchronized (this) {
            // Bit 16 is in no mask, so no view changes; the new handler is read only when the row
            // is clicked.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that include3 observes with the same lifecycle owner as this binding.
        this.include3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0, which is include3, is observed; any other field id returns false.
        if (i != 0) {
            return false;
        }
        return onIncludeChanged((BindingVolumeCountTerminateViewContentsBinding) obj, i2);
    }

    private boolean onIncludeChanged(BindingVolumeCountTerminateViewContentsBinding bindingVolumeCountTerminateViewContentsBinding, int i) {
        // Only change id 0 sets bit 1. That bit is in no mask, so the pass it schedules only runs
        // executeBindingsOn(include3).
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets a fresh bit and schedules another pass rather than being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String highlightText = this.mHighlightText;
        ServiceType serviceType = this.mSearchCategory;
        Contents contents = this.mContents;
        ItemClickHandler itemClickHandler = this.mItemClickHandler;
        // 46 is 2 | 4 | 8 | 32: a change to highlight text, category or contents, or a full
        // invalidation, needs some of the values derived below.
        long j2 = 46 & j;
        int freeVolumeCount;
        boolean termination;
        String title;
        boolean adultOnly;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> propertyBadge;
        String saleVolumeCountDescription;
        String volumeUnitName;
        com.naver.series.domain.model.badge.StateBadge stateBadge;
        if (j2 != 0) {
            // 40 is 8 | 32: volume and badge data come only from contents. When contents is null,
            // 0, false and nulls are bound instead.
            if ((j & 40) != 0 && contents != null) {
                freeVolumeCount = contents.getFreeVolumeCount();
                termination = contents.getTermination();
                propertyBadge = contents.getPropertyBadgeList();
                saleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                volumeUnitName = contents.getVolumeUnitName();
            } else {
                freeVolumeCount = 0;
                termination = false;
                propertyBadge = null;
                saleVolumeCountDescription = null;
                volumeUnitName = null;
            }
            // 42 is 2 | 8 | 32 because the title combines contents with the highlight text.
            if ((j & 42) != 0) {
                int ageRestriction;
                if (contents != null) {
                    stateBadge = contents.getStateBadge();
                    ageRestriction = contents.getAgeRestrictionTypeV2().getRestrictionAge();
                    title = contents.getTitle();
                } else {
                    stateBadge = null;
                    ageRestriction = 0;
                    title = null;
                }
                // age restriction of 19 or more marks adult-only contents
                adultOnly = ViewDataBinding.safeUnbox(Integer.valueOf(ageRestriction)) >= 19;
            } else {
                stateBadge = null;
                title = null;
                adultOnly = false;
            }
        } else {
            propertyBadge = null;
            stateBadge = null;
            saleVolumeCountDescription = null;
            volumeUnitName = null;
            freeVolumeCount = 0;
            termination = false;
            title = null;
            adultOnly = false;
        }
        // These values go to include3 through its setters; its views update when executeBindingsOn
        // runs at the end of this method.
        if ((j & 40) != 0) {
            this.include3.setTermination(termination);
            this.include3.setFreeVolumeCount(freeVolumeCount);
            this.include3.setSaleVolumeCountDescription(saleVolumeCountDescription);
            this.include3.setVolumeUnitName(volumeUnitName);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, propertyBadge);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageS(this.thumbnail, contents);
        }
        if ((j & 32) != 0) {
            // The listener is attached only on a full invalidation, since mCallback4 never
            // changes.
            this.mboundView0.setOnClickListener(this.mCallback4);
        }
        if ((j & 42) != 0) {
            HighlightBindingAdapterKt.setHighlightTextView(this.titleName, stateBadge, Boolean.valueOf(adultOnly), highlightText, title, null, null);
        }
        if (j2 != 0) {
            // The author view combines contents, category and highlight text, so it rebinds when
            // any of bits 2, 4, 8 or 32 is set.
            HighlightBindingAdapterKt.setAuthorAndContentsTypeAndPublisher(this.webContentsAuthorName, contents, serviceType, highlightText);
        }
        // Runs include3's pending work now, inside this pass.
        executeBindingsOn(this.include3);
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        Contents contents = this.mContents;
        ItemClickHandler itemClickHandler = this.mItemClickHandler;
        if ((itemClickHandler != null ? 1 : 0) != 0) {
            ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(view);
            if ((clickEventFactory != null ? 1 : 0) != 0) {
                // Each step is null-checked and the click does nothing if any step yields null.
                // With null contents, the factory is given contents number 0.
                ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if ((contentsClickBehaviors != null ? 1 : 0) != 0) {
                    contentsClickBehaviors.executeAll();
                }
            }
        }
    }
}
