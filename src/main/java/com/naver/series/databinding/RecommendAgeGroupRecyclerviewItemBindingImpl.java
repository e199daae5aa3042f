/*
 * Binds one row of the age group recommendation list. ranking becomes the rank text, contents
 * drives the badges, exclusive mark, author line, title and small thumbnail, hideUnderLine picks
 * the divider color, and a tap on the root layout runs the behaviors built by the click handler.
 * Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings then updates only the view groups whose mask overlaps the bits it took. Bit 0x40
 * marks the first full bind. The click handler, recommendInfo and event model have their own bits
 * but are read only when a click arrives.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;

public class RecommendAgeGroupRecyclerviewItemBindingImpl extends RecommendAgeGroupRecyclerviewItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback11;

    public RecommendAgeGroupRecyclerviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has eight slots: index 0 is the root layout and indexes 1 to 7 go to the
        // superclass in its parameter order, so thumbnail is slot 1, textRanking is slot 4 and
        // divider is slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecommendAgeGroupRecyclerviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            );
        this.divider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.propertyBadge.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        this.textAuthor.setTag(null);
        this.textRanking.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        // Stores this binding on the root view so later bind calls on that root can find it.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // Drops the all-ones starting value to 0x40. Every mask in executeBindings contains that
        // bit, so the first pass sets every view group and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x40 by itself already requests every
                // update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true after setting only the click handler, recommendInfo or the event model,
            // whose bits are cleared by a pass that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id maps to one typed setter. An unknown id changes nothing and returns false, and a
        // value of the wrong type fails at the cast.
        if (46 == variableId) {
            setRanking((java.lang.Integer) variable);
        }
        else if (151 == variableId) {
            setContents((com.naver.series.home.model.Contents) variable);
        }
        else if (33 == variableId) {
            setHideUnderLine((java.lang.Boolean) variable);
        }
        else if (94 == variableId) {
            setClickHandler((com.naver.series.home.common.ItemClickHandler) variable);
        }
        else if (34 == variableId) {
            setRecommendInfo((com.naver.series.recommend.model.RecommendInfo) variable);
        }
        else if (110 == variableId) {
            setNdsEventModel((com.naver.series.common.ndsapp.NdsEventModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRanking(java.lang.Integer Ranking) {
        // Bit 0x1 is in mask 0x41, so only the rank text is refreshed.
        this.mRanking = Ranking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setContents(com.naver.series.home.model.Contents Contents) {
        // Bit 0x2 is in mask 0x42, which refreshes the badge, exclusive mark, author, title and
        // thumbnail views.
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setHideUnderLine(java.lang.Boolean HideUnderLine) {
        // Bit 0x4 is in mask 0x44, which recolors the divider and nothing else.
        this.mHideUnderLine = HideUnderLine;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(com.naver.series.home.common.ItemClickHandler ClickHandler) {
        // Bit 0x8 appears in no mask, because the handler is read only when the row is tapped.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setRecommendInfo(com.naver.series.recommend.model.RecommendInfo RecommendInfo) {
        // Bit 0x10 updates no view, because recommendInfo is used only in the click chain.
        this.mRecommendInfo = RecommendInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(com.naver.series.common.ndsapp.NdsEventModel NdsEventModel) {
        // Bit 0x20 updates no view, because the event model is used only in the click chain.
        this.mNdsEventModel = NdsEventModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a setter that runs during binding
        // sets a fresh bit for another pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ranking = mRanking;
        com.naver.series.home.model.Contents contents = mContents;
        java.lang.Boolean hideUnderLine = mHideUnderLine;
        com.naver.series.home.common.ItemClickHandler clickHandler = mClickHandler;
        com.naver.series.recommend.model.RecommendInfo recommendInfo = mRecommendInfo;
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = mNdsEventModel;
        java.lang.String agevalueRankingToString = null;
        boolean contentsIsExclusive = false;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadge = null;
        boolean agevalueContents1914 = false;
        com.naver.series.domain.model.badge.StateBadge contentsStateBadge = null;
        java.lang.String contentsTitle = null;
        int AgeRestriction = 0;
        boolean hideUnderLineBoolean = false;
        int dividerAndroidColorTransparentDividerBgGrey = 0;
        int dividerAndroidColorTransparentDividerBgGreyDividerAndroidColorTransparentDividerBgGrey = 0;

        // The rank text is String.valueOf of the unboxed number, so a ranking of 3 gives "3" and a
        // null ranking gives "0".
        if ((dirtyFlags & 0x41L) != 0) {
            // read String.valueOf(safeUnbox(ranking))
            agevalueRankingToString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(ranking));
        }
        if ((dirtyFlags & 0x42L) != 0) {

                // With null contents every value keeps its default: not exclusive, a null badge
                // list, a null title and state badge, and an age of 0. The age flag is true from
                // 19 up, so 19 gives true and 12 gives false.
                if (contents != null) {
                    // read contents.exclusive
                    contentsIsExclusive = contents.getExclusive();
                    // read contents.propertyBadge
                    contentsPropertyBadge = contents.getPropertyBadgeList();
                    // read contents.stateBadge
                    contentsStateBadge = contents.getStateBadge();
                    // read contents.ageRestriction
                    AgeRestriction = contents.getAgeRestrictionTypeV2().getRestrictionAge();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                }

                // read safeUnbox(contents.ageRestriction) >= 19
                agevalueContents1914 = ViewDataBinding.safeUnbox(AgeRestriction) >= 19;
        }
        // A null hideUnderLine unboxes to false, so the divider keeps the bg_grey color, and only
        // true makes it transparent.
        if ((dirtyFlags & 0x44L) != 0) {
            // read hideUnderLine
            hideUnderLineBoolean = ViewDataBinding.safeUnbox(hideUnderLine);
            if((dirtyFlags & 0x44L) != 0) {
                if(hideUnderLineBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read hideUnderLine ? @android:color/transparent : @color/bg_grey
            dividerAndroidColorTransparentDividerBgGrey = ((hideUnderLineBoolean)?(android.R.color.transparent):(R.color.bg_grey));
            // The chosen color id is resolved through the divider's context and is then turned
            // into a color drawable for the background.
            dividerAndroidColorTransparentDividerBgGreyDividerAndroidColorTransparentDividerBgGrey = getColorFromResource(this.divider, dividerAndroidColorTransparentDividerBgGrey);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerAndroidColorTransparentDividerBgGreyDividerAndroidColorTransparentDividerBgGrey));
        }
        // The listener is one fixed object, so it is installed only on the first-bind bit.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback11);
        }
        // setServiceTypeAndAuthor and loadImageS receive the whole Contents object, so they are
        // called even when it is null.
        if ((dirtyFlags & 0x42L) != 0) {
            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadge);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.seriesExclusiveBadge, contentsIsExclusive);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setServiceTypeAndAuthor(this.textAuthor, contents);
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setItemBadgeText(this.textTitle, contentsTitle, agevalueContents1914, contentsStateBadge, (java.lang.Float) null, (java.lang.Float) null);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageS(this.thumbnail, contents);
        }
        // Each block writes different views and tests only its own mask, so the order of the
        // blocks does not change the result.
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRanking, agevalueRankingToString);
        }
    }

    /**
     * Runs on a tap through mCallback11, without checking sourceId. The chain is
     * createClickEventFactory on the tapped view, then createForContentsNo, ofRecommendation with
     * recommendInfo, withEvent with the event model, and finally executeAll. A null at any step
     * ends the chain without running anything. All fields are read at click time, so new values
     * take effect without a rebind.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // recommendInfo
        com.naver.series.recommend.model.RecommendInfo recommendInfo = mRecommendInfo;
        // contents
        com.naver.series.home.model.Contents contents = mContents;
        // ndsEventModel
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = mNdsEventModel;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.naver.series.home.common.ItemClickHandler clickHandler = mClickHandler;
        // clickHandler.click(v)
        com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickHandlerClickV = null;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandlerClickV = clickHandler.createClickEventFactory(callbackArg_0);
            if ((clickHandlerClickV) != (null)) {
                // Null contents still builds behaviors, using contents number 0 instead of
                // skipping the click.
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsBehaviors = clickHandlerClickV.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsBehaviors != null) {
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors recommendationBehaviors = contentsBehaviors.ofRecommendation(recommendInfo);
                    if (recommendationBehaviors != null) {
                        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors eventLogBehaviors = recommendationBehaviors.withEvent(ndsEventModel);
                        if (eventLogBehaviors != null) {
                            eventLogBehaviors.executeAll();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ranking
        flag 1 (0x2L): contents
        flag 2 (0x4L): hideUnderLine
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): recommendInfo
        flag 5 (0x20L): ndsEventModel
        flag 6 (0x40L): null
        flag 7 (0x80L): hideUnderLine ? @android:color/transparent : @color/bg_grey (false)
        flag 8 (0x100L): hideUnderLine ? @android:color/transparent : @color/bg_grey (true)
    flag mapping end*/
}
