/*
 * Binds an AirsItemToItemContentsFeature and an ItemClickHandler to an eight-slot view tree whose
 * root constraint layout includes a bottom-badge layout, on top of the androidx ViewDataBinding
 * base class. Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes the feature's
 * fields through binding adapters into the text, image and badge views. The included bottomBadge
 * binding gets the same lifecycle owner and is invalidated and executed along with this one. A
 * single click listener on the root reads the current feature and handler only when tapped, then
 * runs a null-checked chain of handler calls that ends in fire().
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

/**
 * Serves as the OnClickListener.Listener target, so the root's click listener calls back into
 * _internalCallbackOnClick here.
 */
public class ContentsItemEndViewAirsItemToItemBindingImpl extends ContentsItemEndViewAirsItemToItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root layout, includes layout_item_bottom_badge, and that binding is placed
        // in bindings[7]. bindings[7] is the first view argument passed to the superclass
        // constructor below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {7},
            new int[] {com.naver.series.R.layout.layout_item_bottom_badge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Maps the inflated tree into eight slots, indices 0 to 7, and hands the array to the private
     * constructor, which casts each slot to its view type.
     */
    public ContentsItemEndViewAirsItemToItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContentsItemEndViewAirsItemToItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single observed field, id 0, which onFieldChange treats
        // as bottomBadge. Slot order is fixed by the layout: for example, bindings[1] is the
        // RoundImageView thumbnail and bindings[6] is the description text.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Links the included bottomBadge binding to this one as its containing binding.
        setContainedBinding(this.bottomBadge);
        // Clears the tags mapBindings used to locate each bound view.
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.topText.setTag(null);
        this.topTextStar.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Starts from a full invalidation, so the first executeBindings writes every view and
        // installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: both update blocks in
                // executeBindings test masks that include 0x8.
                mDirtyFlags = 0x8L;
        }
        // Cascades the full reset to the included binding; without it, the badge row could keep
        // values from a previous item.
        bottomBadge.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local flag is set or if the included binding still has pending
     * bindings of its own.
     */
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
        // 79 selects feature and 123 selects itemClickHandler, and any other id returns false with
        // no state changed. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (79 == variableId) {
            setFeature((com.naver.series.recommend.ui.AirsItemToItemContentsFeature) variable);
        }
        else if (123 == variableId) {
            setItemClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable com.naver.series.recommend.ui.AirsItemToItemContentsFeature Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            // Flag 0x2 lies inside the 0xa mask, so the next pass rereads every feature field and
            // redraws the item.
            mDirtyFlags |= 0x2L;
        }
        // The feature is never registered for observation here. Changes made inside the same
        // feature object therefore appear only after another setter call or invalidateAll.
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Flag 0x4 lies outside both masks tested in executeBindings. The handler is read only
            // when the root is clicked, so swapping it needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding, so both bindings share the same lifecycle.
        bottomBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, matching the count of 1 given to the superclass; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBadge((com.naver.series.databinding.LayoutItemBottomBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        // Only field id 0 sets flag 0x1 and returns true; other field ids are ignored and no
        // rebind follows.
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
        // Snapshots and zeroes the flags under the same lock the setters use. A setter running
        // during this pass then leaves a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String featureTopText = null;
        com.naver.series.domain.model.badge.ServiceType featureServiceType = null;
        boolean featureTopStarVisibility = false;
        java.lang.String featureThumbnailUrl = null;
        java.util.List<com.naver.series.domain.model.badge.ExtraBadge> featureExtraBadgeList = null;
        java.lang.String featureTitle = null;
        com.naver.series.domain.model.badge.StateBadge featureStateBadge = null;
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity featureAgeRestrictionType = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> featurePropertyBadgeList = null;
        boolean featureTopTextVisibility = false;
        java.lang.String featureDisplayAuthorName = null;
        com.naver.series.recommend.ui.AirsItemToItemContentsFeature feature = mFeature;

        // 0xa combines feature (0x2) and invalidateAll (0x8). For example, flags of 0x4 from a
        // handler change alone give 0x4 & 0xa = 0, so no view is touched.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null feature, every local keeps its default: texts and lists are bound as
                // null and both visibility flags are false.
                if (feature != null) {
                    // read feature.topText
                    featureTopText = feature.getTopText();
                    // read feature.serviceType
                    featureServiceType = feature.getServiceType();
                    // read feature.topStarVisibility
                    featureTopStarVisibility = feature.getTopStarVisibility();
                    // read feature.thumbnailUrl
                    featureThumbnailUrl = feature.getThumbnailUrl();
                    // read feature.extraBadgeList
                    featureExtraBadgeList = feature.getExtraBadgeList();
                    // read feature.title
                    featureTitle = feature.getTitle();
                    // read feature.stateBadge
                    featureStateBadge = feature.getStateBadge();
                    // read feature.ageRestrictionType
                    featureAgeRestrictionType = feature.getAgeRestrictionType();
                    // read feature.propertyBadgeList
                    featurePropertyBadgeList = feature.getPropertyBadgeList();
                    // read feature.displayAuthorName
                    featureDisplayAuthorName = feature.getDisplayAuthorName();
                }


                // read feature.topText != null
                featureTopTextVisibility = (featureTopText) != (null);
        }
        // Uses the same mask as the read block, so views are written only when their values were
        // just recomputed.
        if ((dirtyFlags & 0xaL) != 0) {

            // Hands the extra badge list to the included binding; it is applied when
            // executeBindingsOn runs at the end of this method.
            this.bottomBadge.setExtrabadges(featureExtraBadgeList);
            // Combines service type and author name in one text view, passing the
            // middle_dot_margin string resource as the fourth argument.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setServiceTypeAndAuthorWithSeparator(this.descriptionText, featureServiceType, featureDisplayAuthorName, this.descriptionText.getResources().getString(R.string.middle_dot_margin));
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, featurePropertyBadgeList);
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadThumbnailByUrl(this.thumbnail, featureThumbnailUrl, featureAgeRestrictionType, com.naver.series.core.ui.thumbnail.ThumbnailType.MEDIUM);
            // Builds the title text from the title, age restriction and state badge; the last two
            // arguments are always null for this item.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleText, featureTitle, featureAgeRestrictionType, featureStateBadge, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, featureTopText);
            // topText is shown only when it is non-null, while topTextStar follows
            // topStarVisibility on its own.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.topText, featureTopTextVisibility);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.topTextStar, featureTopStarVisibility);
        }
        // The root listener is set only on a full invalidation and never needs replacing, because
        // mCallback4 reads the current variables on each click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        // Runs the included binding's pending work on every pass, after this binding's own views
        // are written.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.bottomBadge);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // feature
        com.naver.series.recommend.ui.AirsItemToItemContentsFeature feature = mFeature;
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = mItemClickHandler;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // itemClickHandler.click(callbackArg_0)
        com.naver.series.home.common.ItemClickHandler.ClickEventFactory itemClickHandlerClickCallbackArg0 = null;
        // itemClickHandler.click(callbackArg_0) != null
        boolean itemClickHandlerClickCallbackArg0JavaLangObjectNull = false;
        // itemClickHandler.click(callbackArg_0).ofContentsNo(feature.contentsNo)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNo = null;
        // itemClickHandler.click(callbackArg_0).ofContentsNo(feature.contentsNo) != null
        boolean itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNoJavaLangObjectNull = false;
        // ...ofContentsNo(feature.contentsNo).sendAirsClickLog(feature.contentsNo, feature.recommendInfo, feature.pageNo)
        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors sendAirsClickLogResult = null;
        // feature.contentsNo
        int featureContentsNo = 0;



        // Each link of the chain is null-checked in turn. A null handler, click factory, feature
        // or behaviors object ends the call without logging or firing.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {


            // sourceId is not inspected, because mCallback4 is the only callback (id 1); the
            // tapped root view goes to click.
            itemClickHandlerClickCallbackArg0 = itemClickHandler.click(callbackArg_0);

            itemClickHandlerClickCallbackArg0JavaLangObjectNull = (itemClickHandlerClickCallbackArg0) != (null);
            if (itemClickHandlerClickCallbackArg0JavaLangObjectNull) {

                if((feature) != (null)) {


                    // The same contents number keys both ofContentsNo and sendAirsClickLog, which
                    // also receives recommendInfo and pageNo from this feature.
                    featureContentsNo = feature.getContentsNo();

                    itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNo = itemClickHandlerClickCallbackArg0.ofContentsNo(featureContentsNo);

                    itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNoJavaLangObjectNull = (itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNo) != (null);
                    if (itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNoJavaLangObjectNull) {


                        sendAirsClickLogResult = itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNo.sendAirsClickLog(featureContentsNo, feature.getRecommendInfo(), feature.getPageNo());
                        if ((sendAirsClickLogResult) != (null)) {
                            // fire() is the final step and is skipped when sendAirsClickLog
                            // returns null.
                            sendAirsClickLogResult.fire();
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
        flag 1 (0x2L): feature
        flag 2 (0x4L): itemClickHandler
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
