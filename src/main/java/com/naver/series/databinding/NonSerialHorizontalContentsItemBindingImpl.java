/*
 * Binds one horizontal list item for a NonSerialContents: author text, title with badge text,
 * thumbnail, right-bottom thumbnail badges and an included bottom-badge layout, plus a click on
 * the root that dispatches through an ItemClickHandler. Each setter stores its variable, sets a
 * dirty bit and requests a rebind. executeBindings later snapshots and clears those bits and
 * writes values only to the views whose inputs changed. The click handler and event model are
 * never written to views; they are read when a click arrives. The included badge binding is
 * invalidated, polled, given a lifecycle owner and executed along with this one.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class NonSerialHorizontalContentsItemBindingImpl extends NonSerialHorizontalContentsItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    /**
     * Six binding slots. Slot 0, the root, includes the bottom-badge layout, which lands in slot
     * 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_item_bottom_badge"}, new int[] {5}, new int[] {R.layout.layout_item_bottom_badge});
        // Null because every bound view is located through its binding tag, not by view id.
        sViewsWithIds = null;
    }
    /**
     * Single click callback with source id 1 that routes clicks to _internalCallbackOnClick;
     * because it never changes, it is attached to the root only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NonSerialHorizontalContentsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NonSerialHorizontalContentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included bottomBadge binding, which onFieldChange
        // receives as local field 0. Slot order: 4 author, 5 badge include, 0 root, 2 right-bottom
        // badge, 1 thumbnail, 3 title.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.series.common.widget.RoundImageView) bindings[2]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.author.setTag(null);
        // Makes this the containing binding of bottomBadge, so the include's binding pass is
        // driven from executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.bottomBadge);
        this.freeserialRoot.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.singleContentsThumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Forces the first binding pass; without it nothing is shown until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the full-rebind bit 0x10 instead of OR-ing is enough, because every
                // view-writing branch in executeBindings tests a mask that contains 0x10.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, otherwise its views would keep their old values after a
        // full rebind.
        bottomBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since this binding executes it.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (139 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (40 == variableId) {
            setContents((com.naver.series.nonserial.model.NonSerialContents) variable);
        }
        else if (169 == variableId) {
            setNdsEventModel((com.naver.series.common.ndsapp.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // The handler is read only at click time, so this bit schedules a pass that writes no
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setContents(@Nullable com.naver.series.nonserial.model.NonSerialContents contents) {
        this.mContents = contents;
        synchronized(this) {
            // Bit 0x4 falls under the 0x14 mask, so every view derived from contents is rewritten
            // on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable com.naver.series.common.ndsapp.NdsEventModel ndsEventModel) {
        this.mNdsEventModel = ndsEventModel;
        synchronized(this) {
            // Like the click handler, the event model is consumed only when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so any LiveData it binds is observed with this
        // lifecycle.
        bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 when the include reports a change to all properties, and returns true to ask
     * for a rebind; other field ids are ignored.
     */
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> rightBottomBadgeList = null;
        java.util.List<com.naver.series.domain.model.badge.ExtraBadge> contentsExtraBadgeList = null;
        com.naver.series.data.model.contents.AgeRestrictionTypeEntity contentsAgeRestrictionTypeV2 = null;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        com.naver.series.nonserial.model.NonSerialContents contents = mContents;
        java.lang.String contentsDisplayAuthorName = null;
        java.lang.String contentsTitle = null;

        // 0x14 means contents (0x4) or full rebind (0x10). With null contents every value stays
        // null, so the views are cleared rather than left showing a previous item.
        if ((dirtyFlags & 0x14L) != 0) {
                if (contents != null) {
                    // read contents.ageRestrictionTypeV2
                    contentsAgeRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                    // read contents.rightBottomBadgeList
                    rightBottomBadgeList = contents.getRightBottomBadgeList();
                    // read contents.extraBadgeList
                    contentsExtraBadgeList = contents.getExtraBadgeList();
                    // read contents.displayAuthorName
                    contentsDisplayAuthorName = contents.getDisplayAuthorName();
                    // read contents.stateBadge
                    contentsStateBadge = contents.getStateBadge();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, contentsDisplayAuthorName);
            // This only hands the list to the include; its views change when executeBindingsOn
            // runs below.
            this.bottomBadge.setExtrabadges(contentsExtraBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, rightBottomBadgeList);
            // The whole contents object is passed, not one field, and the size is fixed at MEDIUM.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setContentsThumbnail(this.singleContentsThumbnail, contents, com.naver.series.core.ui.thumbnail.ThumbnailType.MEDIUM);
            // The title is combined with the age restriction and state badge; the last two
            // arguments are always null here.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.title, contentsTitle, contentsAgeRestrictionTypeV2, contentsStateBadge, null, null);
        }
        // Runs only on the full-rebind bit, e.g. the first pass after the constructor, because the
        // listener object is the same every time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.freeserialRoot.setOnClickListener(mCallback1);
        }
        // Runs after setExtrabadges, so the include binds the list it was just given.
        executeBindingsOn(bottomBadge);
    }

    /**
     * sourceId is not checked because mCallback1 is the only callback. The chain goes from
     * handler, to factory for the clicked view, to behaviours for contentsNo, to
     * withEvent(ndsEventModel), then executeAll. It stops silently at the first null, so a click
     * before the handler or contents is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.nonserial.model.NonSerialContents contents = mContents;
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = mNdsEventModel;

        if (itemClickHandler != null) {
            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null && contents != null) {
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(contents.getContentsNo());
                if (contentsClickBehaviors != null) {
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors eventLogBehaviors = contentsClickBehaviors.withEvent(ndsEventModel);
                    if (eventLogBehaviors != null) {
                        eventLogBehaviors.executeAll();
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBadge
        flag 1 (0x2L): itemClickHandler
        flag 2 (0x4L): contents
        flag 3 (0x8L): ndsEventModel
        flag 4 (0x10L): null
    flag mapping end*/
}
