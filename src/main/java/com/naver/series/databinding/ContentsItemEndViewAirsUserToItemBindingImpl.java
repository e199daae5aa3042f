/*
 * Binds an EndViewAirsUserToContentsFeature and an ItemClickHandler to a seven-slot item whose
 * root constraint layout holds a thumbnail, two badge images, a title, a top text and a
 * description. Each setter records its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock and writes the feature's fields into
 * the views through binding adapters. The feature is also registered as observed local field 0, so
 * a change it reports marks the same flag as setFeature. One root click listener reads the current
 * feature and handler when tapped and runs a null-checked chain of handler calls that ends in
 * fire().
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

/**
 * Serves as the click callback target, so the root listener lands in _internalCallbackOnClick.
 */
public class ContentsItemEndViewAirsUserToItemBindingImpl extends ContentsItemEndViewAirsUserToItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so there is no child binding to invalidate, execute or
        // forward a lifecycle owner to.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the tree into seven slots, indices 0 to 6, with slot 0 as the root.
     */
    public ContentsItemEndViewAirsUserToItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentsItemEndViewAirsUserToItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the feature registration at id 0. Slot order is fixed by the
        // layout: for example, bindings[3] is rightBottomBadge and bindings[4] is the top text.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[3]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used during mapping from each bound view.
        this.descriptionText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyBadge.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.topText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // Starts from flag 0x4, so the first pass writes every view and installs the root click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers both update blocks, because the masks 0x5 and 0x4 both
                // contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings here, so only this binding's flags decide the answer.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 selects feature and 123 selects itemClickHandler; other ids return false without
        // changing anything. A wrong-typed value for a known id fails the cast with
        // ClassCastException.
        if (79 == variableId) {
            setFeature((com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsUserToContentsFeature) variable);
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
    public void setFeature(@Nullable com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsUserToContentsFeature Feature) {
        // Registers the new feature as observed local field 0, replacing any earlier registration,
        // so the feature's own change notifications reach onFieldChange.
        updateRegistration(0, Feature);
        this.mFeature = Feature;
        synchronized(this) {
            // 0x1 lies inside the 0x5 mask, so the next pass rereads all feature fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // 0x2 lies outside both tested masks; the handler is read only at click time, so no
            // view needs redrawing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered feature, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFeature((com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsUserToContentsFeature) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeature(com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsUserToContentsFeature Feature, int fieldId) {
        // A change reported with field id 0 sets the same 0x1 flag as setFeature and returns true;
        // any other field id is ignored.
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
        // Reading and zeroing the flags in one synchronized step means a setter that races with
        // this pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity featureAgeRestrictionType = null;
        java.lang.String featureDisplayAuthorName = null;
        java.lang.String featureTitle = null;
        com.naver.series.domain.model.badge.ServiceType featureServiceType = null;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> featureRightBottomBadgeList = null;
        java.lang.String featureThumbnailUrl = null;
        com.naver.series.domain.model.badge.StateBadge featureStateBadge = null;
        java.lang.String javaLangStringFormatUPercent = null;
        java.lang.Integer featureExpectedPreferences = null;
        boolean featureExpectedPreferencesInt80 = false;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> featurePropertyBadgeList = null;
        com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsUserToContentsFeature feature = mFeature;

        // 0x5 is feature (0x1) plus invalidateAll (0x4); a handler change alone (0x2) skips both
        // blocks below.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null feature leaves every local null, so the percentage text is formatted with
                // a null argument and the top text is hidden.
                if (feature != null) {
                    // read feature.ageRestrictionType
                    featureAgeRestrictionType = feature.getAgeRestrictionType();
                    // read feature.displayAuthorName
                    featureDisplayAuthorName = feature.getDisplayAuthorName();
                    // read feature.title
                    featureTitle = feature.getTitle();
                    // read feature.serviceType
                    featureServiceType = feature.getServiceType();
                    // read feature.rightBottomBadgeList
                    featureRightBottomBadgeList = feature.getRightBottomBadgeList();
                    // read feature.thumbnailUrl
                    featureThumbnailUrl = feature.getThumbnailUrl();
                    // read feature.stateBadge
                    featureStateBadge = feature.getStateBadge();
                    // read feature.expectedPreferences
                    featureExpectedPreferences = feature.getExpectedPreferences();
                    // read feature.propertyBadgeList
                    featurePropertyBadgeList = feature.getPropertyBadgeList();
                }


                // read String.format("예상 선호도 %d%%", feature.expectedPreferences)
                javaLangStringFormatUPercent = java.lang.String.format("예상 선호도 %d%%", featureExpectedPreferences);
                // read feature.expectedPreferences >= 80
                featureExpectedPreferencesInt80 = (androidx.databinding.ViewDataBinding.safeUnbox(featureExpectedPreferences)) >= (80);
        }
        // For example, expectedPreferences of 85 gives a text ending in 85%, and since 85 >= 80
        // the top text is shown. A value of 79 hides it, and null is unboxed by safeUnbox to 0,
        // which also hides it.
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.series.common.databinding.CustomBindingAdapterKt.setServiceTypeAndAuthorWithSeparator(this.descriptionText, featureServiceType, featureDisplayAuthorName, this.descriptionText.getResources().getString(R.string.middle_dot_margin));
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, featurePropertyBadgeList);
            // The right-bottom badge list uses the same thumbnail-badge adapter as the property
            // badges, with a RoundImageView as its target.
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, featureRightBottomBadgeList);
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadThumbnailByUrl(this.thumbnail, featureThumbnailUrl, featureAgeRestrictionType, com.naver.series.core.ui.thumbnail.ThumbnailType.MEDIUM);
            // The last two arguments are always null for this item.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleText, featureTitle, featureAgeRestrictionType, featureStateBadge, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, javaLangStringFormatUPercent);
            // The text is written even when the view is hidden, so it already matches the feature
            // if the view becomes visible later.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.topText, featureExpectedPreferencesInt80);
        }
        // The listener is attached only on a full invalidation; mCallback1 reads the current
        // variables on each click, so it never needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // feature
        com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsUserToContentsFeature feature = mFeature;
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



        // Each value in the chain is null-checked in turn, and a null handler, click factory,
        // feature or behaviors object ends the call without logging.
        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        if (itemClickHandlerJavaLangObjectNull) {


            // sourceId is not inspected, because mCallback1 is the only callback (id 1).
            itemClickHandlerClickCallbackArg0 = itemClickHandler.click(callbackArg_0);

            itemClickHandlerClickCallbackArg0JavaLangObjectNull = (itemClickHandlerClickCallbackArg0) != (null);
            if (itemClickHandlerClickCallbackArg0JavaLangObjectNull) {

                if((feature) != (null)) {


                    // The contents number keys both ofContentsNo and sendAirsClickLog, which also
                    // receives recommendInfo and pageNo from the same feature.
                    featureContentsNo = feature.getContentsNo();

                    itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNo = itemClickHandlerClickCallbackArg0.ofContentsNo(featureContentsNo);

                    itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNoJavaLangObjectNull = (itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNo) != (null);
                    if (itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNoJavaLangObjectNull) {


                        sendAirsClickLogResult = itemClickHandlerClickCallbackArg0OfContentsNoFeatureContentsNo.sendAirsClickLog(featureContentsNo, feature.getRecommendInfo(), feature.getPageNo());
                        // fire() is the final step and is skipped when sendAirsClickLog returns
                        // null.
                        if ((sendAirsClickLogResult) != (null)) {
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
        flag 0 (0x1L): feature
        flag 1 (0x2L): itemClickHandler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
