/*
 * Keeps the large portrait item's views in step with its bound variables by recording changes as
 * bits in mDirtyFlags and applying them in executeBindings on the next rebind. Each setter stores
 * a value, sets its bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock, then writes the contents fields to the views and to two included bindings, and afterwards
 * runs their own pending work. Clicks on the root reach _internalCallbackOnClick through
 * mCallback1, which reads the handler, event model and contents at click time.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonPortraitLargeThumbItemBindingImpl extends CommonPortraitLargeThumbItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 0, the root, includes two layouts placed in slots 6 and 7,
        // which is why the private constructor casts those slots to binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge", "binding_volume_count_view_contents"},
            new int[] {6, 7},
            new int[] {com.naver.series.R.layout.layout_item_bottom_badge, com.naver.series.R.layout.binding_volume_count_view_contents});
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any rebind.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final com.naver.series.common.widget.RoundConstraintLayout mboundView0;

    @Nullable
    private final com.naver.series.databinding.BindingVolumeCountViewContentsBinding mboundView7;

    /**
     * The single click listener on the root, routed back to _internalCallbackOnClick with source
     * id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CommonPortraitLargeThumbItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves the root's views into an eight-element array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonPortraitLargeThumbItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, handled as field 0 (the bottom
        // badge) in onFieldChange. Slot order is 1 thumbnail, 2 title, 3 author, 4 description, 5
        // end-date text, 6 badge include.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Resets each view's tag to null once the view has been resolved into its field.
        this.authorName.setTag(null);
        setContainedBinding(this.bottomBadge);
        this.description.setTag(null);
        this.mboundView0 = (com.naver.series.common.widget.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.naver.series.databinding.BindingVolumeCountViewContentsBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.thumbnail.setTag(null);
        this.titleName.setTag(null);
        this.todayEnd.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is created, because the 0x10 bit set here is what makes the
        // first executeBindings attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone selects both branches of executeBindings,
                // and no branch reads the other bits.
                mDirtyFlags = 0x10L;
        }
        // Included bindings are invalidated too, so their views are rewritten even when their
        // variables did not change.
        bottomBadge.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including those for the click handler and event model,
            // even though executeBindings makes no visible change for them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and leaves every variable unchanged.
        if (164 == variableId) {
            setNdsAppClick((com.naver.series.common.ndsapp.NdsEventModel) variable);
        }
        else if (139 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (40 == variableId) {
            setContents((com.naver.series.home.model.Contents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable com.naver.series.home.model.Contents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // Bit 0x8 selects the contents branch of executeBindings; requestRebind schedules that
            // pass rather than running it here.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler itemClickHandler) {
        this.mItemClickHandler = itemClickHandler;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x4; a new handler takes effect because the
            // click callback reads mItemClickHandler when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setNdsAppClick(@Nullable com.naver.series.common.ndsapp.NdsEventModel ndsAppClick) {
        this.mNdsAppClick = ndsAppClick;
        synchronized(this) {
            // Like the handler, bit 0x2 only marks pending work, and the event model is read at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings so they follow the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        bottomBadge.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the bottom badge binding; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records the badge change; no branch here tests it, and the badge's
                    // own bindings run through executeBindingsOn.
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
            // Reading and clearing in one locked step means a setter called during this pass sets
            // a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.home.model.Contents contents = mContents;
        java.util.List<com.naver.series.domain.model.badge.ExtraBadge> contentsExtraBadgeList = null;
        java.lang.String contentsSaleVolumeCountDescription = null;
        int contentsFreeVolumeCount = 0;
        java.lang.String contentsVolumeUnitName = null;
        java.lang.String contentsTitle = null;
        java.lang.String contentsSynopsis = null;
        long contentsDailyFreeEndDate = 0;

        // 0x18 covers contents (0x8) and full invalidation (0x10). Example: after only setContents
        // the flags are 0x8, so this block runs and the listener block is skipped; after
        // invalidateAll they are 0x10 and both run.
        if ((dirtyFlags & 0x18L) != 0) {



                // With null contents every local keeps its default: views get null text, a null
                // badge list, counts of 0 and an end date of 0, and the author and image adapters
                // receive null contents.
                if (contents != null) {
                    // read contents.extraBadgeList
                    contentsExtraBadgeList = contents.getExtraBadgeList();
                    // read contents.saleVolumeCountDescription
                    contentsSaleVolumeCountDescription = contents.getSaleVolumeCountDescription();
                    // read contents.freeVolumeCount
                    contentsFreeVolumeCount = contents.getFreeVolumeCount();
                    // read contents.volumeUnitName
                    contentsVolumeUnitName = contents.getVolumeUnitName();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                    // read contents.synopsis
                    contentsSynopsis = contents.getSynopsis();
                    // read contents.dailyFreeEndDate
                    contentsDailyFreeEndDate = contents.getDailyFreeEndDate();
                }


                com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setAuthorAndContentsType(this.authorName, contents);
                bottomBadge.setExtrabadges(contentsExtraBadgeList);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, contentsSynopsis);

            // The included binding applies these values to its views when executeBindingsOn runs
            // it at the end of this pass.
            mboundView7.setFreeVolumeCount(contentsFreeVolumeCount);
            mboundView7.setSaleVolumeCountDescription(contentsSaleVolumeCountDescription);
            mboundView7.setVolumeUnitName(contentsVolumeUnitName);
                com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageM(this.thumbnail, contents);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleName, contentsTitle);
                com.naver.series.common.databinding.CustomBindingAdapterKt.setRemainDate(this.todayEnd, contentsDailyFreeEndDate);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation, since mCallback1 never changes after
            // construction.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Runs on every pass, whatever the flags, so included bindings apply their own pending
        // changes.
        executeBindingsOn(bottomBadge);
        executeBindingsOn(mboundView7);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.series.common.ndsapp.NdsEventModel ndsAppClick = mNdsAppClick;
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        com.naver.series.home.model.Contents contents = mContents;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;



        // Each step returns quietly on null: no handler, no factory, no behaviours or no logged
        // behaviours means the click does nothing.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {


            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null) {


                // Null contents sends contents number 0 to the factory rather than skipping the
                // click.
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsClickBehaviors = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsClickBehaviors != null) {


                    // The current event model, which may be null, is attached before executeAll
                    // runs the behaviours.
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors loggedClickBehaviors = contentsClickBehaviors.withEvent(ndsAppClick);
                    if (loggedClickBehaviors != null) {

                        loggedClickBehaviors.executeAll();
                    }
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): bottomBadge
        flag 1 (0x2L): ndsAppClick
        flag 2 (0x4L): itemClickHandler
        flag 3 (0x8L): contents
        flag 4 (0x10L): null
    flag mapping end*/
}
