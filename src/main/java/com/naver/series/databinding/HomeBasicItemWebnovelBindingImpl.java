/*
 * Binds one web novel item on the home screen. It fills a title, an author, a free-volume count, a
 * thumbnail, a property badge and an exclusive badge from a Contents object, and routes clicks on
 * the root to an ItemClickHandler. Setters store a variable and set a bit in mDirtyFlags, then ask
 * for a rebind. executeBindings later takes and clears those bits and updates only the views that
 * depend on the dirty variables. The click path reads the current fields when the click happens,
 * so it needs no rebind.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the wrapped root listener call back into
 * _internalCallbackOnClick on this binding.
 */
public class HomeBasicItemWebnovelBindingImpl extends HomeBasicItemWebnovelBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, all seven mapBindings slots come from bound
     * views of the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root view at slot 0; it is the only view that gets a click listener.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A listener wrapper built with id 1 in the constructor; it forwards clicks to
     * _internalCallbackOnClick with that id.
     */
    private final android.view.View.OnClickListener mCallback1;

    // 0x1 contents, 0x2 itemClickHandler, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public HomeBasicItemWebnovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 is the slot count, slots 0 to 6, and it matches the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeBasicItemWebnovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags that were used to find the views while mapping.
        this.homeListItemAuthorName.setTag(null);
        this.homeListItemFreeVolumeCount.setTag(null);
        this.homeListItemTitleView.setTag(null);
        this.imageviewHomeListItemThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyBadge.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        // Ties the root view to this binding so that a later bind on the same root can find it.
        setRootTag(root);
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; without it the views would stay empty until a variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (151 == variableId) {
            setContents((com.naver.series.home.model.Contents) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(com.naver.series.home.model.Contents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A setter that runs during this pass sets
        // a fresh bit for the next pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.home.model.Contents contents = mContents;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        boolean contentsIsExclusive = false;
        int contentsFreeVolumeCount = 0;
        int viewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxContentsFreeVolumeCount = 0;
        boolean contentsFreeVolumeCountInt0 = false;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        int contentsAgeRestriction = 0;
        int androidxDatabindingViewDataBindingSafeUnboxContentsAgeRestriction = 0;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadge = null;
        java.lang.String contentsDisplayAuthorName = null;
        java.lang.String contentsTitle = null;
        java.lang.String contentsVolumeUnitNameContentsFreeVolumeCount0String = null;
        java.lang.String contentsVolumeUnitName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxContentsAgeRestrictionInt1952 = false;

        // 0x5 is the contents bit or the full-rebind bit; either one recomputes every value taken
        // from contents.
        if ((dirtyFlags & 0x5L) != 0) {
                // With null contents the defaults stay: not exclusive, a count of 0, and null
                // title, author and badges.
                if (contents != null) {
                    contentsIsExclusive = contents.getExclusive();
                    contentsFreeVolumeCount = contents.getFreeVolumeCount();
                    contentsPropertyBadge = contents.getPropertyBadgeList();
                    contentsDisplayAuthorName = contents.getDisplayAuthorName();
                    contentsStateBadge = contents.getStateBadge();
                    contentsAgeRestriction = contents.getAgeRestrictionTypeV2().getRestrictionAge();
                    contentsTitle = contents.getTitle();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(contentsIsExclusive) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // For example, an exclusive item gives VISIBLE and any other item gives GONE, so
                // the badge takes no space.
                viewVISIBLEViewGONE = ((contentsIsExclusive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                androidxDatabindingViewDataBindingSafeUnboxContentsFreeVolumeCount = androidx.databinding.ViewDataBinding.safeUnbox(contentsFreeVolumeCount);
                androidxDatabindingViewDataBindingSafeUnboxContentsAgeRestriction = androidx.databinding.ViewDataBinding.safeUnbox(contentsAgeRestriction);
                contentsFreeVolumeCountInt0 = androidxDatabindingViewDataBindingSafeUnboxContentsFreeVolumeCount == 0;
                // True when the restriction age is 19 or more; for example 19 gives true and 15
                // gives false.
                androidxDatabindingViewDataBindingSafeUnboxContentsAgeRestrictionInt1952 = (androidxDatabindingViewDataBindingSafeUnboxContentsAgeRestriction) >= (19);
            // 0x8 marks that the formatted free volume text is needed
            if((dirtyFlags & 0x5L) != 0) {
                if(contentsFreeVolumeCountInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (contents != null) {
                contentsVolumeUnitName = contents.getVolumeUnitName();
            }

            // This is formatted only when the count is non-zero. For example, a count of 3 fills
            // the format string with 3 and the unit name, using the resources of the count
            // TextView.
            contentsVolumeUnitNameContentsFreeVolumeCount0String = homeListItemFreeVolumeCount.getResources().getString(R.string.list_item_free_volume_count, contentsFreeVolumeCount, contentsVolumeUnitName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A count of 0 replaces the text with an empty string, so no free-volume text appears.
            if (contentsFreeVolumeCountInt0) {
                contentsVolumeUnitNameContentsFreeVolumeCount0String = "";
            }
            // All text, image and badge updates run together whenever contents changed or a full
            // rebind is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeListItemAuthorName, contentsDisplayAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeListItemFreeVolumeCount, contentsVolumeUnitNameContentsFreeVolumeCount0String);
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.homeListItemTitleView, contentsTitle, androidxDatabindingViewDataBindingSafeUnboxContentsAgeRestrictionInt1952, contentsStateBadge, null, null);
            // The whole contents object goes to the image loader, including when it is null.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageviewHomeListItemThumbnail, contents);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadge);
            this.seriesExclusiveBadge.setVisibility(viewVISIBLEViewGONE);
        }
        // The listener never changes, so it is set only on a full rebind; in practice that is the
        // bind scheduled by the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.naver.series.home.model.Contents contents = mContents;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        boolean itemClickHandlerJavaLangObjectNull = false;

        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        // With no handler the click does nothing. With null contents the event is built for
        // contents number 0.
        if (itemClickHandlerJavaLangObjectNull) {
            itemClickHandler.createClickEventFactory(callbackArg_0).createForContentsNo(contents != null ? contents.getContentsNo() : 0).executeAll();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
