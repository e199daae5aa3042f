/*
 * Binds one recommended contents item. Six variables are stored by setters (ranking, contents,
 * underline flag, click handler, recommendation info and event model). Each setter raises one bit
 * in mDirtyFlags and asks for a rebind, and executeBindings later reads and clears those bits so
 * it updates only the views whose inputs changed. Bit 0x40 forces every view update, including
 * attaching the root click listener. A click on the root reaches _internalCallbackOnClick, which
 * reads the current variables at that moment and runs the handler's behavior chain.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.series.generated.callback.OnClickListener;

public class RecommendAirsGenToContentsItemBindingImpl extends RecommendAirsGenToContentsItemBinding implements OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no views are located by id, so all eight
     * slots filled by mapBindings come from views with bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The underline view at slot 7; its state follows the negated hideUnderLine value.
     */
    private final android.view.View mboundView7;
    /**
     * The single listener for the root, created with source id 1; it forwards to
     * _internalCallbackOnClick, which ignores the id because it is the only callback.
     */
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Bit set of pending changes, laid out in the flag table at the end of the class; it starts as
     * all ones, but the constructor's invalidateAll narrows it to 0x40 before the first bind.
     */
    private long mDirtyFlags = -1L;

    public RecommendAirsGenToContentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: root, thumbnail, two badges, ranking, title, author and underline views, in
        // the index order read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecommendAirsGenToContentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange never has work
        // to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.naver.series.common.widget.RoundImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tag is cleared once mapBindings has read it, so the views no longer hold binding
        // markers.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.propertyBadge.setTag(null);
        this.seriesExclusiveBadge.setTag(null);
        this.textAuthor.setTag(null);
        this.textRanking.setTag(null);
        this.textTitle.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        mCallback13 = new OnClickListener(this, 1);
        // Schedules the first bind with every view marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x40 alone is enough because every mask tested
                // in executeBindings includes it, and it also drops any earlier per-variable bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the 0x40 left by the constructor until
            // the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // variable ids are the generated BR values
        boolean variableSet = true;
        // Each id equals the one its setter passes to notifyPropertyChanged; an unknown id leaves
        // every variable unchanged and returns false.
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
        // Every setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers of the property, then request a rebind; no view changes until
        // executeBindings runs.
        this.mRanking = Ranking;
        synchronized(this) {
            // Bit 0x1 feeds only the ranking text. For example, setRanking(3) leaves the flags at
            // 0x1, so only the 0x41 blocks run and textRanking shows "3".
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setContents(com.naver.series.home.model.Contents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            // Bit 0x2 drives the title, author, thumbnail and both badges together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setHideUnderLine(java.lang.Boolean HideUnderLine) {
        this.mHideUnderLine = HideUnderLine;
        synchronized(this) {
            // Bit 0x4 drives only the underline view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(com.naver.series.home.common.ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bits 0x8, 0x10 and 0x20 are raised for the click inputs, yet no block in
            // executeBindings tests them; the click callback reads these fields directly when it
            // fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setRecommendInfo(com.naver.series.recommend.model.RecommendInfo RecommendInfo) {
        this.mRecommendInfo = RecommendInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setNdsEventModel(com.naver.series.common.ndsapp.NdsEventModel NdsEventModel) {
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
        synchronized(this) {
            // The snapshot and clear happen under one lock, so a setter running during binding
            // sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ranking = mRanking;
        java.lang.String ranking1 = null;
        com.naver.series.home.model.Contents contents = mContents;
        java.lang.Boolean hideUnderLine = mHideUnderLine;
        com.naver.series.home.common.ItemClickHandler clickHandler = mClickHandler;
        com.naver.series.recommend.model.RecommendInfo recommendInfo = mRecommendInfo;
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = mNdsEventModel;
        java.lang.String contentsTitle = null;
        boolean contentsExclusive = false;
        java.util.List<com.naver.series.domain.model.badge.PropertyBadge> contentsPropertyBadge = null;
        int seriesExclusiveBadgeAndroidVisibilityGoneInt0VisibleInt1 = 0;
        boolean hideUnderLine1 = false;

        // Each mask pairs a variable's bit with 0x40 so a full rebind refreshes everything.
        // safeUnbox turns a null ranking into 0, so the text becomes "0".
        if ((dirtyFlags & 0x41L) != 0) {
            // read String.valueOf(ranking)
            ranking1 = String.valueOf(ViewDataBinding.safeUnbox(ranking));
        }
        if ((dirtyFlags & 0x42L) != 0) {



                // With null contents the title and badge list stay null and exclusive stays false,
                // so the exclusive badge is set to GONE.
                if (contents != null) {
                    // read contents.exclusive
                    contentsExclusive = contents.getExclusive();
                    // read contents.propertyBadge
                    contentsPropertyBadge = contents.getPropertyBadgeList();
                    // read contents.title
                    contentsTitle = contents.getTitle();
                }


                if((dirtyFlags & 0x42L) != 0) {
                        if(contentsExclusive) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }

                        // read contentsExclusive ? View.VISIBLE : View.GONE
                        seriesExclusiveBadgeAndroidVisibilityGoneInt0VisibleInt1 = contentsExclusive ? View.VISIBLE : View.GONE;
        }
        // safeUnbox maps a null hideUnderLine to false, so null yields the same flag (true) as an
        // explicit false.
        if ((dirtyFlags & 0x44L) != 0) {



                        // read !hideUnderLine
                        hideUnderLine1 = !ViewDataBinding.safeUnbox(hideUnderLine);
            }
            // Only a full rebind attaches the listener; the listener object never changes, so one
            // assignment is enough.
            if ((dirtyFlags & 0x40L) != 0) {

                this.mboundView0.setOnClickListener(mCallback13);
            }
        if ((dirtyFlags & 0x44L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView7, hideUnderLine1);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            com.naver.series.common.databinding.ThumbnailBadgeBindingAdapterKt.setThumbnailBadgeList(this.propertyBadge, contentsPropertyBadge);
            this.seriesExclusiveBadge.setVisibility(seriesExclusiveBadgeAndroidVisibilityGoneInt0VisibleInt1);
            // The author view and thumbnail adapters receive the whole contents object, possibly
            // null, and derive their own values from it.
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.setServiceTypeAndAuthor(this.textAuthor, contents);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, contentsTitle);
            com.naver.series.common.databinding.HomeContentsBindingAdapterKt.loadImageS(this.thumbnail, contents);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRanking, ranking1);
        }
    }

    /**
     * Reads the fields when the click happens rather than values captured at bind time, so a
     * variable set after the last bind is still used. Null contents sends contents number 0 down
     * the chain, and a null click handler makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // contents
        com.naver.series.home.model.Contents contents = mContents;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // recommendInfo
        com.naver.series.recommend.model.RecommendInfo recommendInfo = mRecommendInfo;
        // ndsEventModel
        com.naver.series.common.ndsapp.NdsEventModel ndsEventModel = mNdsEventModel;
        // clickHandler
        com.naver.series.home.common.ItemClickHandler clickHandler = mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            // every step of the click chain may return null
            com.naver.series.home.common.ItemClickHandler.ClickEventFactory clickEvent = clickHandler.createClickEventFactory(callbackArg_0);
            if (clickEvent != null) {
                com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors contentsBehaviors = clickEvent.createForContentsNo(contents != null ? contents.getContentsNo() : 0);
                if (contentsBehaviors != null) {
                    com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors recommendationBehaviors = contentsBehaviors.ofRecommendation(recommendInfo);
                    if (recommendationBehaviors != null) {
                        com.naver.series.home.common.ItemClickHandler.ContentsClickBehaviors loggingBehaviors = recommendationBehaviors.withEvent(ndsEventModel);
                        if (loggingBehaviors != null) {
                            // Runs only the fully built chain, which carries the contents number,
                            // recommendation info and event model.
                            loggingBehaviors.executeAll();
                        }
                    }
                }
            }
        }
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): ranking
        flag 1 (0x2L): contents
        flag 2 (0x4L): hideUnderLine
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): recommendInfo
        flag 5 (0x20L): ndsEventModel
        flag 6 (0x40L): full rebind
        flag 7 (0x80L): contents.exclusive ? View.VISIBLE : View.GONE
        flag 8 (0x100L): contents.exclusive ? View.VISIBLE : View.GONE
    flag mapping end*/
}
