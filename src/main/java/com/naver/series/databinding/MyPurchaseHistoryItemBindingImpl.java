/*
 * Binds one purchase-history row. It copies a PurchaseHistory's title, descriptions, date and
 * refund state into the row's text and visibility, and routes four click targets to an
 * ItemClickPresenter. Each setter stores its variable, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then snapshots and clears those bits and refreshes only the views the
 * set bits cover. Bit 1 marks a new item, bit 2 a new presenter and bit 4 a full rebind, and only
 * a full rebind attaches click listeners. Clicks come back through _internalCallbackOnClick by
 * source id and read the item and presenter current at click time.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.my.purchase.ItemClickPresenter;
import com.naver.series.my.purchase.model.PurchaseHistory;

public class MyPurchaseHistoryItemBindingImpl extends MyPurchaseHistoryItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final ImageView multiDetailsIcon;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // state
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps the guideline and divider view ids to binding slots 11 and 12, so mapBindings can
        // place views that have an id but no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_cell, 11);
        sViewsWithIds.put(R.id.row_divider, 12);
    }

    public MyPurchaseHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 13-slot array, indices 0 to 12,
        // which the private constructor casts back to the concrete view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MyPurchaseHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[1],
                (Guideline) bindings[11],
                (LinearLayout) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (View) bindings[12],
                (TextView) bindings[7]);
        // Once each view is mapped, its tag is cleared with setTag(null), so the row's views carry
        // no leftover tag values.
        this.btnPurchaseCancel.setTag(null);
        this.btnPurchaseCancelComplete.setTag(null);
        this.btnPurchaseFreeType.setTag(null);
        this.contentsTitle.setTag(null);
        this.layoutPurchaseHistory.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.multiDetailsIcon = (ImageView) bindings[5];
        this.multiDetailsIcon.setTag(null);
        this.multiPurchaseVolumes.setTag(null);
        this.purchaseDate.setTag(null);
        this.textPurchaseType.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 4);
        // Each listener carries a source id from 1 to 4 that _internalCallbackOnClick switches on.
        // mCallback16 (1) goes on the title, mCallback17 (2) on the date, mCallback18 (3) on
        // mboundView3 and mCallback19 (4) on layoutPurchaseHistory.
        mCallback17 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 3);
        mCallback16 = new OnClickListener(this, 1);
        // Sets flag 4, so the first executeBindings both fills the views (4 & 5 is nonzero) and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 that exists before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced. Nothing is lost,
            // because bit 4 alone passes both the 5 mask and the 4 mask in executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 122 and 125 are the BR ids of item and itemPresenter
        //noinspection SimplifiableIfStatement
        if (122 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under the
            // item id.
            setItem((PurchaseHistory) variable);
        } else if (125 == variableId) {
            setItemPresenter((ItemClickPresenter) variable);
        } else return false;
        return true;
    }

    @Override
    public void setItem(@Nullable PurchaseHistory Item) {
        this.item = Item;
        synchronized(this) {
            // The flag is updated under the same lock that executeBindings uses to read and clear
            // it, so a set from another thread is not dropped.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setItemPresenter(@Nullable ItemClickPresenter ItemPresenter) {
        this.itemPresenter = ItemPresenter;
        synchronized(this) {
            // Bit 2 is never tested in executeBindings. The presenter is read only when a click
            // arrives, so replacing it needs no view update.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are read and zeroed in one synchronized block. A setter that runs during
            // binding therefore sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PurchaseHistory purchaseHistory = item;
        String purchaseDescription = null;
        long useDate = 0L;
        String useDescription = null;
        String title = null;
        Boolean detailVisible = null;
        String volumeDescription = null;
        String freeTicketDescription = null;
        Long refundDate = null;
        boolean historyDescriptionBoolean = false;
        boolean historyRefundBoolean = false;
        boolean freeTicketDescriptionNotNull = false;
        boolean refundDateNotNull = false;

        // bit 0: item changed, bit 2: full rebind
        if ((dirtyFlags & 5L) != 0) {
            // With a null item every value keeps its default: null texts, false flags and a date
            // of 0.
            if (purchaseHistory != null) {
                volumeDescription = purchaseHistory.getVolumeDescription();
                freeTicketDescription = purchaseHistory.getFreeTicketDescription();
                title = purchaseHistory.getTitle();
                detailVisible = purchaseHistory.getDetailVisible();
                historyRefundBoolean = purchaseHistory.getRefundable();
                useDescription = purchaseHistory.getUseDescription();
                purchaseDescription = purchaseHistory.getPurchaseDescription();
                useDate = purchaseHistory.getUseDate();
                refundDate = purchaseHistory.getRefundDate();
            }
            freeTicketDescriptionNotNull = freeTicketDescription != null;
            // safeUnbox turns a null detailVisible into false, so the detail-text adapter always
            // gets a primitive boolean.
            historyDescriptionBoolean = ViewDataBinding.safeUnbox(detailVisible);
            refundDateNotNull = refundDate != null;
        }
        // Example: after only setItem, dirtyFlags is 1. Since 1 & 5 = 1 this block runs, and since
        // 1 & 4 = 0 the listener block is skipped. After only setItemPresenter, dirtyFlags is 2,
        // and neither block runs.
        if ((dirtyFlags & 5L) != 0) {
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.btnPurchaseCancel, historyRefundBoolean);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.btnPurchaseCancelComplete, refundDateNotNull);
            TextViewBindingAdapter.setText(this.btnPurchaseFreeType, freeTicketDescription);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.btnPurchaseFreeType, freeTicketDescriptionNotNull);
            TextViewBindingAdapter.setText(this.contentsTitle, title);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.multiDetailsIcon, detailVisible);
            com.naver.series.common.databinding.CustomBindingAdapterKt.setPurchaseHistoryDetailText(this.multiPurchaseVolumes, volumeDescription, useDescription, historyDescriptionBoolean);
            com.naver.series.common.databinding.TextBindingAdapterKt.setSimpleDateFormat(this.purchaseDate, useDate);
            TextViewBindingAdapter.setText(this.textPurchaseType, purchaseDescription);
        }
        // The same four listener objects stay valid for the life of the binding, so they are
        // attached only on a full rebind.
        if ((dirtyFlags & 4L) != 0) {
            this.contentsTitle.setOnClickListener(mCallback16);
            this.layoutPurchaseHistory.setOnClickListener(mCallback19);
            this.mboundView3.setOnClickListener(mCallback18);
            this.purchaseDate.setOnClickListener(mCallback17);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PurchaseHistory item = this.item;
                ItemClickPresenter itemPresenter = this.itemPresenter;
                // A click does nothing until both the item and the presenter are set.
                if (itemPresenter != null && item != null) {
                    itemPresenter.onClickTitle(item.getContentsNo());
                }
                break;
            }
            case 2: {
                PurchaseHistory item = this.item;
                ItemClickPresenter itemPresenter = this.itemPresenter;
                // Source 2 comes from the purchase date and reports the same contents number to
                // onClickTitle as a click on the title does.
                if (itemPresenter != null && item != null) {
                    itemPresenter.onClickTitle(item.getContentsNo());
                }
                break;
            }
            case 3: {
                PurchaseHistory item = this.item;
                ItemClickPresenter itemPresenter = this.itemPresenter;
                if (itemPresenter != null && item != null) {
                    // Source 3 is the mboundView3 container. It passes the item's current
                    // detailVisible, the same value that decides the visibility of
                    // multiDetailsIcon.
                    itemPresenter.onClickMultiPurchaseDetail(item.getPurchaseSequence(),
                            item.getPurchaseHistoryStateType(), item.getDetailVisible());
                }
                break;
            }
            case 4: {
                PurchaseHistory item = this.item;
                ItemClickPresenter itemPresenter = this.itemPresenter;
                if (itemPresenter != null && item != null) {
                    // Source 4 is layoutPurchaseHistory. It passes the refundable flag that also
                    // decides whether btnPurchaseCancel is shown.
                    itemPresenter.onClickPurchaseRefund(item.getPurchaseSequence(),
                            item.getPurchaseHistoryStateType(), item.getRefundable());
                }
                break;
            }
        }
    }
}
