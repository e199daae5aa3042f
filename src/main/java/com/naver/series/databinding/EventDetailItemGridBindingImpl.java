/*
 * Fills one event grid cell from an AbstractContents: the property badge, thumbnail, exclusive
 * badge, service-type label and title, and makes the cell clickable. The setters record the
 * variable, set a dirty bit and request a rebind, and executeBindings() updates the views only
 * when the contents changed or a full refresh is pending. A click runs the item click handler's
 * contents-click chain using the variables current at that moment.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.analytics.AdjustEventModel;
import com.naver.series.common.constants.ServiceType;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.AbstractContents;
import com.naver.series.home.model.PropertyBadge;

public class EventDetailItemGridBindingImpl extends EventDetailItemGridBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by id alone; every bound view is found through its layout tag.
        sViewsWithIds = null;
    }
    /**
     * Replaced with 0x8, a full refresh, by the invalidateAll() call at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback153;

    public EventDetailItemGridBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EventDetailItemGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange() always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.imageviewLegendNovelsCookie.setTag(null);
        this.imageviewLegendNovelsThumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        this.textviewLegendNovelsAuthor.setTag(null);
        this.textviewLegendNovelsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback153 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks that executeBindings() tests, so it redraws every view
                // and also attaches the listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and leaves every variable unchanged.
        if (82 == variableId) {
            setAdjustEvent((com.naver.series.analytics.AdjustEventModel) variable);
        }
        else if (234 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (151 == variableId) {
            setContents((com.naver.series.home.model.AbstractContents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdjustEvent(com.naver.series.analytics.AdjustEventModel adjustEvent) {
        this.mAdjustEvent = adjustEvent;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings(), because the adjust event is read only
            // when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(com.naver.series.home.common.ItemClickHandler itemClickHandler) {
        this.mItemClickHandler = itemClickHandler;
        synchronized(this) {
            // Bit 0x2 is never tested either; the handler is read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    @Override
    public void setContents(com.naver.series.home.model.AbstractContents contents) {
        this.mContents = contents;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AdjustEventModel adjustEvent = mAdjustEvent;
        ItemClickHandler itemClickHandler = mItemClickHandler;
        AbstractContents contents = mContents;
        // 0xc is a contents change or a full refresh.
        long contentsDirty = 0xcL & dirtyFlags;
        int serviceTypeResId = 0;
        // Starts as null so that null contents leaves the service type unset and the resource id
        // at 0.
        ServiceType contentsServiceType = null;
        PropertyBadge contentsPropertyBadge;
        String contentsTitle;
        boolean contentsExclusive;

        if (contentsDirty != 0L) {
                if (contents != null) {
                    contentsExclusive = contents.getExclusive();
                    contentsPropertyBadge = contents.getPropertyBadge();
                    contentsTitle = contents.getTitle();
                    contentsServiceType = contents.getServiceType();
                } else {
                    contentsPropertyBadge = null;
                    contentsTitle = null;
                    contentsExclusive = false;
                }

                if (contentsServiceType != null) {
                    // The label resource comes from the service type's own getStringResId(), not
                    // from a fixed choice between comic and novel.
                    serviceTypeResId = contentsServiceType.getStringResId();
                }
        } else {
            contentsPropertyBadge = null;
            contentsTitle = null;
            contentsExclusive = false;
        }
        if (contentsDirty != 0L) {
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.propertyBadge(this.imageviewLegendNovelsCookie, contentsPropertyBadge);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.imageviewLegendNovelsThumbnail, contents);
            ViewBindingAdapterKt.showHideDeprecated(this.seriesExclusiveBadge, contentsExclusive);
            // Resource id 0 reaches the adapter when the service type is null.
            CustomBindingAdapterKt.setTextResId(this.textviewLegendNovelsAuthor, serviceTypeResId);
            TextViewBindingAdapter.setText(this.textviewLegendNovelsTitle, contentsTitle);
        }
        // The listener needs attaching only once, since the callback reads the current variables
        // when it runs.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.rootLayout.setOnClickListener(mCallback153);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each step of the chain can return null, which silently ends the click. Null contents
        // sends contents number 0.
        AdjustEventModel adjustEvent = mAdjustEvent;
        ItemClickHandler itemClickHandler = mItemClickHandler;
        AbstractContents contents = mContents;
        if (itemClickHandler != null) {
            ItemClickHandler.ClickEventFactory clickEvent = itemClickHandler.createClickEventFactory(callbackArg_0);
            if (clickEvent != null) {
                ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEvent.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsClickBehaviors != null) {
                    ItemClickHandler.ContentsClickBehaviors contentsClickBehaviorsSendAdjustEvent = contentsClickBehaviors.sendAdjustEvent(adjustEvent);
                    if (contentsClickBehaviorsSendAdjustEvent != null) {
                        contentsClickBehaviorsSendAdjustEvent.executeAll();
                    }
                }
            }
        }
    }
}
