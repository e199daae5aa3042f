/*
 * Binds the daily free headline and wires two click listeners to the presenter. From the promotion
 * it derives whether the participation date and middle dot show, the participation title text, the
 * title, and the stop view's text and clickability. Setting the promotion marks bit 0x1 and
 * requests a rebind; executeBindings then recomputes all of these from
 * promotion.dailyFree.dailyIssue in one pass. The presenter is read only when a click arrives, and
 * the unit name is stored but never read here. Clicks come back through _internalCallbackOnClick
 * with the source id each listener was created with.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.end.ContentsEndBindingAdapterKt;
import com.naver.series.end.model.DailyIssueKt;
import com.naver.series.end.model.DailyIssueStateType;
import com.naver.series.end.model.EndPromotionResponse;
import com.naver.series.end.presenter.ContentsInfoPresenter;
import com.naver.series.generated.callback.OnClickListener;

public class EndContentsDailyFreeParticipationHeadlineBindingImpl extends EndContentsDailyFreeParticipationHeadlineBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the icon has an id without a binding expression. It takes slot 6 of the seven
        // mapped slots; the others are the root and the five bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public EndContentsDailyFreeParticipationHeadlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EndContentsDailyFreeParticipationHeadlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 title, 2 middle dot, 3 participation title, 6 icon. Slots 4
        // and 5 are the stop text view and the info image, kept below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.dailyFreeMiddleDot.setTag(null);
        this.dailyFreeParticipationTitle.setTag(null);
        this.dailyFreeTitle.setTag(null);
        this.layoutEndDailyFree.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It satisfies both the 0x9 mask and the 0x8 check,
                // so all views are bound and the image listener is attached.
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
        if (159 == variableId) {
            setPromotion((EndPromotionResponse) variable);
        }
        else if (158 == variableId) {
            setPresenter((ContentsInfoPresenter) variable);
        }
        else if (214 == variableId) {
            setUnitName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnitName(@Nullable String UnitName) {
        // Stores the value only, with no dirty bit and no rebind, since executeBindings never
        // reads the unit name.
        this.mUnitName = UnitName;
    }
    @Override
    public void setPromotion(@Nullable EndPromotionResponse Promotion) {
        this.mPromotion = Promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ContentsInfoPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit 0x2 matches no mask in executeBindings, so this rebind updates no
            // view. Clicks read mPresenter directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.end.model.EndPromotionResponse promotion = mPromotion;
        boolean participationInfoVisible = false;
        boolean currentParticipated = false;
        java.lang.String stopButtonText = null;
        java.lang.String participationTitleText = null;
        com.naver.series.end.model.DailyFreePromotionModel promotionDailyFree = null;
        com.naver.series.end.model.DailyIssue promotionDailyFreeDailyIssue = null;
        int promotionDailyFreeDailyIssueTotalDayCount = 0;
        com.naver.series.end.model.DailyIssueStateType promotionDailyFreeDailyIssueStateType = null;
        java.lang.Integer promotionDailyFreeDailyIssueIssuedDayCount = null;

        // 0x9 means promotion (0x1) or full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                if (promotion != null) {
                    // read promotion.dailyFree
                    promotionDailyFree = promotion.getDailyFree();
                }

                if (promotionDailyFree != null) {
                    // read promotion.dailyFree.dailyIssue
                    promotionDailyFreeDailyIssue = promotionDailyFree.getDailyIssue();
                }

            // Without a dailyIssue the defaults stay: total 0, stateType null and issuedDayCount
            // null.
            if (promotionDailyFreeDailyIssue != null) {
                // read promotion.dailyFree.dailyIssue.totalDayCount
                promotionDailyFreeDailyIssueTotalDayCount = promotionDailyFreeDailyIssue.getTotalDayCount();
                // read promotion.dailyFree.dailyIssue.stateType
                promotionDailyFreeDailyIssueStateType = promotionDailyFreeDailyIssue.getStateType();
                // read promotion.dailyFree.dailyIssue.issuedDayCount
                promotionDailyFreeDailyIssueIssuedDayCount = promotionDailyFreeDailyIssue.getIssuedDayCount();
            }

                // read isCurrentParticipated(promotion.dailyFree.dailyIssue)
                currentParticipated = DailyIssueKt.isCurrentParticipated(promotionDailyFreeDailyIssue);
            if((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= currentParticipated ? 0x20L : 0x10L;
            }

                // the participation date is hidden once the daily free promotion is stopped
                participationInfoVisible = promotionDailyFreeDailyIssueStateType != DailyIssueStateType.STOPPED;
                // Trace with no dailyIssue: a null stateType is not STOPPED, so the date info
                // stays visible. The title is then formatted from a total of 0 and a null issued
                // count.
                participationTitleText = dailyFreeParticipationTitle.getResources().getString(R.string.end_title_daily_free_date, Integer.valueOf(promotionDailyFreeDailyIssueTotalDayCount), promotionDailyFreeDailyIssueIssuedDayCount);
                // Picks end_title_daily_free_stop while currentParticipated holds, otherwise
                // end_title_daily_free_stopped.
                stopButtonText = mboundView4.getResources().getString(currentParticipated ? R.string.end_title_daily_free_stop : R.string.end_title_daily_free_stopped);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The middle dot and the participation title share one flag, so they appear and
            // disappear together.
            ViewBindingAdapterKt.showHideDeprecated(this.dailyFreeMiddleDot, participationInfoVisible);
            ViewBindingAdapterKt.showHideDeprecated(this.dailyFreeParticipationTitle, participationInfoVisible);
            TextBindingAdapterKt.setTextHtmlIfNull(this.dailyFreeParticipationTitle, participationTitleText, null);
            // The title adapter gets the whole promotion, so it runs on every promotion change,
            // null included.
            ContentsEndBindingAdapterKt.setDailyFreeTitle(this.dailyFreeTitle, promotion);
            // setOnClick attaches mCallback1 and makes the view clickable only while
            // currentParticipated holds. Once participation has ended, the stop text ignores taps.
            ViewBindingAdapter.setOnClick(this.mboundView4, mCallback1, currentParticipated);
            TextBindingAdapterKt.setTextHtmlIfNull(this.mboundView4, stopButtonText, null);
        }
        // The info image's listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView5.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // promotion != null
        boolean promotionJavaLangObjectNull = false;
        // promotion.dailyFree != null
        boolean promotionDailyFreeJavaLangObjectNull = false;
        // promotion
        com.naver.series.end.model.EndPromotionResponse promotion = mPromotion;
        // promotion.dailyFree
        com.naver.series.end.model.DailyFreePromotionModel promotionDailyFree = null;
        // presenter
        com.naver.series.end.presenter.ContentsInfoPresenter presenter = mPresenter;

        // sourceId is 1 for the stop text view and 2 for the info image; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // A click that arrives before a presenter is set is ignored.
                if (presenterJavaLangObjectNull) {
                    presenter.onClickDailyFreeStop();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // promotion != null
                promotionJavaLangObjectNull = (promotion) != (null);

                // The info callback needs presenter, promotion and dailyFree all present; if any
                // is missing, the click is dropped.
                if (((presenterJavaLangObjectNull) && (promotionJavaLangObjectNull))) {

                    if (promotion != null) {
                        // read promotion.dailyFree
                        promotionDailyFree = promotion.getDailyFree();
                    }

                    // promotion.dailyFree != null
                    promotionDailyFreeJavaLangObjectNull = (promotionDailyFree) != (null);
                    if (promotionDailyFreeJavaLangObjectNull) {
                        // Passes the clicked view together with the daily issue, which may be
                        // null.
                        presenter.onClickDailyFreeInfo(callbackArg_0, promotionDailyFree.getDailyIssue());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): isCurrentParticipated(promotion.dailyFree.dailyIssue) == false
        flag 5 (0x20L): isCurrentParticipated(promotion.dailyFree.dailyIssue) == true
    flag mapping end*/
}
