/*
 * Fills a user-to-item recommendation card from an AirsUserToItemContents: thumbnail, property and
 * right bottom badges, a title with state and age restriction, a service type and author line, and
 * an expected-preference caption. Setters record a bit in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings snapshots and clears those bits, and redraws views only when
 * the contents changed or everything was invalidated. A root click builds an ItemClickHandler
 * behaviour chain from the handler, contents and event model as they are at click time, which is
 * why setting the handler or event model changes no view.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.home.common.ItemClickHandler;

public class ContentsItemRecommendAirsUserToItemBindingImpl extends ContentsItemRecommendAirsUserToItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, every slot in the bindings array holds a plain view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 is contents, 0x2 click handler, 0x4 event model and 0x8 full invalidation; starting
     * at all ones reports pending bindings before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ContentsItemRecommendAirsUserToItemBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 and the six card views at indices 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentsItemRecommendAirsUserToItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange below just returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[3]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag each bound view carried from the layout, once the view has been captured
        // in a field.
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x8 on its own satisfies both the 0x9 and
                // 0x8 tests in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These are the same three ids as in the other recommendation item binding, but id 35 here
        // expects an AirsUserToItemContents; any other type throws ClassCastException.
        if (35 == variableId) {
            setContents((com.naver.series.home.model.AirsUserToItemContents) variable);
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

    public void setContents(@Nullable com.naver.series.home.model.AirsUserToItemContents Contents) {
        this.airsUserContents = Contents;
        synchronized(this) {
            // Together with 0x8, this bit forms the 0x9 mask that drives all view updates.
            // Example: setContents alone gives dirtyFlags 0x1, which passes both 0x9 tests but
            // fails the 0x8 test, so the views refresh and the listener is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setItemClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ItemClickHandler) {
        this.itemClickHandler = ItemClickHandler;
        synchronized(this) {
            // Bit 0x2 here and bit 0x4 below are never tested in executeBindings; the handler and
            // event model are read only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    public void setNdsEventModel(@Nullable com.naver.series.core.nstat.NdsEventModel NdsEventModel) {
        this.ndsEventModel = NdsEventModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setter called mid-pass queue bits for another pass
            // instead of having them wiped.
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxContentsExpectedPreferencesInt80 = false;
        java.lang.Integer contentsExpectedPreferences = null;
        java.lang.String contentsExpectedPreferencesJavaLangStringFormatExpectedPreferences = null;
        com.naver.series.home.model.AirsUserToItemContents contents = airsUserContents;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadgeList = null;
        java.util.List<com.naver.series.domain.model.badge.RightBottomBadge> contentsRightBottomBadgeList = null;
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity contentsAgeRestrictionTypeV2 = null;
        java.lang.String contentsThumbnail = null;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        java.lang.String contentsTitle = null;
        com.naver.series.domain.model.badge.ServiceType contentsServiceType = null;
        java.lang.String contentsDisplayAuthorName = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With null contents every read value stays null, so the views are bound with
                // nulls and the preference caption is hidden.
                if (contents != null) {
                    // read Contents.expectedPreferences
                    contentsExpectedPreferences = contents.getExpectedPreferences();
                    // read Contents.propertyBadgeList
                    contentsPropertyBadgeList = contents.getPropertyBadgeList();
                    // read Contents.rightBottomBadgeList
                    contentsRightBottomBadgeList = contents.getRightBottomBadgeList();
                    // read Contents.ageRestrictionTypeV2
                    contentsAgeRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                    // read Contents.thumbnail
                    contentsThumbnail = contents.getThumbnail();
                    // read Contents.stateBadge
                    contentsStateBadge = contents.getStateBadge();
                    // read Contents.title
                    contentsTitle = contents.getTitle();
                    // read Contents.serviceType
                    contentsServiceType = contents.getServiceType();
                    // read Contents.displayAuthorName
                    contentsDisplayAuthorName = contents.getDisplayAuthorName();
                }


                // shown only when the expected preference is at least 80
                androidxDatabindingViewDataBindingSafeUnboxContentsExpectedPreferencesInt80 = androidx.databinding.ViewDataBinding.safeUnbox(contentsExpectedPreferences) >= 80;
                // Example: a score of 85 gives a caption ending in 85% and passes the 80 check; 79
                // still gets text but stays hidden; null unboxes to 0, so the caption is hidden.
                contentsExpectedPreferencesJavaLangStringFormatExpectedPreferences = java.lang.String.format("예상 선호도 %d%%", contentsExpectedPreferences);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The separator between service type and author comes from a string resource read
            // through the view's resources on every pass.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setServiceTypeAndAuthorWithSeparator(this.descriptionText, contentsServiceType, contentsDisplayAuthorName, this.descriptionText.getResources().getString(com.naver.series.R.string.middle_dot_margin));
            // Both badge images use the same adapter, each with its own list.
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadgeList);
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.rightBottomBadge, contentsRightBottomBadgeList);
            // The age restriction goes to both the thumbnail loader and the title badge call, so a
            // change in it refreshes both views.
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadThumbnailByUrl(this.thumbnail, contentsThumbnail, contentsAgeRestrictionTypeV2, com.naver.series.core.ui.thumbnail.ThumbnailType.MEDIUM);
            // The last two badge arguments are always null for this layout.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.titleText, contentsTitle, contentsAgeRestrictionTypeV2, contentsStateBadge, null, null);
            // Text and visibility are both set from the same contents snapshot taken at the start
            // of the pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, contentsExpectedPreferencesJavaLangStringFormatExpectedPreferences);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHide(this.topText, androidxDatabindingViewDataBindingSafeUnboxContentsExpectedPreferencesInt80);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation
            // (0x8).
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickHandler
        com.naver.series.home.common.ItemClickHandler itemClickHandler = this.itemClickHandler;
        // itemClickHandler != null
        boolean itemClickHandlerJavaLangObjectNull = false;
        // contentsNo
        int contentsNo = 0;
        // contents.contentsNo
        int contentsContentsNo = 0;
        // contents
        com.naver.series.home.model.AirsUserToItemContents contents = this.airsUserContents;
        // contents != null
        boolean contentsJavaLangObjectNull = false;
        // ndsEventModel
        com.naver.series.core.nstat.NdsEventModel ndsEventModel = this.ndsEventModel;



        itemClickHandlerJavaLangObjectNull = (itemClickHandler) != (null);
        // Unlike the other recommendation item, null contents ends the chain right after the
        // factory is created, so a contents number of 0 is never sent.
        contentsJavaLangObjectNull = (contents) != (null);
        if (itemClickHandlerJavaLangObjectNull) {
            // each step of the click chain may return null, which stops the chain
            ItemClickHandler.ClickEventFactory clickEventFactory = itemClickHandler.createClickEventFactory(callbackArg_0);
            if (clickEventFactory != null && contentsJavaLangObjectNull) {


                contentsContentsNo = contents.getContentsNo();


                contentsNo = contentsContentsNo;

                ItemClickHandler.ContentsClickBehaviors contentsBehaviors = clickEventFactory.createForContentsNo(contentsNo);
                if (contentsBehaviors != null) {
                    ItemClickHandler.ContentsClickBehaviors eventLogBehaviors = contentsBehaviors.withEvent(ndsEventModel);
                    if (eventLogBehaviors != null) {
                        ItemClickHandler.ContentsClickBehaviors fireLogBehaviors = eventLogBehaviors.sendFireLog("free_serial", 0);
                        if (fireLogBehaviors != null) {
                            // The contents number and recommend info both come from the contents
                            // snapshot taken at the start of the click.
                            ItemClickHandler.ContentsClickBehaviors airsItemBehavior = fireLogBehaviors.sendAirsClickLog(contentsNo, contents.getRecommendInfo(), 1);
                            if (airsItemBehavior != null) {
                                // Runs the assembled behaviours only when every builder step
                                // returned a value.
                                airsItemBehavior.executeAll();
                            }
                        }
                    }
                }
            }
        }
    }
}
