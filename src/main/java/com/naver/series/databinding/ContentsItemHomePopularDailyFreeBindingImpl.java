/*
 * Implements the daily-free item binding. It maps the layout's eight views: index 0 is the root, 1
 * to 6 are the fields, and 7 is an included volume-count layout. Changes are recorded as bits in a
 * dirty-flag mask. Setters store a value, set a bit and request a rebind. executeBindings takes
 * and clears the bits under the lock, pushes Contents fields into only the views whose bits are
 * set, and then runs the included binding. Clicks on the root reach _internalCallbackOnClick,
 * which reads the handler, event and item at click time rather than at bind time.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public class ContentsItemHomePopularDailyFreeBindingImpl extends ContentsItemHomePopularDailyFreeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the count passed to mapBindings. The include at view index 0 places
        // the volume-count layout into slot 7, which the constructor reads back as a nested
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"binding_volume_count_terminate_view_contents"}, new int[]{7},
                new int[]{R.layout.binding_volume_count_terminate_view_contents});
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 contents, 0x2 itemClickHandler, 0x4 ndsAppEvent, 0x8 all
    private long mDirtyFlags = -1L;
    /**
     * One click listener, created once in the constructor with source id 1 and attached to the
     * root on each full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Nested binding for slot 7. This binding forwards invalidation, the lifecycle owner and
     * pending-binding checks to it.
     */
    @Nullable
    private final com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding mboundView7;

    public ContentsItemHomePopularDailyFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an eight-element array by view index, which the private
        // constructor splits into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentsItemHomePopularDailyFreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched here. Indices follow the layout:
        // 6 is the author, 5 the title, 1 the thumbnail, and 3, 4 and 2 the three badges.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags used for mapping are cleared once the views are found; setRootTag then tags the
        // root so this binding can be found again from that view.
        this.homeListItemAuthorName.setTag(null);
        this.homeListItemTitleView.setTag(null);
        this.imageviewHomeListItemThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.naver.series.databinding.BindingVolumeCountTerminateViewContentsBinding) bindings[7];
        // Registering the included binding as contained ties its rebind requests to this binding;
        // its work then runs through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.mboundView7);
        this.propertyBadge.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        setRootTag(root);
        mCallback45 = new OnClickListener(this, 1);
        // The first full invalidation makes the first pass fill every view and attach the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assignment overwrites the flags instead of OR-ing into them. 0x8 alone
                // selects both the contents branch (mask 0x9) and the listener branch (mask 0x8).
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated as well, because its own variables lie outside this
        // binding's mask.
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true if any local bit is still set or the included binding still has work;
            // both must be clear to return false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps numeric variable ids to setters, and each id matches the one that setter reports
        // through notifyPropertyChanged. An unknown id changes nothing and returns false. A value
        // of the wrong type for a known id fails the cast with ClassCastException.
        if (40 == variableId) {
            setContents((Contents) variable);
        }
        else if (139 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        }
        else if (166 == variableId) {
            setNdsAppEvent((NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable Contents Contents) {
        // The field is written before the bit, so a pass that sees 0x1 reads the new value. The
        // bit is set under the same lock that executeBindings uses to read and clear the flags.
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler) {
        // Bit 0x2 is tested by no mask in executeBindings, so no view is rebound. The new handler
        // still takes effect because the click callback reads this field when a click happens.
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setNdsAppEvent(@Nullable NdsEventModel NdsAppEvent) {
        // As with the handler, bit 0x4 drives no view update, and the value is read only at click
        // time.
        this.mNdsAppEvent = NdsAppEvent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With local field count 0 nothing is registered, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter that runs during the rest of this method
            // sets fresh bits, and the next pass handles them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentsTitle = null;
        java.lang.String contentsVolumeUnitName = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadgeList = null;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        boolean contentsExclusive = false;
        int exclusiveBadgeVisibility = View.VISIBLE;
        com.naver.series.data.model.contents.AgeRestrictionTypeEntity contentsAgeRestrictionTypeV2 = null;
        com.naver.series.home.model.Contents contents = mContents;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> contentsRightBottomBadgeList = null;
        int contentsFreeVolumeCount = 0;
        boolean contentsTermination = false;

        // 0x9 means contents (0x1) or all (0x8). With a null item, the locals keep their defaults
        // (nulls, false and 0), the exclusive badge resolves to GONE, and these values are still
        // pushed to the views below.
        if ((dirtyFlags & 0x9L) != 0) {


                if (contents != null) {
                    // read contents.ageRestrictionTypeV2
                    contentsAgeRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                    // read contents.exclusive
                    contentsExclusive = contents.getExclusive();
                    // read contents.rightBottomBadgeList
                    contentsRightBottomBadgeList = contents.getRightBottomBadgeList();
                    // read contents.freeVolumeCount
                    contentsFreeVolumeCount = contents.getFreeVolumeCount();
                    // read contents.termination
                    contentsTermination = contents.getTermination();
                    // read contents.propertyBadgeList
                    contentsPropertyBadgeList = contents.getPropertyBadgeList();
                    // read contents.stateBadge
                    contentsStateBadge = contents.getStateBadge();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                    // read contents.volumeUnitName
                    contentsVolumeUnitName = contents.getVolumeUnitName();
                }


                if ((dirtyFlags & 0x9L) != 0) {
                    if(contentsExclusive) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read contents.exclusive ? View.VISIBLE : View.GONE
                    exclusiveBadgeVisibility = contentsExclusive ? View.VISIBLE : View.GONE;
                }
        // Same mask as the block above; every value used here comes from that block.
        if ((dirtyFlags & 0x9L) != 0) {

                // Only this call is guarded against a null item. The service type crosses between
                // enums by constant name, so Enum.valueOf throws IllegalArgumentException if the
                // domain ServiceType has no constant with that name.
                if (contents != null) com.naver.series.core.ui.home.ContentsItemUiDecoratorKt.bindAuthorName(this.homeListItemAuthorName, com.naver.series.domain.model.common.ServiceType.valueOf(contents.getServiceType().name()), contents.getWebNovel(), contents.getWebtoon(), contents.getDisplayAuthorName());
                // With a null item, the title adapter receives null title, age restriction and
                // state badge. The last two arguments are null on every call.
                com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.homeListItemTitleView, contentsTitle, contentsAgeRestrictionTypeV2, contentsStateBadge, null, null);
                // The thumbnail adapter receives the whole item, which may be null, rather than
                // single fields.
                com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageviewHomeListItemThumbnail, contents);
                // These setters only mark the included binding dirty; its views change when
                // executeBindingsOn runs at the end.
                this.mboundView7.setFreeVolumeCount(contentsFreeVolumeCount);
                this.mboundView7.setTermination(contentsTermination);
                this.mboundView7.setVolumeUnitName(contentsVolumeUnitName);
                com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadgeList);
                com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentsRightBottomBadgeList);
                // Example: exclusive true gives VISIBLE, while false or no item gives GONE.
                this.seriesExclusiveBadge.setVisibility(exclusiveBadgeVisibility);
        }
        // Runs only on a full invalidation, because the listener and the null sale description
        // depend on no variable.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback45);
            this.mboundView7.setSaleVolumeCountDescription(null);
        }
        // Runs the included binding after its setters above, so it binds this pass's values.
        ViewDataBinding.executeBindingsOn(this.mboundView7);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three variables are read now, so a click uses whatever was set last, even if no
        // rebind has run since.
        com.naver.series.home.model.Contents contents = mContents;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = mNdsAppEvent;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;



        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {
            // Each step of the chain may return null, and any null ends the click with no action.
            ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null) {
                // A null item sends contents number 0 to the factory.
                ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsClickBehaviors != null) {
                    // The event model may be null and is handed on as it is.
                    ItemClickHandler.ContentsClickBehaviors loggedBehaviors = contentsClickBehaviors.withEvent(ndsAppEvent);
                    if (loggedBehaviors != null) {
                        loggedBehaviors.executeAll();
                    }
                }
            }
        }
    }
}
