/*
 * Implements the time-deal item binding. It maps six views: index 0 is the root, 1 to 3 are the
 * fields, 4 is a remaining-time text, and 5 is the included bottom-badge layout. Changes are
 * recorded as dirty bits, and each rebind fills the views from timedealItem. One local field, the
 * bottom-badge binding, is watched; a change it reports marks this binding dirty and requests a
 * rebind. Clicks on the root go to _internalCallbackOnClick, which reads the handler, event and
 * item at click time.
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

public class ContentsItemHomeTimedealBindingImpl extends ContentsItemHomeTimedealBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count passed to mapBindings. The include in the root places the
        // bottom-badge layout at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"layout_item_bottom_badge"}, new int[]{5},
                new int[]{R.layout.layout_item_bottom_badge});
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 bottomBadge, 0x2 timedealItem, 0x4 itemClickHandler, 0x8 ndsAppEvent, 0x10 all
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ContentsItemHomeTimedealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentsItemHomeTimedealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local id 0 for bottomBadge, which onFieldChange routes to
        // onChangeBottomBadge.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[5]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (com.naver.series.common.widget.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registering the nested binding as contained ties its rebind requests to this one;
        // executeBindingsOn at the end of executeBindings then runs it.
        setContainedBinding(this.bottomBadge);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created once with source id 1; it is attached to the root only when the all bit is set.
        mCallback48 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone is enough: it falls inside both masks, 0x12 for the item values and
                // 0x10 for the listener.
                mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, because its own state lies outside this mask.
        this.bottomBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id changes nothing and returns false. A value of the wrong type for a known
        // id fails the cast.
        boolean variableSet = true;
        if (139 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        }
        else if (166 == variableId) {
            setNdsAppEvent((NdsEventModel) variable);
        }
        else if (234 == variableId) {
            setTimedealItem((Contents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler) {
        // Bit 0x4 is tested by no mask in executeBindings; the handler is read only when a click
        // arrives.
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setNdsAppEvent(@Nullable NdsEventModel NdsAppEvent) {
        // Bit 0x8 likewise updates no view; the event model is read only at click time.
        this.mNdsAppEvent = NdsAppEvent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setTimedealItem(@Nullable Contents TimedealItem) {
        // Bit 0x2 falls inside mask 0x12, so a new item refreshes every item-driven view on the
        // next pass.
        this.mTimedealItem = TimedealItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner as this one.
        this.bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the bottom-badge binding; any other id is not watched and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        // Field id 0 sets 0x1 and returns true, so the base class requests a rebind. 0x1 lies in
        // neither mask below, so that pass only reruns the nested binding through
        // executeBindingsOn.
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
            // Snapshot and clear under the lock; bits that setters add after this point wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timedealItemTitle = null;
        long timedealItemTimeDealEndDate = 0L;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> timedealItemRightBottomBadgeList = null;
        com.naver.series.home.model.Contents timedealItem = mTimedealItem;
        java.util.List<com.naver.series.domain.model.badge.ExtraBadge> timedealItemExtraBadgeList = null;

        // 0x12 means timedealItem (0x2) or all (0x10). Example: after only setTimedealItem the
        // snapshot is 0x2. 0x2 & 0x12 is nonzero and 0x2 & 0x10 is zero, so the views refresh but
        // the listener is not reattached.
        if ((dirtyFlags & 0x12L) != 0) {


                if (timedealItem != null) {
                    // read timedealItem.extraBadgeList
                    timedealItemExtraBadgeList = timedealItem.getExtraBadgeList();
                    // read timedealItem.rightBottomBadgeList
                    timedealItemRightBottomBadgeList = timedealItem.getRightBottomBadgeList();
                    // read timedealItem.timeDealEndDate
                    timedealItemTimeDealEndDate = timedealItem.getTimeDealEndDate();
                    // read timedealItem.title
                    timedealItemTitle = timedealItem.getTitle();
                }




                // With a null item each adapter still runs, receiving null lists, a null title and
                // an end date of 0L.
                this.bottomBadge.setExtrabadges(timedealItemExtraBadgeList);
                // The image adapter receives the whole item, which may be null.
                com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageView, timedealItem);
                // The remaining-time text is driven by the end date as a long, and 0L is passed
                // when there is no item.
                com.naver.series.common.databinding.CustomBindingAdapterKt.setRemainDate(this.mboundView4, timedealItemTimeDealEndDate);
                com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, timedealItemRightBottomBadgeList);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, timedealItemTitle);
        }
        // The listener is attached only on a full invalidation because it depends on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback48);
        }
        // Runs the nested binding after setExtrabadges, so it binds this pass's list.
        ViewDataBinding.executeBindingsOn(this.bottomBadge);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Values are read at click time, so the latest setters apply even before a rebind has run.
        com.naver.series.home.model.Contents timedealItem = mTimedealItem;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = mNdsAppEvent;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;



        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {
            // Any null step in this chain ends the click silently; a null item gives contents
            // number 0.
            ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null) {
                ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(timedealItem != null ? timedealItem.getContentsNo() : 0);
                if (contentsClickBehaviors != null) {
                    ItemClickHandler.ContentsClickBehaviors loggedBehaviors = contentsClickBehaviors.withEvent(ndsAppEvent);
                    if (loggedBehaviors != null) {
                        loggedBehaviors.executeAll();
                    }
                }
            }
        }
    }
}
