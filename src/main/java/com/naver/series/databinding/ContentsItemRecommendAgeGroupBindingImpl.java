/*
 * Binds one recommended-contents row (thumbnail, property badge, title with badges, author line,
 * ranking number and divider) and sends a click on the row to a click handler. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the object lock and refreshes only the views whose input bits are set,
 * while bit 0x20 from invalidateAll marks every view. The click callback reads the stored
 * contents, handler and event model at click time and runs a chain of click behaviors, checking
 * each link for null.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

/**
 * Acts as the listener behind mRootClickListener, so root clicks arrive in
 * _internalCallbackOnClick with source id 1.
 */
public class ContentsItemRecommendAgeGroupBindingImpl extends ContentsItemRecommendAgeGroupBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mRootClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20, so the
     * first pass binds all views.
     */
    private long mDirtyFlags = -1L;

    public ContentsItemRecommendAgeGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 7 views with no included layouts and no id-only views: index 0 is the root and
        // indexes 1 to 6 are the children handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentsItemRecommendAgeGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.naver.series.core.ui.widget.RoundImageView) bindings[1]
            );
        this.divider.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.propertyBadge.setTag(null);
        this.textAuthor.setTag(null);
        this.textRanking.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so pending per-variable bits are dropped, since 0x20
                // already selects every binding step.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including bits that no binding step tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id not listed so the caller knows this binding lacks that variable,
        // and a value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (165 == variableId) {
            setRanking((java.lang.Integer) variable);
        }
        else if (35 == variableId) {
            setContents((com.naver.series.data.model.contents.ContentsVO) variable);
        }
        else if (92 == variableId) {
            setHideUnderLine((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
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
    public void setRanking(@Nullable java.lang.Integer Ranking) {
        this.mRanking = Ranking;
        synchronized(this) {
            // executeBindings tests bit 0x1 only through mask 0x21, so a new ranking refreshes
            // just the ranking text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Override
    public void setContents(@Nullable com.naver.series.data.model.contents.ContentsVO Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // Bit 0x2 (mask 0x22) refreshes the badge list, author line, title and thumbnail
            // together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setHideUnderLine(@Nullable java.lang.Boolean HideUnderLine) {
        this.mHideUnderLine = HideUnderLine;
        synchronized(this) {
            // Bit 0x4 (mask 0x24) only drives the divider background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.naver.series.home.common.ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No binding step tests bit 0x8, because the handler is read only when the row is
            // clicked, so this setter just schedules a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(@Nullable com.naver.series.core.nstat.NdsEventModel NdsEventModel) {
        this.mNdsEventModel = NdsEventModel;
        synchronized(this) {
            // Bit 0x10 is likewise untested by executeBindings, and the event model is read only
            // at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields (local field count 0), so field change notifications
        // never mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked block means a setter called during
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ranking = mRanking;
        com.naver.series.data.model.contents.ContentsVO contents = mContents;
        java.lang.Boolean hideUnderLine = mHideUnderLine;
        java.lang.String stateBadgeName = null;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> propertyBadgeList = null;
        // safeUnbox turns a null ranking into 0, so ranking 3 shows "3" and a null ranking shows
        // "0".
        java.lang.String rankingText = (dirtyFlags & 0x21L) != 0 ? java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(ranking)) : null;
        com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity ageRestrictionTypeV2;
        com.naver.series.domain.model.badge.StateBadge stateBadge;
        java.lang.String title;

        if ((dirtyFlags & 0x22L) != 0) {
            if (contents != null) {
                ageRestrictionTypeV2 = contents.getAgeRestrictionTypeV2();
                stateBadgeName = contents.getStateBadge();
                propertyBadgeList = contents.getPropertyBadgeModelList();
                title = contents.getTitle();
            }
            else {
                ageRestrictionTypeV2 = null;
                propertyBadgeList = null;
                title = null;
            }
            // When contents is null, stateBadgeName keeps its initial null and is still passed to
            // StateBadge.getBadge.
            stateBadge = com.naver.series.domain.model.badge.StateBadge.getBadge(stateBadgeName);
        }
        else {
            title = null;
            ageRestrictionTypeV2 = null;
            stateBadge = null;
        }

        int dividerColor;
        if ((dirtyFlags & 0x24L) != 0) {
            // A null hideUnderLine unboxes to false, so the divider gets color l02 and only an
            // explicit true makes it transparent.
            boolean hideUnderLineValue = androidx.databinding.ViewDataBinding.safeUnbox(hideUnderLine);
            if ((dirtyFlags & 0x24L) != 0) {
                if (hideUnderLineValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read hideUnderLine ? @android:color/transparent : @color/l02
                dividerColor = hideUnderLineValue ? androidx.databinding.ViewDataBinding.getColorFromResource(divider, android.R.color.transparent) : androidx.databinding.ViewDataBinding.getColorFromResource(divider, R.color.l02);
        }
        else {
            dividerColor = 0;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener object never changes after construction, so it is attached only on a
            // full invalidate.
            this.mRootLayout.setOnClickListener(mRootClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, propertyBadgeList);
            // The author view receives the whole contents object, null included, and picks its own
            // fields.
            com.naver.series.common.databinding.CustomBindingAdapterKt.setServiceTypeAndAuthor(this.textAuthor, contents);
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textTitle, title, ageRestrictionTypeV2, stateBadge, null, null);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageS(this.thumbnail, contents);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRanking, rankingText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        com.naver.series.data.model.contents.ContentsVO contents = mContents;
        com.naver.series.core.nstat.NdsEventModel ndsEventModel = mNdsEventModel;
        com.naver.series.home.common.ItemClickHandler clickHandler = mClickHandler;
        // localize variables for thread safety

        if (clickHandler != null) {
            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEventFactory = clickHandler.createClickEventFactory(view);
            if (clickEventFactory != null) {
                // With null contents the factory is still asked for contents number 0, but the
                // chain stops at the later contents check, so executeAll never runs.
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsBehaviors = clickEventFactory.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsBehaviors != null) {
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors eventLogBehaviors = contentsBehaviors.withEvent(ndsEventModel);
                    if (eventLogBehaviors != null && contents != null) {
                        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors airsClickLogBehaviors = eventLogBehaviors.sendAirsClickLog(contents.getContentsNo(), contents.getRecommendInfo(), 1);
                        if (airsClickLogBehaviors != null) {
                            airsClickLogBehaviors.executeAll();
                        }
                    }
                }
            }
        }
    }

}
