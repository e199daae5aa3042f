/*
 * Turns four inputs (a promotion, a total ticket count, a presenter and a ticket shop description)
 * into the state of the my-ticket views, and forwards taps on the plus-free button to the
 * presenter. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed. Bit 0x10, set by invalidateAll, is in every mask, so a full invalidation
 * refreshes every view. Bits from 0x20 up are added only inside one pass, to record which branch
 * of a condition holds.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.end.model.EndPromotionResponse;
import com.naver.series.end.model.PlusFreePromotionModel;
import com.naver.series.end.presenter.ContentsInfoPresenter;
import com.naver.series.generated.callback.OnClickListener;

/**
 * Implementing the Listener lets the click wrapper call back into _internalCallbackOnClick, which
 * reads this instance's fields at tap time.
 */
public class EndContentsMyTicketBindingImpl extends EndContentsMyTicketBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Ticket count label from bindings slot 2; its text and color depend only on totalTicketCount.
     */
    @NonNull
    private final TextView mboundView1;

    /**
     * Plus-free button from slot 3. Its text depends on promotion and presenter, and its
     * visibility on promotion alone.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ConstraintLayout constraintLayout;
    /**
     * Created once in the constructor and attached only on a full invalidation, since the same
     * object serves every later tap.
     */
    @Nullable
    private final View.OnClickListener plusFreeClickListener;
    /**
     * Bits: 0x1 promotion, 0x2 count, 0x4 presenter, 0x8 description, 0x10 everything. The field
     * is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    public EndContentsMyTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: root 0, daily-special text 1, count label 2, button 3.
        // sViewsWithIds is null, so every view is located by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EndContentsMyTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0,
                (TextView) bindings[1]
        );
        mDirtyFlags = -1L;
        constraintLayout = (ConstraintLayout) bindings[0];
        // The tags were needed only to locate the views; they are cleared once each view is held
        // in a field.
        constraintLayout.setTag(null);
        mboundView1 = (TextView) bindings[2];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[3];
        mboundView2.setTag(null);
        textviewEndDailySpecial.setTag(null);
        setRootTag(root);

        plusFreeClickListener = new OnClickListener(this, 1);
        // Replaces the -1 set above with 0x10, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one waiting for a pass already scheduled, counts as pending.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        // Defers the view work to executeBindings instead of touching views here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false so the caller can tell that this layout lacks the variable.
        if (159 == variableId) {
            setPromotion((EndPromotionResponse) variable);
        } else if (211 == variableId) {
            setTotalTicketCount((Integer) variable);
        } else if (158 == variableId) {
            setPresenter((ContentsInfoPresenter) variable);
        } else if (203 == variableId) {
            setTicketShopDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPromotion(@Nullable EndPromotionResponse promotion) {
        // The value is stored before the bit is set, so the next executeBindings, which reads
        // fields after clearing the bits, sees it.
        this.mpromotion = promotion;
        synchronized (this) {
            // Promotion drives both the button text and the button visibility.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setTotalTicketCount(@Nullable Integer totalTicketCount) {
        this.mtotalTicketCount = totalTicketCount;
        synchronized (this) {
            // The count drives only the count label's text and color.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ContentsInfoPresenter presenter) {
        this.mpresenter = presenter;
        synchronized (this) {
            // The presenter affects only the button text; the click path reads mpresenter
            // directly.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setTicketShopDescription(@Nullable String ticketShopDescription) {
        this.mticketShopDescription = ticketShopDescription;
        synchronized (this) {
            // The description affects only the daily-special text.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared atomically. A setter that runs during this pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EndPromotionResponse promotion = this.mpromotion;
        Integer totalTicketCount = this.mtotalTicketCount;
        ContentsInfoPresenter presenter = this.mpresenter;
        String ticketShopDescription = this.mticketShopDescription;

        boolean promotionPlusFreeNotNull = false;
        PlusFreePromotionModel plusFreePromotionModel1 = null;
        boolean promotionNotIssued = false;
        boolean ticketCountZero = false;
        String buttonText = null;
        boolean ticketCountNull = false;
        String totalTicketCountString = null;

        // 0x15 covers promotion, presenter or everything. For example, if only the presenter
        // changed, the button text is recomputed but the visibility block below is skipped.
        if ((dirtyFlags & 0x15L) != 0) {
            // read promotion.plusFree
            plusFreePromotionModel1 = (promotion != null) ? promotion.getPlusFree() : null;
            // read presenter != null ? presenter.getPlusFreeButtonText(promotion.plusFree) : null
            buttonText = (presenter != null) ? presenter.getPlusFreeButtonText(plusFreePromotionModel1) : null;

            // Visibility is recomputed only for a promotion change or a full pass. 0x400 marks
            // that plusFree exists and 0x200 marks that it does not.
            if ((dirtyFlags & 0x11L) != 0) {
                // read promotion.plusFree != null
                promotionPlusFreeNotNull = (plusFreePromotionModel1) != null;
                if ((dirtyFlags & 0x11L) != 0) {
                    if (promotionPlusFreeNotNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // Runs for a count change or a full pass. For example, with count 3, the not-null branch
        // adds 0x80 and the non-zero branch adds 0x20.
        if ((dirtyFlags & 0x12L) != 0) {
            // read totalTicketCount == null
            ticketCountNull = (totalTicketCount) == null;
            // read totalTicketCount == 0, a null count unboxes to 0
            ticketCountZero = ViewDataBinding.safeUnbox(totalTicketCount) == 0;
            if ((dirtyFlags & 0x12L) != 0) {
                if (ticketCountNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (ticketCountZero) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // read totalTicketCount == 0 ? @color/t04 : @color/p03
        int totalTicketCountViewJavaLangObjectNullColorT04AndroidColorP03 = 0;
        if ((dirtyFlags & 0x12L) != 0) {
            // Because null unboxes to 0, both a null count and 0 get t04; any other count gets
            // p03.
            totalTicketCountViewJavaLangObjectNullColorT04AndroidColorP03 = ticketCountZero ? ViewDataBinding.getColorFromResource(mboundView1, R.color.t04) : ViewDataBinding.getColorFromResource(mboundView1, R.color.p03);
        }
        // 0x400 is set only in this pass and only when plusFree is present, so issued is read only
        // then.
        if ((dirtyFlags & 0x400L) != 0) {
            // read !promotion.plusFree.issued
            promotionNotIssued = !((plusFreePromotionModel1 != null) ? plusFreePromotionModel1.getIssued() : false);
        }

        // Runs only for a non-null count, formatting it into total_ticket_unit.
        if ((dirtyFlags & 0x80L) != 0) {
            // read mboundView1.getResources().getString(R.string.total_ticket_unit, totalTicketCount)
            totalTicketCountString = mboundView1.getResources().getString(R.string.total_ticket_unit, totalTicketCount);
        }
        String mboundView1JavaLangObjectNullTotalTicketCountStringMboundView1GetResourcesGetStringRStringTotalTicketUnitJavaLangObjectZeroRStringTotalTicketUnitMboundView1JavaLangStringTotalTicketCountString = null;
        // A null count is formatted as 0, so null and 0 show the same text. For example, null
        // gives total_ticket_unit with 0, and 5 gives the string built above with 5.
        if ((dirtyFlags & 0x12L) != 0) {
            // read totalTicketCount == null ? mboundView1.getResources().getString(R.string.total_ticket_unit, 0) : totalTicketCountString
            mboundView1JavaLangObjectNullTotalTicketCountStringMboundView1GetResourcesGetStringRStringTotalTicketUnitJavaLangObjectZeroRStringTotalTicketUnitMboundView1JavaLangStringTotalTicketCountString = ticketCountNull ? mboundView1.getResources().getString(R.string.total_ticket_unit, 0) : totalTicketCountString;
        }
        // read promotion.plusFree != null && !promotion.plusFree.issued
        boolean promotionPlusFreePromotionModelPlusFreePromotionModelNotIssued = false;
        // The button should show only when plusFree exists and has not been issued. A null
        // promotion yields false.
        if ((dirtyFlags & 0x11L) != 0) {
            // read promotion.plusFree != null && !promotion.plusFree.issued
            promotionPlusFreePromotionModelPlusFreePromotionModelNotIssued = promotionPlusFreeNotNull && promotionNotIssued;
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // The text and color are applied together, so the label never shows a new count with
            // an old color.
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1JavaLangObjectNullTotalTicketCountStringMboundView1GetResourcesGetStringRStringTotalTicketUnitJavaLangObjectZeroRStringTotalTicketUnitMboundView1JavaLangStringTotalTicketCountString);
            this.mboundView1.setTextColor(totalTicketCountViewJavaLangObjectNullColorT04AndroidColorP03);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only when everything is invalidated.
            this.mboundView2.setOnClickListener(plusFreeClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // buttonText is null when the presenter is null.
            TextViewBindingAdapter.setText(this.mboundView2, buttonText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Receives false whenever promotion or its plusFree is null, or plusFree has been
            // issued.
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView2, promotionPlusFreePromotionModelPlusFreePromotionModelNotIssued);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Passes the description along with the end_title_my_ticket string as the second text
            // argument of setTextHtmlIfNull.
            TextBindingAdapterKt.setTextHtmlIfNull(this.textviewEndDailySpecial, ticketShopDescription, this.textviewEndDailySpecial.getResources().getString(R.string.end_title_my_ticket));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // promotion
        EndPromotionResponse promotion = this.mpromotion;
        // presenter
        ContentsInfoPresenter presenter = this.mpresenter;
        // presenter != null && promotion != null
        boolean presenterJavaLangObjectNullPromotionJavaLangObjectNull = false;
        // promotion != null
        boolean promotionJavaLangObjectNull = false;

        // The fields are read at tap time, so a presenter or promotion set after binding is the
        // one that handles the tap. sourceId is not consulted because only one listener exists.
        presenterJavaLangObjectNull = (presenter) != null;
        promotionJavaLangObjectNull = (promotion) != null;

        // presenter != null && promotion != null
        presenterJavaLangObjectNullPromotionJavaLangObjectNull = ((presenterJavaLangObjectNull) && (promotionJavaLangObjectNull));
        if (presenterJavaLangObjectNullPromotionJavaLangObjectNull) {
            // Runs only when both presenter and promotion are non-null; getPlusFree() may still
            // return null and is passed on unchanged.
            presenter.onClickPlusFree(callbackArg_0, promotion.getPlusFree());
        }
    }

}
