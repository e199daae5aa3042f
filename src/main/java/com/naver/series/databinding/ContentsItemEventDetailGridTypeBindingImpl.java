/*
 * Binds one grid item of an event detail list to an AbstractContents and forwards taps on the item
 * to an ItemClickHandler. The setters store the variables, mark bits in a shared dirtyFlags mask
 * and request a rebind. executeBindings later reads and clears that mask and refreshes only the
 * views whose inputs changed. An included bottom-badge layout is bound in the same pass. Clicks
 * read the stored handler, contents and event fresh each time, so changing the handler or event
 * never needs a view refresh.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.analytics.AdjustEventModel;
import com.naver.series.common.constants.ServiceTypeUiState;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.domain.model.badge.ExtraBadge;
import com.naver.series.domain.model.badge.PropertyBadge;
import com.naver.series.domain.model.badge.RightBottomBadge;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.domain.model.badge.StateBadge;
import com.naver.series.domain.model.contents.AbstractContents;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;

import java.util.List;

public class ContentsItemEventDetailGridTypeBindingImpl extends ContentsItemEventDetailGridTypeBinding implements OnClickListener.Listener {

    /**
     * Describes the one include in the layout: slot 0 (the root) contains
     * layout_item_bottom_badge, whose binding is placed in slot 6 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Null because no view is looked up by id alone; every slot comes from a layout tag or from
     * the include.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Single listener whose source id 1 routes root clicks into _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit set of pending work, guarded by synchronized(this); see the flag mapping comment for
     * what each bit means. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    static {
        // Seven slots, matching the seven binding indices 0 to 6 that the constructor reads.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"layout_item_bottom_badge"}, new int[]{6},
                new int[]{R.layout.layout_item_bottom_badge});

        viewsWithIds = null;
    }


    public ContentsItemEventDetailGridTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns an array of length 7 indexed by the
        // binding tags, with the included binding at index 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private ContentsItemEventDetailGridTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 because only the included bottomBadge binding is observed, as
        // local field 0. The casts follow the slot order: 6 badge layout, 2 cookie image, 1
        // thumbnail, 3 right-bottom badge, 5 author text, 4 title text.
        super(bindingComponent, root, 1
                , (LayoutItemBottomBadgeBinding) bindings[6]
                , (ImageView) bindings[2]
                , (RoundImageView) bindings[1]
                , (RoundImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Makes the included binding a child of this one, so its changes reach onFieldChange and
        // it follows this binding's lifecycle.
        this.setContainedBinding(this.bottomBadge);
        // Clearing the tags used only for mapping frees each view's tag for other use once the
        // slots are resolved.
        this.imageviewLegendNovelsCookie.setTag(null);
        this.imageviewLegendNovelsThumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.textviewLegendNovelsAuthor.setTag(null);
        this.textviewLegendNovelsTitle.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Schedules the first full binding, including the one-time click listener and aspect ratio
        // set under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already satisfies both masks 0x14 and
            // 0x10 in executeBindings, so every view is rewritten.
            dirtyFlags = 0x10L;
        }
        // The included layout keeps its own dirty state, so it has to be invalidated separately.
        bottomBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending while the included layout still has work, even when this
        // binding's own mask is zero.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id here must be the same one that its setter passes to notifyPropertyChanged: 5 for
        // adjustEvent, 35 for contents and 123 for itemClickHandler. Any other id returns false so
        // the caller knows that the variable does not belong to this layout.
        if (5 == variableId) {
            setAdjustEvent((AdjustEventModel) variable);
        } else if (35 == variableId) {
            setContents((AbstractContents) variable);
        } else if (123 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData or observable fields inside the included layout follow the
        // same owner.
        bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included bottomBadge binding registered in the constructor.
                return onChangeBottomBadge((LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomBadge(LayoutItemBottomBadgeBinding bottomBadge, int fieldId) {
        // Field id 0 means the whole object changed. Setting bit 0x1 and returning true asks for a
        // rebind, which ends by re-executing the included binding.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AdjustEventModel adjustEvent = this.mAdjustEvent;
        ItemClickHandler itemClickHandler = this.mItemClickHandler;
        AbstractContents contents = this.mContents;

        // Each step in the chain can yield null, and a null at any step silently drops the click:
        // handler, then factory, then behaviours for the contents number, then behaviours after
        // the event is attached.
        if (itemClickHandler != null) {
            ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);

            if (clickEventFactory != null && contents != null) {
                // safeUnbox turns a null boxed number into zero, so contents without a number
                // still produce a call rather than a NullPointerException.
                ItemClickHandler.ContentsClickBehaviors itemClickHandlerContentsBehaviors = clickEventFactory.createForContentsNo(ViewDataBinding.safeUnbox(contents.getContentsNo()));

                if (itemClickHandlerContentsBehaviors != null) {
                    ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = itemClickHandlerContentsBehaviors.sendAdjustEvent(adjustEvent);

                    if (contentsClickBehaviors != null) {
                        contentsClickBehaviors.executeAll();
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the mask under the lock means a setter called during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // contents != null
        boolean contentsJavaLangObjectNull = false;
        // serviceType
        com.naver.series.domain.model.common.ServiceType serviceType = null;
        // extraBadgeList
        List<ExtraBadge> extraBadgeList = null;
        // rightBottomBadgeList
        List<RightBottomBadge> rightBottomBadgeList = null;
        // contents != null ? contents.isAppointedRestriction() : false
        boolean contentsJavaLangObjectNullGetIsAppointedRestrictionContentsIsAppointedRestrictionContentsIsAppointedRestrictionFalse = false;
        // contents.isSelfRestriction()
        boolean contentsIsSelfRestriction = false;
        // contents
        AbstractContents contents = this.mContents;
        // contents.getTitle()
        String contentsTitle = null;
        // contents.getStateBadge()
        StateBadge contentsStateBadge = null;
        // contents.getPropertyBadgeList()
        List<PropertyBadge> contentsPropertyBadgeList = null;
        // contents.getServiceType()
        com.naver.series.domain.model.common.ServiceType contentsServiceType = null;
        // uiState != null ? uiState.getStringResId() : 0
        int uiStateJavaLangObjectNullUiStateGetStringResIdUiStateGetStringResIdUiStateGetStringResId0 = 0;
        // uiState
        ServiceTypeUiState uiState = null;


        // 0x14 is contents (0x4) or full invalidation (0x10). For example, after setContents only,
        // the mask is 0x4 and 0x4 & 0x14 = 0x4, so all contents-derived values are recomputed.
        // When contents is null, every value keeps its null or false default.
        if ((dirtyFlags & 0x14L) != 0) {
            contentsJavaLangObjectNull = (contents) != (null);
            if (contentsJavaLangObjectNull) {
                rightBottomBadgeList = contents.getRightBottomBadgeList();
                contentsJavaLangObjectNullGetIsAppointedRestrictionContentsIsAppointedRestrictionContentsIsAppointedRestrictionFalse = contents.isAppointedRestriction();
                contentsIsSelfRestriction = contents.isSelfRestriction();
                contentsStateBadge = contents.getStateBadge();
                contentsPropertyBadgeList = contents.getPropertyBadgeList();
                contentsServiceType = contents.getServiceType();
                serviceType = contentsServiceType;
                extraBadgeList = contents.getExtraBadgeList();
                contentsTitle = contents.getTitle();
            }

            // With null contents, serviceType stays null and toUiState receives null. The string
            // id stays 0 unless a non-null uiState is returned.
            uiState = ServiceTypeUiState.toUiState(serviceType != null ? serviceType.name() : null);
            if (uiState != null) {
                // read uiState.getStringResId()
                uiStateJavaLangObjectNullUiStateGetStringResIdUiStateGetStringResIdUiStateGetStringResId0 = uiState.getStringResId();
            }
        }


        // Changes to adjustEvent (0x2), itemClickHandler (0x8) or the included badge (0x1) alone
        // skip this block, because none of those values feed a view here.
        if ((dirtyFlags & 0x14L) != 0) {
            this.bottomBadge.setExtrabadges(extraBadgeList);
            ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.imageviewLegendNovelsCookie, contentsPropertyBadgeList);
            CustomBindingAdapterKt.setContentsThumbnail(this.imageviewLegendNovelsThumbnail, contents, com.naver.series.core.ui.thumbnail.ThumbnailType.MEDIUM);
            ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, rightBottomBadgeList);
            // The author text view shows the label string resource of the service type's UI state,
            // not an author name.
            this.textviewLegendNovelsAuthor.setText(uiStateJavaLangObjectNullUiStateGetStringResIdUiStateGetStringResIdUiStateGetStringResId0);
            BadgeBindingAdapterKt.setItemBadgeText(this.textviewLegendNovelsTitle, contentsTitle, contentsJavaLangObjectNullGetIsAppointedRestrictionContentsIsAppointedRestrictionContentsIsAppointedRestrictionFalse, contentsIsSelfRestriction, contentsStateBadge, null, null);
        }
        // The aspect ratio (104 by 150) and the click listener are constant, so they are applied
        // only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            com.naver.series.common.databinding.CustomBindingAdapterKt.setAspectRatio(this.imageviewLegendNovelsThumbnail, 104, 150);
            this.rootLayout.setOnClickListener(clickCallback);
        }
        // Runs the included layout's pending bindings now, so the badge updates in the same frame
        // as the rest of the item.
        ViewDataBinding.executeBindingsOn(bottomBadge);
    }

    // flag mapping
    //        flag 0 (0x1L): bottomBadge
    //        flag 1 (0x2L): adjustEvent
    //        flag 2 (0x4L): contents
    //        flag 3 (0x8L): itemClickHandler
    //        flag 4 (0x10L): null
    //    flag mapping end

    @Override
    public void setAdjustEvent(@Nullable AdjustEventModel AdjustEvent) {

        // Bit 0x2 matches no mask in executeBindings, so this only stores the value that the next
        // click will read.
        this.mAdjustEvent = AdjustEvent;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setContents(@Nullable AbstractContents Contents) {

        // Contents is not registered through updateRegistration, so edits inside the same object
        // are not observed; only a new setContents call refreshes the views.
        this.mContents = Contents;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler) {

        // Like adjustEvent, the handler is only read at click time; bit 0x8 triggers no view
        // update.
        this.mItemClickHandler = ItemClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

}
