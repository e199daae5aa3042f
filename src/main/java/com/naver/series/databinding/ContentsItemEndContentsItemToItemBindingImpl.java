/*
 * Binds one recommended contents item to its views and turns a tap on the row into a chain of
 * click and logging calls. The setters for contents, itemClickHandler and ndsEventModel each store
 * the value, set a dirty bit and request a rebind. executeBindings snapshots the bits and rewrites
 * the views only when the contents bit or the invalidate bit is set, and every pass ends by
 * running the nested bottom-badge binding. The handler and the event model are not bound to views;
 * they are read when the root is tapped, through the listener built in the constructor, which
 * calls back into _internalCallbackOnClick. The nested binding is kept in step through
 * invalidateAll, hasPendingBindings, setLifecycleOwner and its change notifications.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentsItemEndContentsItemToItemBindingImpl extends ContentsItemEndContentsItemToItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: slot 0, the root, includes layout_item_bottom_badge, and that
        // layout's binding is stored at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {6},
            new int[] {com.naver.series.R.layout.layout_item_bottom_badge});
        // There are no id-only views, so every bound view is found through tags or the include
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This view is bound only through setAuthorAndContentsType, which also receives the converted
     * service type.
     */
    @NonNull
    private final android.widget.TextView authorText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener rootLayoutAndroidViewViewOnClickListener;

    public ContentsItemEndContentsItemToItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven matches the include table size, covering indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentsItemEndContentsItemToItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: slot 0, which setContainedBinding below ties to the nested
        // bottomBadge binding.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[3]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Registers bottomBadge as observed local field 0, which is how its change notifications
        // reach onFieldChange and onChangeBottomBadge.
        this.setContainedBinding(this.bottomBadge);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorText = (android.widget.TextView) bindings[5];
        this.authorText.setTag(null);
        this.propertyBadge.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        rootLayoutAndroidViewViewOnClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Runs after the click listener exists, because the first pass attaches that listener
        // under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, and it selects both the view block (mask 0x12) and the
                // listener block (mask 0x10).
                mDirtyFlags = 0x10L;
        }
        // The nested binding gets its own full invalidation, so its views are rebound too.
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
        // Pending work is reported if either this binding's bits or the nested binding still need
        // a pass.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 35, 123 and 147 are the ids each setter reports through notifyPropertyChanged; any
        // other id changes nothing and returns false.
        if (35 == variableId) {
            setContents((com.naver.series.home.model.AirsItemToItemContents) variable);
        }
        else if (123 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (147 == variableId) {
            setNdsEventModel((com.naver.series.core.nstat.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable com.naver.series.home.model.AirsItemToItemContents Contents) {
        this.contents = Contents;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x12, so the next pass rewrites every bound view from the new
            // contents.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.itemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x4 is in neither mask that executeBindings tests, so this only schedules a pass
            // that runs the nested binding; the handler itself is read at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable com.naver.series.core.nstat.NdsEventModel NdsEventModel) {
        this.ndsEventModel = NdsEventModel;
        synchronized(this) {
            // Like 0x4, bit 0x8 changes no view; the stored model is read when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the nested binding, so both use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested bottomBadge binding, exists; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBadge(LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; a change to any
        // single property of the nested binding returns false.
        if (fieldId == com.naver.series.BR._all) {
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
            // The flags are copied and cleared under the lock, so bits set by setters during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.home.model.AirsItemToItemContents contents = this.contents;
        java.lang.String contentsThumbnail = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadgeModelList = null;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadgeGetBadgeContentsStateBadge = null;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> contentsRightBottomBadgeModelList = null;
        java.lang.String contentsTitle = null;
        java.util.List<com.naver.series.data.model.badge.ExtraBadgeEntity> contentsExtraBadgeList = null;
        com.naver.series.domain.model.badge.ServiceType contentsTypeGetTypeContentsServiceType = null;
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity contentsAgeRestrictionTypeV2 = null;
        java.lang.String contentsStateBadge = null;
        java.lang.String contentsServiceType = null;
        java.lang.String contentsDisplayAuthorName = null;

        // Mask 0x12 covers contents (0x2) and invalidate (0x10). After setNdsEventModel alone the
        // flags are 0x8, and 0x8 & 0x12 is 0, so the views keep their values.
        if ((dirtyFlags & 0x12L) != 0) {



                // With null contents every local stays null, and the two conversions below then
                // receive null strings.
                if (contents != null) {
                    // read contents.thumbnail
                    contentsThumbnail = contents.getThumbnail();
                    // read contents.propertyBadgeModelList
                    contentsPropertyBadgeModelList = contents.getPropertyBadgeModelList();
                    // read contents.stateBadge
                    contentsStateBadge = contents.getStateBadge();
                    // read contents.rightBottomBadgeModelList
                    contentsRightBottomBadgeModelList = contents.getRightBottomBadgeModelList();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                    // read contents.extraBadgeList
                    contentsExtraBadgeList = contents.getExtraBadgeList();
                    // read contents.serviceType
                    contentsServiceType = contents.getServiceType();
                    // read contents.displayAuthorName
                    contentsDisplayAuthorName = contents.getDisplayAuthorName();
                    // read contents.ageRestrictionTypeV2
                    contentsAgeRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                }


                // read com.naver.series.domain.model.badge.ServiceType.getType(contents.serviceType)
                contentsTypeGetTypeContentsServiceType = com.naver.series.domain.model.badge.ServiceType.getType(contentsServiceType);
                // read com.naver.series.domain.model.badge.StateBadge.getBadge(contents.stateBadge)
                contentsStateBadgeGetBadgeContentsStateBadge = com.naver.series.domain.model.badge.StateBadge.getBadge(contentsStateBadge);
        }
        // The service type and state badge arrive as strings and are converted through
        // ServiceType.getType and StateBadge.getBadge before the adapters see them.
        if ((dirtyFlags & 0x12L) != 0) {

            // The extra-badge list goes to the nested binding's own setter; it reaches the nested
            // views when executeBindingsOn runs at the end of this pass.
            this.bottomBadge.setExtrabadgesEntity(contentsExtraBadgeList);
            // The author text combines the converted service type with the display author name;
            // the two middle arguments are null.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setAuthorAndContentsType(this.authorText, contentsTypeGetTypeContentsServiceType, null, null, contentsDisplayAuthorName);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadgeModelList);
            // The same adapter fills both the property badge and the bottom-right badge, each from
            // its own list.
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentsRightBottomBadgeModelList);
            // The thumbnail loads at MEDIUM size and also receives the age restriction, which the
            // title adapter receives as well.
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadThumbnailByUrl(this.thumbnail, contentsThumbnail, contentsAgeRestrictionTypeV2, com.naver.series.core.ui.thumbnail.ThumbnailType.MEDIUM);
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleText, contentsTitle, contentsAgeRestrictionTypeV2, contentsStateBadgeGetBadgeContentsStateBadge, null, null);
        }
        // Bit 0x10 is set only by invalidateAll, so the fixed listener is attached on the first
        // pass and after any full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(rootLayoutAndroidViewViewOnClickListener);
        }
        // This runs in every pass, so even a pass started only by bit 0x1, 0x4 or 0x8 lets the
        // nested binding apply its own pending bits.
        executeBindingsOn(bottomBadge);
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // ndsEventModel
        com.naver.series.core.nstat.NdsEventModel ndsEventModel = this.ndsEventModel;
        // contents != null
        boolean contentsJavaLangObjectNull = false;
        // itemClickHandler.click(view)
        com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickViewItemClickHandlerClickEventFactory = null;
        // contents
        com.naver.series.home.model.AirsItemToItemContents contents = this.contents;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;



        // The fields were copied to locals above, so a setter running during the click cannot swap
        // objects partway through the chain. sourceId is not checked, since only listener id 1 is
        // created. With no handler, the click does nothing.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {


            // The factory is built from the tapped view; a null factory or null contents ends the
            // chain without any action.
            itemClickHandlerClickViewItemClickHandlerClickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            contentsJavaLangObjectNull = (contents) != (null);
            if ((itemClickHandlerClickViewItemClickHandlerClickEventFactory) != (null) && contentsJavaLangObjectNull) {


                // read contents.contentsNo
                int contentsContentsNo = contents.getContentsNo();
                // read itemClickHandler.click(view).ofContentsNo(contents.contentsNo)
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNo = itemClickHandlerClickViewItemClickHandlerClickEventFactory.createForContentsNo(contentsContentsNo);
                // Each step below returns a builder that is checked for null, and any null ends
                // the chain before executeAll runs.
                if ((itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNo) != (null)) {

                    // read ofContentsNo(contents.contentsNo).sendEventLog(ndsEventModel)
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNoSendEventLogNdsEventModel = itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNo.withEvent(ndsEventModel);
                    // withEvent receives the event model even when it is null; only the builder it
                    // returns is checked.
                    if ((itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNoSendEventLogNdsEventModel) != (null)) {

                           // read sendEventLog(ndsEventModel).sendFireLog("free_serial", 0)
                           com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNoSendEventLogNdsEventModelSendFireLogFreeSerial0 = itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNoSendEventLogNdsEventModel.sendFireLog("free_serial", 0);
                           // The constants "free_serial" and 0 are passed to sendFireLog
                           // unchanged.
                           if ((itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNoSendEventLogNdsEventModelSendFireLogFreeSerial0) != (null)) {

                              // read sendFireLog("free_serial", 0).sendAirsClickLog(contents.contentsNo, contents.recommendInfo, 1)
                              com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNoSendEventLogNdsEventModelSendFireLogFreeSerial0SendAirsClickLog = itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNoSendEventLogNdsEventModelSendFireLogFreeSerial0.sendAirsClickLog(contentsContentsNo, contents.getRecommendInfo(), 1);
                              // sendAirsClickLog gets the contents number read once above, the
                              // contents' recommend info, and the constant 1.
                              if ((itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNoSendEventLogNdsEventModelSendFireLogFreeSerial0SendAirsClickLog) != (null)) {

                                  // The collected behaviors run only here, after every step has
                                  // returned a builder.
                                  itemClickHandlerClickViewItemClickHandlerClickEventFactoryOfContentsNoContentsContentsNoSendEventLogNdsEventModelSendFireLogFreeSerial0SendAirsClickLog.executeAll();
                              }
                           }
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBadge
        flag 1 (0x2L): contents
        flag 2 (0x4L): itemClickHandler
        flag 3 (0x8L): ndsEventModel
        flag 4 (0x10L): null
    flag mapping end*/
}
