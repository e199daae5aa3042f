/*
 * Binds the daily-free start row of the end screen: a title, a first-day welcome-ticket line with
 * a separating dot, and a start text that reacts to clicks. The setters store the promotion,
 * presenter and unit name, raise a dirty bit and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. The presenter
 * feeds no view; it is read only when the start text is clicked, and that click is routed through
 * mCallback1 into _internalCallbackOnClick together with the current promotion.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.end.ContentsEndBindingAdapterKt;
import com.naver.series.end.model.DailyFreePromotionModel;
import com.naver.series.end.model.DailyIssue;
import com.naver.series.end.model.DailyWelcome;
import com.naver.series.end.model.EndPromotionResponse;
import com.naver.series.end.presenter.ContentsInfoPresenter;
import com.naver.series.generated.callback.OnClickListener;

public class EndContentsDailyFreeStartBindingImpl extends EndContentsDailyFreeStartBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon has no binding expression, so it is located by its id and stored in slot 5 of
        // the six-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.icon, 5);
    }
    // bit 0: promotion, bit 1: presenter, bit 2: unitName, bit 3: rebind everything
    private long mDirtyFlags = -1L;
    /**
     * Click listener with source id 1 that forwards to _internalCallbackOnClick; it is attached to
     * the start text only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public EndContentsDailyFreeStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns six views, indexed as the private
        // constructor expects them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EndContentsDailyFreeStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the tags that data binding used to locate these views leaves each view's tag
        // free for other use.
        this.dailyFreeTitle.setTag(null);
        this.layoutEndDailyFree.setTag(null);
        this.textviewEndDailyFreeStart.setTag(null);
        this.textviewFirstDay.setTag(null);
        this.textviewMiddleDot.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind; until then mDirtyFlags keeps its initial value of -1,
        // which counts as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 3 alone selects every block in executeBindings,
                // because the 0xd, 0x9 and 0x8 masks all include it.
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
        // Returns false for an id this layout does not declare, so a generic caller can tell the
        // variable was not applied here.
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
    public void setPromotion(@Nullable EndPromotionResponse Promotion) {
        this.mPromotion = Promotion;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and reset the
            // flags, so the change cannot be lost between those two steps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ContentsInfoPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 1 is in no mask of executeBindings, so a new presenter changes no view; only the
            // next click sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setUnitName(@Nullable String unitName) {
        this.mUnitName = unitName;
        synchronized(this) {
            // Bit 2 is part of the 0xd mask only, so a new unit name rebuilds the first-day text
            // but does not reapply the title or the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step, so a setter called during this bind
            // raises its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaLangStringAdapterToIntResultInt = 0;
        DailyFreePromotionModel promotionDailyFree = null;
        String unitName = mUnitName;
        DailyWelcome promotionDailyFreeDailyWelcome = null;
        EndPromotionResponse promotion = mPromotion;

        String javaLangStringAdapterToStringResTextviewFirstDayResourcesGetStringRJavaEndTitleDailyFreeWelcomeTicketJavaLangObjectJavaLangObjectJavaLangInteger = null;
        DailyIssue promotionDailyFreeDailyIssue = null;
        boolean viewVisibilityVisibleGone = false;
        int javaLangStringAdapterToIntResultInt1 = 0;

        // Runs when the promotion, the unit name or everything changed. A null promotion,
        // daily-free model or issue object leaves its count at zero, so the text still formats,
        // with zeros.
        if ((dirtyFlags & 0xdL) != 0) {



                if (promotion != null) {
                    // read promotion.dailyFree
                    promotionDailyFree = promotion.getDailyFree();
                }


                if (promotionDailyFree != null) {
                    // read promotion.dailyFree.dailyIssue
                    promotionDailyFreeDailyIssue = promotionDailyFree.getDailyIssue();
                    // read promotion.dailyFree.dailyWelcome
                    promotionDailyFreeDailyWelcome = promotionDailyFree.getDailyWelcome();
                }


                if (promotionDailyFreeDailyIssue != null) {
                    // read promotion.dailyFree.dailyIssue.issueCount
                    javaLangStringAdapterToIntResultInt = promotionDailyFreeDailyIssue.getIssueCount();
                }
                if (promotionDailyFreeDailyWelcome != null) {
                    // read promotion.dailyFree.dailyWelcome.issueCount
                    javaLangStringAdapterToIntResultInt1 = promotionDailyFreeDailyWelcome.getIssueCount();
                }

                // read safeUnbox(welcome issue count) + safeUnbox(daily issue count)
                javaLangStringAdapterToIntResultInt1 = ViewDataBinding.safeUnbox((int)javaLangStringAdapterToIntResultInt1);
                javaLangStringAdapterToIntResultInt = ViewDataBinding.safeUnbox((int)javaLangStringAdapterToIntResultInt);
                // The number shown is the welcome count plus the daily count; for example a
                // welcome count of 1 and a daily count of 2 give 3.
                javaLangStringAdapterToIntResultInt = (javaLangStringAdapterToIntResultInt1) + (javaLangStringAdapterToIntResultInt);

            // Formats the string resource with the summed count and the unit name, which may be
            // null.
            javaLangStringAdapterToStringResTextviewFirstDayResourcesGetStringRJavaEndTitleDailyFreeWelcomeTicketJavaLangObjectJavaLangObjectJavaLangInteger = ((textviewFirstDay.getResources().getString(R.string.end_title_daily_free_welcome_ticket, javaLangStringAdapterToIntResultInt, unitName)));

                // the first-day line is shown only when there is a welcome ticket
                viewVisibilityVisibleGone = ((javaLangStringAdapterToIntResultInt1) > 0);
        }
        // Runs only for a promotion change or a full rebind; 0x9 is a subset of 0xd, so the
        // visibility flag used below was computed earlier in this same pass.
        if ((dirtyFlags & 0x9L) != 0) {

                ContentsEndBindingAdapterKt.setDailyFreeTitle(this.dailyFreeTitle, promotion);
                // The first-day line and its dot share one flag, so they always show or hide
                // together.
                ViewBindingAdapterKt.showHideDeprecated(this.textviewFirstDay, viewVisibilityVisibleGone);
                ViewBindingAdapterKt.showHideDeprecated(this.textviewMiddleDot, viewVisibilityVisibleGone);
        }
        // The listener and the start text depend on no variable, so they are set once per full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.textviewEndDailyFreeStart.setOnClickListener(mCallback1);
            TextBindingAdapterKt.setTextHtmlIfNull(this.textviewEndDailyFreeStart, textviewEndDailyFreeStart.getResources().getString(R.string.end_title_daily_free_start), null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextBindingAdapterKt.setTextHtmlIfNull(this.textviewFirstDay, javaLangStringAdapterToStringResTextviewFirstDayResourcesGetStringRJavaEndTitleDailyFreeWelcomeTicketJavaLangObjectJavaLangObjectJavaLangInteger, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ContentsInfoPresenter presenter = mPresenter;
        EndPromotionResponse promotion = mPromotion;

        // A click does nothing until both presenter and promotion are set and the promotion
        // carries a daily-free model; the daily issue itself is passed on even when it is null.
        if ((presenter) != (null) && (promotion) != (null)) {
            // read promotion.dailyFree
            DailyFreePromotionModel promotionDailyFree = promotion.getDailyFree();
            if ((promotionDailyFree) != (null)) {
                // read promotion.dailyFree.dailyIssue
                presenter.onClickDailyFreeParticipate(callbackArg_0, promotionDailyFree.getDailyIssue());
            }
        }
    }
}
