/*
 * Binds the hourly-free promotion row: it writes the comic and novel ticket counts as formatted
 * text and colours and styles the comic or novel views by service type. It also forwards taps on
 * the info image to the presenter. Each setter stores its value, ORs its own bit into dirtyFlags
 * (promotion 0x1, presenter 0x2, service type 0x4) and requests a rebind, while invalidateAll sets
 * 0x8. executeBindings snapshots and clears the flags under the lock, then reruns only the blocks
 * whose mask meets a set bit. The OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick, which reads the presenter at tap time.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.end.model.HourlyFreePromotionModel;
import com.naver.series.end.presenter.ContentsInfoPresenter;
import com.naver.series.generated.callback.OnClickListener;

public class EndContentsHourlyFreeBindingImpl extends EndContentsHourlyFreeBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // These three views are only looked up by id and never written by executeBindings; their
        // slots 6 to 8 follow the root at 0 and the tagged views at 1 to 5.
        viewIdMap.put(R.id.icon, 6);
        viewIdMap.put(R.id.textview_hourly_free, 7);
        viewIdMap.put(R.id.textview_middle_dot, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener callback;

    private long dirtyFlags = -1L;
    public EndContentsHourlyFreeBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 9 is the array size covering slots 0 to 8: the root, five bound views and the three
        // id-only views.
        this(component, view, mapBindings(component, view, 9, includedLayouts, viewIdMap));
    }
    private EndContentsHourlyFreeBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, for example bindings[1]
        // becomes textviewNovel and bindings[3] textviewComic. The local field count is 0 because
        // nothing observable is tracked.
        super(component, view, 0, (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's layout tag is cleared once mapped; setRootTag then tags the root with
        // this binding.
        this.imageviewHourlyFreeInfo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textviewComic.setTag(null);
        this.textviewComixTicketCount.setTag(null);
        this.textviewNovel.setTag(null);
        this.textviewNovelTicketCount.setTag(null);
        setRootTag(view);
        // Source id 1 is what _internalCallbackOnClick receives for this click; the final field is
        // set before invalidateAll, whose pass attaches it to the info image.
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x8 makes every block in executeBindings run,
                // including the listener attach, and it replaces the -1 from the field
                // initializer.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each matched id is the same one its setter passes to notifyPropertyChanged; any other id
        // returns false so the caller knows this binding has no such variable.
        if (159 == variableId) {
            setPromotion((HourlyFreePromotionModel) variable);
        }
        else if (158 == variableId) {
            setPresenter((ContentsInfoPresenter) variable);
        }
        else if (189 == variableId) {
            setServiceType((ServiceType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable ContentsInfoPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so a new presenter changes no view; taps
            // still reach it because the click handler reads mPresenter when it fires.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Override
    public void setPromotion(@Nullable HourlyFreePromotionModel Promotion) {
        this.mPromotion = Promotion;
        synchronized(this) {
            // Bit 0x1 reruns only the ticket-count text work.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setServiceType(@Nullable ServiceType ServiceType) {
        this.mServiceType = ServiceType;
        synchronized(this) {
            // Bit 0x4 reruns only the colour and bold work.
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying the flags into a local and zeroing the field under the lock means a setter
        // called during this pass marks work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Inputs are read once into locals so each block uses one value even if a setter replaces
        // the field mid-pass.
        com.naver.series.end.model.HourlyFreePromotionModel promotion = mPromotion;
        java.lang.String promotionGetComixTicketCountGetViewRString = null;
        int promotionGetComicTicketCount = 0;
        java.lang.String promotionGetNovelTicketCountGetViewRString = null;
        int promotionGetNovelTicketCount = 0;
        boolean presenterServiceTypeNOVEL = false;
        int android_textColor_textviewNovel_T04_T03_presenterServiceTypeNOVEL = 0;
        int android_textColor_textviewNovelTicketCount_T04_T03_presenterServiceTypeNOVEL = 0;
        boolean presenterServiceTypeCOMIC = false;
        int android_textColor_textviewComixTicketCount_T04_T03_presenterServiceTypeCOMIC = 0;
        int colorTextViewComixTicketCounntT040TextViewComixTicketCounntT040TextViewComicT040T01 = 0;
        com.naver.series.domain.model.badge.ServiceType serviceType = mServiceType;

        // Mask 0x9 is a promotion change (0x1) or a full invalidate (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // A null promotion leaves both counts at 0, so the views still show ticket_unit
                // formatted with 0 rather than staying blank.
                if (promotion != null) {
                    // read promotion.comicTicketCount
                    promotionGetComicTicketCount = promotion.getComicTicketCount();
                    // read promotion.novelTicketCount
                    promotionGetNovelTicketCount = promotion.getNovelTicketCount();
                }
                // read safeUnbox(promotion.comicTicketCount)
                int promotionGetComixTicketCountInt0 = ViewDataBinding.safeUnbox(promotionGetComicTicketCount);
                // read safeUnbox(promotion.novelTicketCount)
                int promotionGetNovelTicketCountInt0 = ViewDataBinding.safeUnbox(promotionGetNovelTicketCount);


                // read @string/ticket_unit with the comic ticket count
                promotionGetComixTicketCountGetViewRString = textviewComixTicketCount.getResources().getString(R.string.ticket_unit, promotionGetComixTicketCountInt0);
                // read @string/ticket_unit with the novel ticket count
                promotionGetNovelTicketCountGetViewRString = textviewNovelTicketCount.getResources().getString(R.string.ticket_unit, promotionGetNovelTicketCountInt0);
        }
        // Mask 0xc is a service-type change (0x4) or a full invalidate (0x8). Enum comparison is
        // by reference, so a null service type makes both tests false and all four views get t04.
        if ((dirtyFlags & 0xcL) != 0) {


                // read serviceType == ServiceType.NOVEL
                presenterServiceTypeNOVEL = (serviceType) == (ServiceType.NOVEL);
                // read serviceType == ServiceType.COMIC
                presenterServiceTypeCOMIC = (serviceType) == (ServiceType.COMIC);
            if((dirtyFlags & 0xcL) != 0) {
                if(presenterServiceTypeNOVEL) {
                        dirtyFlags |= 0x20L;
                                                dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x10L;
                                                dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(presenterServiceTypeCOMIC) {
                        dirtyFlags |= 0x200L;
                                                dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x100L;
                                                dirtyFlags |= 0x400L;
                }
            }



                // the selected service type is drawn in t01, the other one in t04
                android_textColor_textviewNovel_T04_T03_presenterServiceTypeNOVEL = presenterServiceTypeNOVEL ?ViewDataBinding.getColorFromResource(textviewNovel, R.color.t01) : ViewDataBinding.getColorFromResource(textviewNovel, R.color.t04);
                android_textColor_textviewNovelTicketCount_T04_T03_presenterServiceTypeNOVEL = presenterServiceTypeNOVEL ?ViewDataBinding.getColorFromResource(textviewNovelTicketCount, R.color.t01) : ViewDataBinding.getColorFromResource(textviewNovelTicketCount, R.color.t04);
                android_textColor_textviewComixTicketCount_T04_T03_presenterServiceTypeCOMIC = presenterServiceTypeCOMIC ?ViewDataBinding.getColorFromResource(textviewComixTicketCount, R.color.t01) : ViewDataBinding.getColorFromResource(textviewComixTicketCount, R.color.t04);
                colorTextViewComixTicketCounntT040TextViewComixTicketCounntT040TextViewComicT040T01 = presenterServiceTypeCOMIC ?ViewDataBinding.getColorFromResource(textviewComic, R.color.t01) : ViewDataBinding.getColorFromResource(textviewComic, R.color.t04);
        }
        // Texts are written only after every value above is computed, under the same 0x9 mask as
        // their reads.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.textviewComixTicketCount, promotionGetComixTicketCountGetViewRString);
            TextViewBindingAdapter.setText(this.textviewNovelTicketCount, promotionGetNovelTicketCountGetViewRString);
        }
        // Only a full invalidate attaches the listener; setter calls alone never touch it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageviewHourlyFreeInfo.setOnClickListener(callback);
        }
        // Example: setServiceType(ServiceType.COMIC) after the first pass leaves dirtyFlags at
        // 0x4, so only this block runs. Both comic views get t01 and isBoldStyle true, both novel
        // views get t04 and false, while the 0x9 and 0x8 blocks are skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.textviewComic.setTextColor(colorTextViewComixTicketCounntT040TextViewComixTicketCounntT040TextViewComicT040T01);
            this.textviewComixTicketCount.setTextColor(android_textColor_textviewComixTicketCount_T04_T03_presenterServiceTypeCOMIC);
            TextBindingAdapterKt.isBoldStyle(this.textviewComixTicketCount, presenterServiceTypeCOMIC);
            this.textviewNovel.setTextColor(android_textColor_textviewNovel_T04_T03_presenterServiceTypeNOVEL);
            this.textviewNovelTicketCount.setTextColor(android_textColor_textviewNovelTicketCount_T04_T03_presenterServiceTypeNOVEL);
            TextBindingAdapterKt.isBoldStyle(this.textviewNovelTicketCount, presenterServiceTypeNOVEL);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.naver.series.end.presenter.ContentsInfoPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the tap is ignored instead of throwing; the local copy keeps the
        // check and the call on the same object.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClickHourlyFreeInfo();
        }
    }

}
