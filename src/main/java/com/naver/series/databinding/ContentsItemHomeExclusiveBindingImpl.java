/*
 * Wires the exclusive home item layout to a Contents model through dirty-bit tracking. The
 * constructor maps eight tagged views out of the root and marks everything for a first full pass.
 * Each setter stores its value, sets its own bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits under the object lock, then pushes title,
 * synopsis, author, thumbnail, badges and exclusive-badge visibility into the views. A single
 * click listener on the root layout reads the current handler, contents and event at click time
 * and runs the handler's click behaviors.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback Listener lets mCallback forward clicks to _internalCallbackOnClick
 * with the source id it was created with.
 */
public class ContentsItemHomeExclusiveBindingImpl extends ContentsItemHomeExclusiveBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither included layouts nor id-only views exist here, so every view is found through
        // its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ContentsItemHomeExclusiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of eight slots, one per tagged view,
        // indexed by tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentsItemHomeExclusiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. The slot order is 6 author, 7 synopsis, 5 title, 1
        // thumbnail, 3 property badge, 4 right-bottom badge and 2 exclusive badge.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing the tags strips the binding markers that mapBindings used, so the views do not
        // keep them.
        this.homeListItemAuthorName.setTag(null);
        this.homeListItemSynopsis.setTag(null);
        this.homeListItemTitleView.setTag(null);
        this.imageviewHomeListItemThumbnail.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.propertyBadge.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        // Links the root view to this binding so that a later bind or getBinding on the same view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Forces the first binding pass to set every view and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x8 alone satisfies both the 0x9 content mask and the
                // 0x8 listener mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a setter ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 40 contents, 139 itemClickHandler, 166 ndsAppEvent
        boolean variableSet = true;
        // The ids are the numeric variable ids in use: 40 contents, 139 itemClickHandler, 166
        // ndsAppEvent. An unknown id returns false, and a wrong object type throws
        // ClassCastException at the cast.
        if (40 == variableId) {
            setContents((com.naver.series.home.model.Contents) variable);
        }
        else if (139 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (166 == variableId) {
            setNdsAppEvent((com.naver.series.common.ndsapp.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable com.naver.series.home.model.Contents Contents) {
        // The field is written before the bit is set, so the scheduled pass reads the new value.
        this.contents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        // Only schedules executeBindings, so several setter calls in a row are handled in one
        // binding pass.
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.itemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x2 is not in any mask that executeBindings tests, so no view is rewritten; the
            // click callback reads the field itself.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setNdsAppEvent(@Nullable com.naver.series.common.ndsapp.NdsEventModel NdsAppEvent) {
        this.ndsAppEvent = NdsAppEvent;
        synchronized(this) {
            // Like the handler, the event is used only at click time, so bit 0x4 causes no view
            // update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (local field count 0), so nothing reports here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter called during this pass sets
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Names
        com.naver.series.home.model.Contents contents = this.contents;
        int contentsExclusive = 0;
        java.lang.String contentsSynopsis = null;
        java.lang.String contentsTitle = null;
        com.naver.series.data.model.contents.AgeRestrictionTypeEntity contentsAgeRestrictionTypeV2 = null;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> contentsRightBottomBadgeList = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadgeList = null;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        boolean contentsExclusive1 = false;


        // Derived Field Values
        if((dirtyFlags & 0x9L) != 0) {


                // read contents
                contents = this.contents;




                // With null contents every derived value stays null or false, so the synopsis and
                // title are cleared and the exclusive badge becomes GONE.
                if (contents != null) {
                    // read contents.age_restriction_type_v2
                    contentsAgeRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                    // read contents.exclusive
                    contentsExclusive1 = contents.getExclusive();
                    // read contents.rightBottomBadgeList
                    contentsRightBottomBadgeList = contents.getRightBottomBadgeList();
                    // read contents.propertyBadgeList
                    contentsPropertyBadgeList = contents.getPropertyBadgeList();
                    // read contents.stateBadge
                    contentsStateBadge = contents.getStateBadge();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                    // read contents.synopsis
                    contentsSynopsis = contents.getSynopsis();
                }
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= contentsExclusive1 ? 0x20L : 0x10L;
            }
            // the exclusive badge is hidden for non-exclusive contents
            contentsExclusive = contentsExclusive1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // The mask 0x9 covers contents (0x1) and invalidateAll (0x8). For example, a
        // setItemClickHandler call alone (0x2) skips this block.
        if ((dirtyFlags & 0x9L) != 0) {

            // The author view is written only when contents is non-null, so a null contents leaves
            // the previous author text in place. ServiceType is converted by constant name, so
            // valueOf throws IllegalArgumentException if the two enums differ.
            if (contents != null) com.naver.series.core.ui.home.ContentsItemUiDecoratorKt.bindAuthorName(this.homeListItemAuthorName, com.naver.series.domain.model.common.ServiceType.valueOf(contents.getServiceType().name()), contents.getWebNovel(), contents.getWebtoon(), contents.getDisplayAuthorName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeListItemSynopsis, contentsSynopsis);
            // The title adapter also receives the age restriction and state badge; the two
            // trailing arguments are passed as null.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.homeListItemTitleView, contentsTitle, contentsAgeRestrictionTypeV2, contentsStateBadge, null, null);
            // Receives the whole Contents object, which may be null, instead of a precomputed
            // field.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageviewHomeListItemThumbnail, contents);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentsRightBottomBadgeList);
            // For example, getExclusive() true gives VISIBLE, while false or null contents gives
            // GONE, which also removes the badge from layout.
            this.seriesExclusiveBadge.setVisibility(contentsExclusive);
        }
        // The listener object never changes, so it is attached only on the initial or
        // invalidateAll pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three values are read at click time, so the latest setter values apply even before a
        // rebind has run.
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;
        com.naver.series.home.model.Contents contents = this.contents;
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = this.ndsAppEvent;
        // With no handler set, the click is ignored.
        boolean condition = (itemClickHandler != null);

        if (condition) {
            com.naver.series.home.common.ItemClickHandler clickHandler = itemClickHandler;
            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = clickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null) {
                // Null contents yields contents number 0.
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehavior = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsClickBehavior != null) {
                    // ndsAppEvent may be null here; it is passed to withEvent unchanged.
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors eventLogBehavior = contentsClickBehavior.withEvent(ndsAppEvent);

                    if (eventLogBehavior != null) {
                        // Runs only if the factory, the behavior and the event-wrapped behavior
                        // are all non-null.
                        eventLogBehavior.executeAll();
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contents
        flag 1 (0x2L): itemClickHandler
        flag 2 (0x4L): ndsAppEvent
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): contents.exclusive false
        flag 5 (0x20L): contents.exclusive true
    flag mapping end*/
}
