/*
 * Binds the star-score block from one Contents value: the average score text, a vote label that
 * switches between "voted" and "voting", and a rating button that can be clicked only before the
 * user has rated. setContents stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the object lock, reads the average and the
 * joined flag (zero and false for null contents), then writes all four view properties together.
 * The constructor captures seven slots and calls invalidateAll so the first pass runs.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

/**
 * Dirty bits: 0x1 contents, 0x2 full refresh; 0x4 and 0x8 are branch bits chosen from
 * joinStarScore during executeBindings.
 */
public class LayoutViewerEndViewStarScoreBindingImpl extends LayoutViewerEndViewStarScoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions, so they get fixed slots 4 to 6 after the tagged
        // slots 0 to 3.
        sViewsWithIds.put(R.id.layout_avg_star, 4);
        sViewsWithIds.put(R.id.textview_star, 5);
        sViewsWithIds.put(R.id.image_star, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutViewerEndViewStarScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutViewerEndViewStarScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root slot 0 is layoutViewerEndStar; slot 3, the vote label, has no public field and
        // is kept in mboundView3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.btnStarScore.setTag(null);
        this.layoutViewerEndStar.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textviewScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 falls inside the 0x3 mask, so a full refresh rebinds everything.
                mDirtyFlags = 0x2L;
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
        // 35 is the generated id for contents; any other id returns false.
        if (35 == variableId) {
            setContents((com.naver.series.viewer.model.Contents) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContents(@Nullable com.naver.series.viewer.model.Contents Contents) {
        this.mContents = Contents;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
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
            // Taking and clearing the bits in one locked step keeps a concurrent setContents from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.viewer.model.Contents contents = mContents;
        float androidxDatabindingViewDataBindingSafeUnboxContentsStarScoreAverage = 0f;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxContentsJoinStarScoreMboundView3AndroidStringStarVotedMboundView3AndroidStringStarVoting = null;
        java.lang.String androidxDatabindingViewFloatBoxFloatAndroidxDatabindingViewFloatBoxFloatContentsStarScoreAverageTextviewScoreAndroidStringEndTitleStarScoreCount = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxContentsJoinStarScore = false;
        boolean contentsJoinStarScoreBooleanTrueBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With null contents, the average stays 0f and joined stays false.
                if (contents != null) {
                    // read contents.starScoreAverage
                    androidxDatabindingViewDataBindingSafeUnboxContentsStarScoreAverage = contents.getStarScoreAverage();
                    // read contents.joinStarScore
                    androidxDatabindingViewDataBindingSafeUnboxContentsJoinStarScore = contents.getJoinStarScore();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxContentsJoinStarScore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // The float is boxed as the format argument; with null contents, the score text is
                // end_title_star_score_count formatted with 0.0.
                androidxDatabindingViewFloatBoxFloatAndroidxDatabindingViewFloatBoxFloatContentsStarScoreAverageTextviewScoreAndroidStringEndTitleStarScoreCount = textviewScore.getResources().getString(R.string.end_title_star_score_count, androidxDatabindingViewDataBindingSafeUnboxContentsStarScoreAverage);
                // The inverted flag drives both clickability and the enabled state below.
                contentsJoinStarScoreBooleanTrueBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxContentsJoinStarScore;
                if(androidxDatabindingViewDataBindingSafeUnboxContentsJoinStarScore) {
                        androidxDatabindingViewDataBindingSafeUnboxContentsJoinStarScoreMboundView3AndroidStringStarVotedMboundView3AndroidStringStarVoting = mboundView3.getResources().getString(R.string.star_voted);
                }
                else {
                        androidxDatabindingViewDataBindingSafeUnboxContentsJoinStarScoreMboundView3AndroidStringStarVotedMboundView3AndroidStringStarVoting = mboundView3.getResources().getString(R.string.star_voting);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: joinStarScore true makes the button not clickable, disables the label and
            // shows star_voted; false gives the reverse with star_voting.
            this.btnStarScore.setClickable(contentsJoinStarScoreBooleanTrueBooleanFalse);
            this.mboundView3.setEnabled(contentsJoinStarScoreBooleanTrueBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxContentsJoinStarScoreMboundView3AndroidStringStarVotedMboundView3AndroidStringStarVoting);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewScore, androidxDatabindingViewFloatBoxFloatAndroidxDatabindingViewFloatBoxFloatContentsStarScoreAverageTextviewScoreAndroidStringEndTitleStarScoreCount);
        }
    }
}
