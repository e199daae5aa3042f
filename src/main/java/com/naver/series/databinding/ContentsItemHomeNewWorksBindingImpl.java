/*
 * Binds the new-works home item layout to a Contents model and also drives an included
 * bottom-badge layout through its own child binding. The constructor maps six slots, registers the
 * child binding and requests a full first pass. Setters store values, set bits in mDirtyFlags and
 * schedule a rebind. executeBindings reads title, author, thumbnail and badge lists from Contents
 * and hands the extra-badge list to the child. It then runs the child's pending bindings in the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to the child. A
 * root click runs the handler's behaviors using the contents number and event current at click
 * time.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ContentsItemHomeNewWorksBindingImpl extends ContentsItemHomeNewWorksBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. setIncludes on slot 0 records that the root holds the
        // layout_item_bottom_badge include, whose binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {5},
            new int[] {com.naver.series.R.layout.layout_item_bottom_badge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView authorNameView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ContentsItemHomeNewWorksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must match the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentsItemHomeNewWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, so the child binding is observed as local field 0. Slot 5 is the
        // child, 1 the thumbnail, 2 the right-bottom badge and 3 the title.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[5]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (com.naver.series.common.widget.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the child as local field 0, so its change reports reach onFieldChange.
        setContainedBinding(this.bottomBadge);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 4 is the author text view, which is kept private rather than exposed by the base
        // class.
        this.authorNameView = (android.widget.TextView) bindings[4];
        this.authorNameView.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.textviewNewWorksItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.naver.series.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone satisfies both the 0x14 content mask and the listener mask.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, otherwise the included layout would keep stale views after
        // a full refresh.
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
        // Work pending in the child counts as pending for this binding.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 139 itemClickHandler, 40 contents, 166 ndsAppEvent
        boolean variableSet = true;
        // The variable ids match the exclusive item (139 handler, 40 contents, 166 event); only
        // the bit positions differ.
        if (139 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (40 == variableId) {
            setContents((com.naver.series.home.model.Contents) variable);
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
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.itemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x2 is in no executeBindings mask; the handler is read only when a click occurs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setContents(@Nullable com.naver.series.home.model.Contents Contents) {
        this.contents = Contents;
        synchronized(this) {
            // 0x4 is the contents bit that the 0x14 mask tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so both bindings observe under one lifecycle.
        bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setNdsAppEvent(@Nullable com.naver.series.common.ndsapp.NdsEventModel NdsAppEvent) {
        this.ndsAppEvent = NdsAppEvent;
        synchronized(this) {
            // Bit 0x8 is outside the 0x14 mask, so changing the event rewrites no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only registered one, the bottomBadge child.
            case 0 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        // Only field id 0 is acted on, which sets the bottomBadge bit and reports the change as
        // handled; other ids return false.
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
        // Copying and clearing under the lock keeps bits set by concurrent setters for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Names
        com.naver.series.home.model.Contents contents = this.contents;
        java.lang.String contentsDisplayAuthorName = null;
        java.lang.String contentsTitle = null;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> contentsRightBottomBadgeList = null;
        java.util.List<com.naver.series.domain.model.badge.ExtraBadge> contentsExtraBadgeList = null;


        // Derived Field Values
        if((dirtyFlags & 0x14L) != 0) {


                // read contents
                contents = this.contents;




                // Null contents leaves both lists and both strings null, which clears the text
                // views and hands null badge lists to the adapters.
                if (contents != null) {
                    // read contents.rightBottomBadgeList
                    contentsRightBottomBadgeList = contents.getRightBottomBadgeList();
                    // read contents.extraBadgeList
                    contentsExtraBadgeList = contents.getExtraBadgeList();
                    // read contents.displayAuthorName
                    contentsDisplayAuthorName = contents.getDisplayAuthorName();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                }
        }

        // For example, setContents sets 0x4 and 0x4 & 0x14 is non-zero, so the views update;
        // setNdsAppEvent sets 0x8 and 0x8 & 0x14 is 0.
        if ((dirtyFlags & 0x14L) != 0) {

            // Sets the variable on the child, which schedules its own rebind instead of writing
            // its views here.
            this.bottomBadge.setExtrabadges(contentsExtraBadgeList);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageView, contents);
            // Unlike the exclusive item, the author is set as plain text without the service-type
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorNameView, contentsDisplayAuthorName);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentsRightBottomBadgeList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewNewWorksItemTitle, contentsTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the initial or invalidateAll pass, because mCallback is fixed.
            this.rootLayout.setOnClickListener(mCallback);
        }
        // Runs after the child's variable is set above, so the included layout shows the new extra
        // badges in the same frame.
        ViewDataBinding.executeBindingsOn(this.bottomBadge);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so setter values take effect without waiting for a
        // rebind.
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;
        com.naver.series.home.model.Contents contents = this.contents;
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = this.ndsAppEvent;
        boolean condition = (itemClickHandler != null);

        if (condition) {
            com.naver.series.home.common.ItemClickHandler clickHandler = itemClickHandler;
            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = clickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null) {
                // Null contents passes contents number 0 to the factory.
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehavior = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsClickBehavior != null) {
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors eventLogBehavior = contentsClickBehavior.withEvent(ndsAppEvent);

                    if (eventLogBehavior != null) {
                        // Reached only when the factory, the behavior and the event-wrapped
                        // behavior are all non-null.
                        eventLogBehavior.executeAll();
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
        flag 3 (0x8L): ndsAppEvent
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
