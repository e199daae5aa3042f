/*
 * Renders the daily free participating layout by forwarding its three inputs into the included
 * headline binding and deciding whether that headline is shown. Each setter stores its value, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock. It then pushes only the inputs whose own bits, or the full-refresh bit 0x8, are
 * set. The headline is a contained binding, so invalidation, pending-binding checks, the lifecycle
 * owner and execution all reach it through this class.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.end.model.EndPromotionResponse;
import com.naver.series.end.presenter.ContentsInfoPresenter;

public class EndContentsDailyFreeParticipatingBindingImpl extends EndContentsDailyFreeParticipatingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two binding slots: slot 0 is the root layout, and the include inside it fills
        // slot 1 with the headline binding for its layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"end_contents_daily_free_participation_headline"},
            new int[] {1},
            new int[] {com.naver.series.R.layout.end_contents_daily_free_participation_headline});
        // No view outside the include is mapped by id, so the array holds only those two slots.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.naver.series.databinding.EndContentsDailyFreeParticipationHeadlineBinding mboundView1;

    public EndContentsDailyFreeParticipatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EndContentsDailyFreeParticipatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to locate the root view.
        this.layoutEndDailyFree.setTag(null);
        this.mboundView1 = (com.naver.series.databinding.EndContentsDailyFreeParticipationHeadlineBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every input, nulls included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone stands for a full refresh. Each mask in executeBindings (0xa, 0xc,
                // 0x9) includes it, so every branch runs.
                mDirtyFlags = 0x8L;
        }
        // The headline keeps its own dirty bits, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the headline counts as pending here, because executeBindingsOn runs it
        // inside this binding's pass.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter sends through notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (214 == variableId) {
            setUnitName((String) variable);
        }
        else if (159 == variableId) {
            setPromotion((EndPromotionResponse) variable);
        }
        else if (158 == variableId) {
            setPresenter((ContentsInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitName(@Nullable String UnitName) {
        mUnitName = UnitName;
        synchronized(this) {
            // Each setter sets its own bit (0x1 unit name, 0x2 promotion, 0x4 presenter), and
            // executeBindings reads them back.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setPromotion(@Nullable EndPromotionResponse Promotion) {
        mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ContentsInfoPresenter Presenter) {
        mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included headline observes the same lifecycle owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String unitName = mUnitName;
        com.naver.series.end.model.EndPromotionResponse promotion = mPromotion;
        com.naver.series.end.presenter.ContentsInfoPresenter presenter = mPresenter;
        int headlineVisibility = 0;
        boolean promotionDailyFreeJavaLangObjectNull = false;
        boolean headlineVisible = false;
        com.naver.series.end.model.DailyFreePromotionModel promotionDailyFree = null;
        com.naver.series.end.model.DailyIssue promotionDailyFreeDailyIssue = null;

        // 0xa means promotion (0x2) or full refresh (0x8); only then is the headline's visibility
        // recomputed.
        if ((dirtyFlags & 0xaL) != 0) {

                if (promotion != null) {
                    // read promotion.dailyFree
                    promotionDailyFree = promotion.getDailyFree();
                }

                // read promotion.dailyFree != null
                promotionDailyFreeJavaLangObjectNull = (promotionDailyFree) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(promotionDailyFreeJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Entered when the step above found dailyFree non-null. The dailyIssue read from it can
        // still be null.
        if ((dirtyFlags & 0x80L) != 0) {

                if (promotionDailyFree != null) {
                    // read promotion.dailyFree.dailyIssue
                    promotionDailyFreeDailyIssue = promotionDailyFree.getDailyIssue();
                }

                // read !isParticipatableState(promotion.dailyFree.dailyIssue)
                headlineVisible = !com.naver.series.end.model.DailyIssueKt.isParticipatableState(promotionDailyFreeDailyIssue);
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // the headline is shown only for an existing daily free promotion that is not in a participatable state
                headlineVisible = promotionDailyFreeJavaLangObjectNull ? headlineVisible : false;
            if((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= headlineVisible ? 0x20L : 0x10L;
            }
                // Trace: a null promotion gives a null dailyFree and headlineVisible false, so the
                // headline root gets 8 (View.GONE). A dailyFree whose issue is not participatable
                // gives 0 (View.VISIBLE).
                headlineVisibility = headlineVisible ? 0 : 8;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.getRoot().setVisibility(headlineVisibility);
            // The promotion is pushed along with the visibility, so even a hidden headline holds
            // the current promotion.
            this.mboundView1.setPromotion(promotion);
        }
        // 0xc means presenter changed or full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

                // read presenter
                this.mboundView1.setPresenter(presenter);
        }
        // 0x9 means unit name changed or full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

                // read unitName
                this.mboundView1.setUnitName(unitName);
        }
        // Runs the headline's pending bindings now, so its views change in the same pass as its
        // visibility.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): unitName
        flag 1 (0x2L): promotion
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): headline hidden
        flag 5 (0x20L): headline shown
        flag 6 (0x40L): promotion.dailyFree == null
        flag 7 (0x80L): promotion.dailyFree != null
    flag mapping end*/
}
