/*
 * Binds a time-deal novel item to a card view, which shows a thumbnail, a title, a free-volume
 * label and background, an exclusive badge, the remaining deal time, and a click target on the
 * root. Each setter stores its variable, sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies those bits and clears them under the lock, then updates only the
 * view groups whose bits were set. A click on the root goes through the item click handler, which
 * builds contents click behaviors for the item's number, attaches the stored event model and runs
 * them.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public class ItemNovelTimedealBindingImpl extends ItemNovelTimedealBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings finds all 7 views by their
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mRootClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans the root for 7 tagged views and returns them in an array, which the
     * private constructor reads by index.
     */
    public ItemNovelTimedealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNovelTimedealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange has nothing to react to; indices 1 to 4
        // fill the public view fields declared in the parent.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Binding tags are needed only while mapping, so each mapped view's tag is reset to null
        // once it has its reference.
        this.freeVolBg.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        this.textView2.setTag(null);
        // Ties the root view to this binding so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mRootClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Leaves mDirtyFlags at 0x8, which matches both the 0x9 content group and the 0x8 listener
        // group, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because 0x8 alone already reaches every group that
        // executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is due and executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps numeric variable ids to the typed setters; an unknown id returns false so the
        // caller knows this layout lacks the variable, and a wrong type throws ClassCastException
        // at the cast.
        if (191 == variableId) {
            setTimedealItem((Contents) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((ItemClickHandler) variable);
        }
        else if (13 == variableId) {
            setNdsAppEvent((com.naver.series.common.ndsapp.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimedealItem(@Nullable Contents TimedealItem) {
        this.mTimedealItem = TimedealItem;
        synchronized(this) {
            // Bit 0x1 marks the item; executeBindings tests it through the 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    public void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings; the handler is read only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    public void setNdsAppEvent(@Nullable com.naver.series.common.ndsapp.NdsEventModel NdsAppEvent) {
        this.mNdsAppEvent = NdsAppEvent;
        synchronized(this) {
            // Bit 0x4 is likewise read only on click, where the event model is attached to the
            // behaviors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass leaves its
        // bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // timedealItem
        com.naver.series.home.model.Contents timedealItem = mTimedealItem;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // ndsAppEvent
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = mNdsAppEvent;
        // These defaults stand when the item is null: end date 0, null title, badge GONE, and free
        // count 0, which is not greater than 0.
        long dealDate = 0;
        java.lang.String timedealItemTitle = null;
        int timedealItemExclusiveViewVISIBLEViewGONE = 0;
        boolean timedealItemFreeVolumeCountIntZero = false;
        java.lang.String mboundView5AndroidStringFreeVolume = null;

        // 0x9 is the item bit 0x1 or the full-invalidate bit 0x8, so the content views refresh on
        // either.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean booleanTimedealItemExclusive = false;
            int timedealItemFreeVolumeCount = 0;

            if (timedealItem != null) {
                // read timedealItem.exclusive
                booleanTimedealItemExclusive = timedealItem.getExclusive();
                // read timedealItem.timeDealEndDate
                dealDate = timedealItem.getTimeDealEndDate();
                // read timedealItem.freeVolumeCount
                timedealItemFreeVolumeCount = timedealItem.getFreeVolumeCount();
                // read timedealItem.title
                timedealItemTitle = timedealItem.getTitle();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (booleanTimedealItemExclusive) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read timedealItem.exclusive ? View.VISIBLE : View.GONE
            timedealItemExclusiveViewVISIBLEViewGONE = ((booleanTimedealItemExclusive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read timedealItem.freeVolumeCount > 0
            timedealItemFreeVolumeCountIntZero = (timedealItemFreeVolumeCount) > (0);
            // The label is formatted even when the count is 0; for example, count 3 yields the
            // free_volume string with 3 and a true flag for the background.
            mboundView5AndroidStringFreeVolume = mboundView5.getResources().getString(R.string.free_volume, timedealItemFreeVolumeCount);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The adapter gets whether freeVolumeCount > 0, and loadImageM gets the item itself,
            // which may be null.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.freeVolBg, timedealItemFreeVolumeCountIntZero);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageView, timedealItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringFreeVolume);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, timedealItemTitle);
            this.seriesExclusiveBadge.setVisibility(timedealItemExclusiveViewVISIBLEViewGONE);
            // Receives the deal end date, or 0 when there is no item.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setRemainDate(this.textView2, dealDate);
        }
        // The listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mRootClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // timedealItem
        com.naver.series.home.model.Contents timedealItem = mTimedealItem;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // ndsAppEvent
        com.naver.series.common.ndsapp.NdsEventModel ndsAppEvent = mNdsAppEvent;

        // Every link in the chain is checked for null and the click is dropped if any link is
        // missing; without an item the contents number passed is 0.
        if (itemClickHandler != null) {
            ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null) {
                ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(timedealItem != null ? timedealItem.getContentsNo() : 0);
                if (contentsClickBehaviors != null) {
                    ItemClickHandler.ContentsClickBehaviors loggedClickBehaviors = contentsClickBehaviors.withEvent(ndsAppEvent);
                    if (loggedClickBehaviors != null) {
                        loggedClickBehaviors.executeAll();
                    }
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
