/*
 * Binds one contents item view: a thumbnail, two thumbnail badge rows, a title, an author line and
 * an included bottom-badge layout, all drawn from the current contents value, plus a click
 * listener on the root view. Setters store a variable, set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the instance lock and refreshes
 * only the views whose inputs changed. The event log and click handler matter only when the item
 * is clicked: _internalCallbackOnClick then reads them with the contents and walks a null-checked
 * chain of handler calls. The included badge binding is invalidated and executed together with
 * this one.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;

/**
 * Implements the listener interface so the root view's click listener can call back into
 * _internalCallbackOnClick with its source id.
 */
public class RecommendSeriesOnlyWebtoonContentsItemBindingImpl extends RecommendSeriesOnlyWebtoonContentsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has seven binding slots. The root view, slot 0, holds one include of
        // layout_item_bottom_badge, and its binding lands in slot 6, which the constructor passes
        // to the base class.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_item_bottom_badge"},
            new int[] {6},
            new int[] {R.layout.layout_item_bottom_badge});
        // Null because no extra view ids need mapping into the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The author-name text view has no public field, so it is kept here for executeBindings to
     * set.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Created once in the constructor and attached to the root view only on a full-bind pass (bit
     * 0x10), not on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RecommendSeriesOnlyWebtoonContentsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a seven-slot array, which the private
        // constructor unpacks. Slot 0 is the root layout, slot 5 the author text and slot 6 the
        // included badge binding; the rest are the views handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecommendSeriesOnlyWebtoonContentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one, id 0, is the included badge
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the included badge binding as a child of this one, so it follows this
        // binding's rebinds.
        setContainedBinding(this.bottomBadge);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views once they have been located.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.propertyBadge.setTag(null);
        this.propertyBadgePrize.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view's tag so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Field initializers have already set mDirtyFlags to all ones; this replaces it with 0x10,
        // so the first executeBindings sets every view and attaches the click listener.
        invalidateAll();
    }

    /**
     * Sets only the full-bind bit 0x10. executeBindings tests the masks 0x18 and 0x10, and both
     * include that bit, so this alone redraws every view and reattaches the listener. The included
     * badge binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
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
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setEventLog((com.naver.series.core.nstat.NdsEventModel) variable);
        }
        else if (123 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (35 == variableId) {
            setContents((com.naver.series.data.model.contents.ContentsVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventLog(@Nullable com.naver.series.core.nstat.NdsEventModel EventLog) {
        this.mEventLog = EventLog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setContents(@Nullable com.naver.series.data.model.contents.ContentsVO Contents) {
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
     * Only fieldId 0, a change of the whole object, counts. It sets bit 0x1 and returns true, so
     * the base class requests a rebind, in which executeBindingsOn refreshes the included layout.
     */
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.naver.series.data.model.contents.ContentsVO contents
        com.naver.series.data.model.contents.ContentsVO contents = mContents;
        // field com.naver.series.domain.model.badge.StateBadge stateBadge
        com.naver.series.domain.model.badge.StateBadge stateBadge = null;
        // field com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity ageRestrictionTypeV2
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity ageRestrictionTypeV2 = null;
        // field java.util.List<com.naver.series.domain.model.badge.PropertyBadge> propertyBadgeModelList
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> propertyBadgeModelList = null;
        // field java.util.List<com.naver.series.domain.model.badge.PromotionBadge> promotionBadgeModelList
        java.util.List<com.naver.series.domain.model.badge.PromotionBadge> promotionBadgeModelList = null;
        // field java.lang.String title
        java.lang.String title = null;
        // field java.lang.String displayAuthorName
        java.lang.String displayAuthorName = null;
        // field java.lang.String stateBadge
        java.lang.String stateBadgeString = null;
        // field java.util.List<com.naver.series.data.model.badge.ExtraBadgeEntity> extrabadgesEntity
        java.util.List<com.naver.series.data.model.badge.ExtraBadgeEntity> extrabadgesEntity = null;

        // 0x18 means contents (0x8) or a full bind (0x10). After only setContents, dirtyFlags is
        // 0x8 and 0x8 & 0x18 = 0x8, so this block runs; after only setEventLog, 0x2 & 0x18 = 0, so
        // it is skipped.
        if ((dirtyFlags & 0x18L) != 0) {



                // With null contents every field stays null, so the views below are cleared rather
                // than left showing the previous item; StateBadge.getBadge is still called, with a
                // null string.
                if (contents != null) {
                    // read com.naver.series.data.model.contents.ContentsVO.ageRestrictionTypeV2
                    ageRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                    // read com.naver.series.data.model.contents.ContentsVO.extraBadgeList
                    extrabadgesEntity = contents.getExtraBadgeList();
                    // read com.naver.series.data.model.contents.ContentsVO.displayAuthorName
                    displayAuthorName = contents.getDisplayAuthorName();
                    // read com.naver.series.data.model.contents.ContentsVO.stateBadge
                    stateBadgeString = contents.getStateBadge();
                    // read com.naver.series.data.model.contents.ContentsVO.propertyBadgeModelList
                    propertyBadgeModelList = contents.getPropertyBadgeModelList();
                    // read com.naver.series.data.model.contents.ContentsVO.title
                    title = contents.getTitle();
                    // read com.naver.series.data.model.contents.ContentsVO.promotionBadgeModelList
                    promotionBadgeModelList = contents.getPromotionBadgeModelList();
                }
                // read com.naver.series.domain.model.badge.StateBadge.getBadge(com.naver.series.data.model.contents.ContentsVO.stateBadge)
                stateBadge = com.naver.series.domain.model.badge.StateBadge.getBadge(stateBadgeString);
        }
        // Uses the same mask as the read block, so views are written exactly when their values
        // were just read.
        if ((dirtyFlags & 0x18L) != 0) {

            this.bottomBadge.setExtrabadgesEntity(extrabadgesEntity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, displayAuthorName);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, propertyBadgeModelList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadgePrize, promotionBadgeModelList);
            // The thumbnail loader gets the whole contents object, which may be null, rather than
            // a single field.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, contents);
            // The title view is built from the title, age restriction and state badge together;
            // the last two arguments are always null here.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleText, title, ageRestrictionTypeV2, stateBadge, null, null);
        }
        // Only the full-bind bit attaches the listener, because mCallback3 never changes after
        // construction and reads its inputs at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        // Runs the included badge binding's pending work in the same pass, after its extra badge
        // list was set above.
        executeBindingsOn(bottomBadge);
    }
    /**
     * Reads the handler, event log and contents at click time. It calls createClickEventFactory
     * with the clicked view, createForContentsNo with the contents number, withEvent with the log
     * and then executeAll. A null handler or a null result at any step ends the chain with no
     * effect, and null contents passes the number 0.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // eventLog
        com.naver.series.core.nstat.NdsEventModel eventLog = mEventLog;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // itemClickHandler.click(callbackArg_0) != null
        boolean itemClickHandlerClickCallbackArg0JavaLangObjectNull = false;
        // contents
        com.naver.series.data.model.contents.ContentsVO contents = mContents;
        // itemClickHandler.click(callbackArg_0).ofContents(contents) != null
        boolean itemClickHandlerClickCallbackArg0OfContentsContentsJavaLangObjectNull = false;
        // itemClickHandler.click(callbackArg_0).ofContents(contents)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg0OfContentsContents = null;
        // itemClickHandler.click(callbackArg_0).ofContents(contents).sendEventLog(eventLog)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg0OfContentsContentsSendEventLogEventLog = null;
        // itemClickHandler.click(callbackArg_0)
        com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickCallbackArg0 = null;

        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {


            itemClickHandlerClickCallbackArg0 = itemClickHandler.createClickEventFactory(callbackArg_0);

            itemClickHandlerClickCallbackArg0JavaLangObjectNull = (itemClickHandlerClickCallbackArg0) != (null);
            if (itemClickHandlerClickCallbackArg0JavaLangObjectNull) {


                itemClickHandlerClickCallbackArg0OfContentsContents = itemClickHandlerClickCallbackArg0.createForContentsNo(contents != null ? contents.getContentsNo() : 0);

                itemClickHandlerClickCallbackArg0OfContentsContentsJavaLangObjectNull = (itemClickHandlerClickCallbackArg0OfContentsContents) != (null);
                if (itemClickHandlerClickCallbackArg0OfContentsContentsJavaLangObjectNull) {


                    itemClickHandlerClickCallbackArg0OfContentsContentsSendEventLogEventLog = itemClickHandlerClickCallbackArg0OfContentsContents.withEvent(eventLog);

                    if ((itemClickHandlerClickCallbackArg0OfContentsContentsSendEventLogEventLog) != null) {
                        itemClickHandlerClickCallbackArg0OfContentsContentsSendEventLogEventLog.executeAll();
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBadge
        flag 1 (0x2L): eventLog
        flag 2 (0x4L): itemClickHandler
        flag 3 (0x8L): contents
        flag 4 (0x10L): null
    flag mapping end*/
}
