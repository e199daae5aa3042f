/*
 * Binds an item-to-item recommendation card from one AirsItemToItemContentsFeature: thumbnail,
 * property and right-bottom badges, title, author line, optional top text with star, and an
 * included bottom-badge layout that gets the extra badge list. Setters store a variable, set one
 * bit of mDirtyFlags and request a rebind. executeBindings reads every view value from the feature
 * when bit 0x2 or the full-invalidate bit 0x10 is set, and each pass ends by running the nested
 * bottom-badge binding. The included binding is kept in step: invalidation, lifecycle owner and
 * pending checks are forwarded to it, and its changes come back through onFieldChange.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.core.ui.thumbnail.ThumbnailType;
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity;
import com.naver.series.domain.model.badge.ExtraBadge;
import com.naver.series.domain.model.badge.PropertyBadge;
import com.naver.series.domain.model.badge.RightBottomBadge;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.domain.model.badge.StateBadge;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.recommend.ui.AirsItemToItemContentsFeature;

import java.util.List;

public class ContentsItemRecommendAirsItemToItemBindingImpl extends ContentsItemRecommendAirsItemToItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes layout_item_bottom_badge, whose binding is placed at index
        // 8 of the 9 mapped entries.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_bottom_badge"},
            new int[] {8},
            new int[] {R.layout.layout_item_bottom_badge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mRootClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ContentsItemRecommendAirsItemToItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentsItemRecommendAirsItemToItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the included bottomBadge binding,
        // watched as local field 0.
        super(bindingComponent, root, 1
            , (com.naver.series.databinding.LayoutItemBottomBadgeBinding) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[3]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Registers bottomBadge as a child binding so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.bottomBadge);
        this.descriptionText.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.propertyBadge.setTag(null);
        this.rightBottomBadge.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        this.topText.setTag(null);
        this.topTextStar.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 covers every binding step here, and the included binding is invalidated
                // separately because it keeps its own flags.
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
        // Pending work in the included layout counts too, so waiting for bindings to settle also
        // waits for the bottom badge.
        if (bottomBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setFeature((com.naver.series.recommend.ui.AirsItemToItemContentsFeature) variable);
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
    public void setFeature(@Nullable AirsItemToItemContentsFeature Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            // Bit 0x2 (mask 0x12) drives every view refresh in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable ItemClickHandler ItemClickHandler) {
        this.mItemClickHandler = ItemClickHandler;
        synchronized(this) {
            // No binding step tests bit 0x4 or 0x8, because handler and event model are read only
            // at click time, so these setters just schedule a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable NdsEventModel NdsEventModel) {
        this.mNdsEventModel = NdsEventModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes lifecycle-aware data with the same owner.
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
    private boolean onChangeBottomBadge(com.naver.series.databinding.LayoutItemBottomBadgeBinding BottomBadge, int fieldId) {
        // Only field id 0 marks this binding dirty (bit 0x1), and other ids return false. No mask
        // in executeBindings tests 0x1, but executeBindingsOn(bottomBadge) runs on every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AirsItemToItemContentsFeature feature = mFeature;
        java.lang.String displayAuthorName = null;
        java.lang.String topTextValue = null;
        java.lang.String itemTitle = null;
        java.lang.String itemThumbnailUrl = null;
        ServiceType itemServiceType = null;
        List<RightBottomBadge> itemRightBottomBadgeList = null;
        List<ExtraBadge> itemExtraBadgeList = null;
        List<PropertyBadge> itemPropertyBadgeList = null;
        AgeRestrictionTypeEntity itemAgeRestrictionType = null;
        StateBadge itemStateBadge = null;
        boolean itemHasExtraBadge = false;
        boolean topTextStarVisibility = false;
        boolean topTextVisibility = false;
        boolean itemNoExtraBadge = false;
        boolean itemHasRightBottomBadge = false;
        boolean showRightBottomBadge = false;

        if ((dirtyFlags & 0x12L) != 0) {
                // With a null feature every local keeps its default (texts and lists null, flags
                // false), so the card binds empty and itemNoExtraBadge becomes true.
                if (feature != null) {
                    displayAuthorName = feature.getDisplayAuthorName();
                    topTextValue = feature.getTopText();
                    itemTitle = feature.getTitle();
                    itemThumbnailUrl = feature.getThumbnailUrl();
                    itemHasExtraBadge = feature.getHasExtraBadge();
                    itemServiceType = feature.getServiceType();
                    itemRightBottomBadgeList = feature.getRightBottomBadgeList();
                    itemExtraBadgeList = feature.getExtraBadgeList();
                    itemAgeRestrictionType = feature.getAgeRestrictionType();
                    itemStateBadge = feature.getStateBadge();
                    topTextStarVisibility = feature.getTopStarVisibility();
                    itemPropertyBadgeList = feature.getPropertyBadgeList();
                }

                // the top text is shown only when there is one
                topTextVisibility = topTextValue != null;
                itemNoExtraBadge = !itemHasExtraBadge;
            if((dirtyFlags & 0x12L) != 0) {
                if(itemNoExtraBadge) {
                        // Bit 0x40 marks the no-extra-badge case and is the only way
                        // hasRightBottomBadge gets read below, while 0x20 marks the extra-badge
                        // case.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // the right bottom badge is only read when there is no extra badge
        if ((dirtyFlags & 0x40L) != 0 && feature != null) {
            itemHasRightBottomBadge = feature.getHasRightBottomBadge();
        }
        if ((dirtyFlags & 0x12L) != 0 && itemNoExtraBadge) {
            // Example: hasExtraBadge false with hasRightBottomBadge true shows the right-bottom
            // badge, while hasExtraBadge true hides it whatever the feature reports.
            showRightBottomBadge = itemHasRightBottomBadge;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The extra badges go to the included layout here, and its views refresh at the
            // executeBindingsOn call at the end.
            this.bottomBadge.setExtrabadges(itemExtraBadgeList);
            // The author line joins service type and author name using the middle_dot_margin
            // string resource as the separator.
            CustomBindingAdapterKt.setServiceTypeAndAuthorWithSeparator(this.descriptionText, itemServiceType, displayAuthorName, this.descriptionText.getResources().getString(R.string.middle_dot_margin));
            ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, itemPropertyBadgeList);
            // The list is applied even when the next line hides the view.
            ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, itemRightBottomBadgeList);
            ViewBindingAdapterKt.showHideDeprecated(this.rightBottomBadge, showRightBottomBadge);
            CustomBindingAdapterKt.loadThumbnailByUrl(this.thumbnail, itemThumbnailUrl, itemAgeRestrictionType, ThumbnailType.MEDIUM);
            BadgeBindingAdapterKt.setItemBadgeText(this.titleText, itemTitle, itemAgeRestrictionType, itemStateBadge, null, null);
            TextViewBindingAdapter.setText(this.topText, topTextValue);
            // Null top text hides the top text view, but the star's visibility comes separately
            // from the feature and can show without text.
            ViewBindingAdapterKt.showHide(this.topText, topTextVisibility);
            ViewBindingAdapterKt.showHide(this.topTextStar, topTextStarVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidate.
            this.mRootLayout.setOnClickListener(mRootClickListener);
        }
        // Runs last so the included layout binds the extra badge list set above in the same pass.
        executeBindingsOn(bottomBadge);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        AirsItemToItemContentsFeature feature = mFeature;
        ItemClickHandler itemClickHandler = mItemClickHandler;
        NdsEventModel ndsEventModel = mNdsEventModel;
        // localize variables for thread safety

        if (itemClickHandler != null) {
            ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.click(view);
            // A null feature ends the click before any behavior is built, so nothing is logged.
            if (clickEventFactory != null && feature != null) {
                int featureContentsNo = feature.getContentsNo();
                ItemClickHandler.ContentsClickBehaviors contentsBehaviors = clickEventFactory.ofContentsNo(featureContentsNo);
                if (contentsBehaviors != null) {
                    ItemClickHandler.ContentsClickBehaviors eventLogBehaviors = contentsBehaviors.sendEventLog(ndsEventModel);
                    if (eventLogBehaviors != null) {
                        // The steps run in order: event log, fire log with fixed arguments, AIRS
                        // click log with the contents number, recommend info and page number, then
                        // fire(). A null result at any step ends the chain.
                        ItemClickHandler.ContentsClickBehaviors fireLogBehaviors = eventLogBehaviors.sendFireLog("free_serial", 0);
                        if (fireLogBehaviors != null) {
                            ItemClickHandler.ContentsClickBehaviors airsClickLogBehaviors = fireLogBehaviors.sendAirsClickLog(featureContentsNo, feature.getRecommendInfo(), feature.getPageNo());
                            if (airsClickLogBehaviors != null) {
                                airsClickLogBehaviors.fire();
                            }
                        }
                    }
                }
            }
        }
    }

}
