/*
 * Binds a RefundLayoutBindingModel to the multi-purchase refund layout. It formats the model's
 * pass and ticket counts, dates and title into the row texts, and shows or hides each row based on
 * those counts. Setting the model through setRefundLayoutBindingModel or setVariable sets a dirty
 * bit and requests a rebind, and invalidateAll sets another bit. executeBindings later snapshots
 * and clears the flags under the object's lock and, if either bit is set, recomputes every text
 * and visibility from the current model in one pass. The constructor finds the views once: it maps
 * 27 slots, hands seven of them to the superclass and keeps the rest as private fields.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.extension.StringUtilKt;
import com.naver.series.my.MyDataBindingAdapterKt;
import com.naver.series.my.refund.RefundLayoutBindingModel;

public class LayoutMultiPurchaseRefundBindingImpl extends LayoutMultiPurchaseRefundBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id rather than by binding tag, and they take slots 25 and
        // 26, the last two of the 27 slots the constructor maps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_purchase_info, 25);
        sViewsWithIds.put(R.id.layout_purchase_info, 26);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout usageVolumeContainer;
    @NonNull
    private final TextView usageVolumeText;
    @NonNull
    private final ConstraintLayout usagePassContainer;
    @NonNull
    private final TextView usagePassText;
    @NonNull
    private final ConstraintLayout usageTicketContainer;
    @NonNull
    private final TextView usageTicketText;
    @NonNull
    private final LinearLayout invalidRefundContainer;
    @NonNull
    private final ConstraintLayout invalidRefundPassContainer;
    @NonNull
    private final TextView invalidRefundPassText;
    @NonNull
    private final ConstraintLayout invalidRefundTicketContainer;
    @NonNull
    private final TextView invalidRefundTicketText;
    @NonNull
    private final ConstraintLayout refundPassContainer;
    @NonNull
    private final TextView refundPassText;
    @NonNull
    private final ConstraintLayout refundTicketContainer;
    @NonNull
    private final TextView refundTicketText;
    @NonNull
    private final TextView cancelDateText;
    @NonNull
    private final TextView totalUsePassText;
    @NonNull
    private final TextView totalUseTicketText;
    @NonNull
    private final TextView usageHintText;

    public LayoutMultiPurchaseRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree once and fills a 27-slot array, which the private constructor
        // then casts into typed fields. Slot 0 becomes rootLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private LayoutMultiPurchaseRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The seven slots passed here must follow the superclass constructor's parameter order,
        // because each cast is checked only at run time.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[26]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[25]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view found by tag has its tag cleared as soon as it has been assigned to its field.
        this.rootLayout.setTag(null);
        this.usageVolumeContainer = (LinearLayout) bindings[10];
        this.usageVolumeContainer.setTag(null);
        this.usageVolumeText = (TextView) bindings[11];
        this.usageVolumeText.setTag(null);
        this.usagePassContainer = (ConstraintLayout) bindings[12];
        this.usagePassContainer.setTag(null);
        this.usagePassText = (TextView) bindings[13];
        this.usagePassText.setTag(null);
        this.usageTicketContainer = (ConstraintLayout) bindings[14];
        this.usageTicketContainer.setTag(null);
        this.usageTicketText = (TextView) bindings[15];
        this.usageTicketText.setTag(null);
        this.invalidRefundContainer = (LinearLayout) bindings[16];
        this.invalidRefundContainer.setTag(null);
        this.invalidRefundPassContainer = (ConstraintLayout) bindings[17];
        this.invalidRefundPassContainer.setTag(null);
        this.invalidRefundPassText = (TextView) bindings[18];
        this.invalidRefundPassText.setTag(null);
        this.invalidRefundTicketContainer = (ConstraintLayout) bindings[19];
        this.invalidRefundTicketContainer.setTag(null);
        this.invalidRefundTicketText = (TextView) bindings[20];
        this.invalidRefundTicketText.setTag(null);
        this.refundPassContainer = (ConstraintLayout) bindings[21];
        this.refundPassContainer.setTag(null);
        this.refundPassText = (TextView) bindings[22];
        this.refundPassText.setTag(null);
        this.refundTicketContainer = (ConstraintLayout) bindings[23];
        this.refundTicketContainer.setTag(null);
        this.refundTicketText = (TextView) bindings[24];
        this.refundTicketText.setTag(null);
        this.cancelDateText = (TextView) bindings[4];
        this.cancelDateText.setTag(null);
        this.totalUsePassText = (TextView) bindings[6];
        this.totalUsePassText.setTag(null);
        this.totalUseTicketText = (TextView) bindings[8];
        this.totalUseTicketText.setTag(null);
        this.usageHintText = (TextView) bindings[9];
        this.usageHintText.setTag(null);
        // The five superclass views found by tag are cleared as well. The two found by id, slots
        // 25 and 26, keep their tags.
        this.purchaseDate.setTag(null);
        this.refundCookies.setTag(null);
        this.refundTickets.setTag(null);
        this.title.setTag(null);
        this.totalCount.setTag(null);
        // setRootTag links the root back to this binding before invalidateAll schedules the first
        // pass, so the views are filled even if no model is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It overwrites any pending 0x1 bit, which is
                // harmless because executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means executeBindings has not run since the last change. The
            // initial -1 has every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 169 is accepted, and a non-null value of another type under that id
        // throws ClassCastException on the cast. Any other id returns false, so the caller can
        // tell the variable was not handled.
        if (169 == variableId) {
            setRefundLayoutBindingModel((RefundLayoutBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefundLayoutBindingModel(@Nullable RefundLayoutBindingModel RefundLayoutBindingModel) {
        // The reference is stored before the dirty bit is set, so the pass that follows reads the
        // new model.
        this.mRefundLayoutBindingModel = RefundLayoutBindingModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 169 are notified first, then the rebind that applies the model to
        // the views is scheduled.
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model are not picked up. The
        // views update only when a model is set again or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A model set while the views are
            // being written therefore raises a new bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefundLayoutBindingModel refundLayoutBindingModel = mRefundLayoutBindingModel;

        // Either bit, 0x1 from setting the model or 0x2 from invalidateAll, leads to the full
        // recomputation below. There is no per-property dirty tracking.
        if ((dirtyFlags & 0x3L) != 0) {
            int totalUsePassCount = 0;
            int refundTicketCount = 0;
            Long refundDate = null;
            String title = null;
            int invalidRefundPassCount = 0;
            int usagePassCount = 0;
            int totalUseTicketCount = 0;
            int usageTicketCount = 0;
            int invalidRefundTicketCount = 0;
            int usageVolumeCount = 0;
            int refundPassCount = 0;
            String volumeUnitName = null;
            // With a null model every count stays 0 and title and volumeUnitName stay null. Every
            // visibility condition computed below is then false.
            if (refundLayoutBindingModel != null) {
                totalUsePassCount = refundLayoutBindingModel.getTotalUsePassCount();
                refundTicketCount = refundLayoutBindingModel.getRefundTicketCount();
                refundDate = refundLayoutBindingModel.getRefundDate();
                title = refundLayoutBindingModel.getTitle();
                invalidRefundPassCount = refundLayoutBindingModel.getInvalidRefundPassCount();
                usagePassCount = refundLayoutBindingModel.getUsagePassCount();
                totalUseTicketCount = refundLayoutBindingModel.getTotalUseTicketCount();
                usageTicketCount = refundLayoutBindingModel.getUsageTicketCount();
                invalidRefundTicketCount = refundLayoutBindingModel.getInvalidRefundTicketCount();
                usageVolumeCount = refundLayoutBindingModel.getUsageVolumeCount();
                refundPassCount = refundLayoutBindingModel.getRefundPassCount();
                volumeUnitName = refundLayoutBindingModel.getVolumeUnitName();
            }

            // Pass counts use the cookie count string and ticket counts use the ticket count
            // string. Each string is formatted with its own view's resources, even when that row
            // will end up hidden.
            String totalUsePassString = totalUsePassText.getResources()
                    .getString(R.string.my_purchse_refund_cookie_count, totalUsePassCount);
            String refundTicketString = refundTicketText.getResources()
                    .getString(R.string.my_purchse_refund_ticket_count, refundTicketCount);
            String invalidRefundPassString = invalidRefundPassText.getResources()
                    .getString(R.string.my_purchse_refund_cookie_count, invalidRefundPassCount);
            String usagePassString = usagePassText.getResources()
                    .getString(R.string.my_purchse_refund_cookie_count, usagePassCount);
            String totalUseTicketString = totalUseTicketText.getResources()
                    .getString(R.string.my_purchse_refund_ticket_count, totalUseTicketCount);
            String usageTicketString = usageTicketText.getResources()
                    .getString(R.string.my_purchse_refund_ticket_count, usageTicketCount);
            String invalidRefundTicketString = invalidRefundTicketText.getResources()
                    .getString(R.string.my_purchse_refund_ticket_count, invalidRefundTicketCount);
            String refundPassString = refundPassText.getResources()
                    .getString(R.string.my_purchse_refund_cookie_count, refundPassCount);
            // volumeUnitName is null when no model is bound and is passed to the format unchanged.
            String usageVolumeString = usageVolumeText.getResources()
                    .getString(R.string.my_purchase_refund_usage_volume, usageVolumeCount, volumeUnitName);

            // dates are only formatted when a model is bound, otherwise the texts are cleared
            String purchaseDateString = "";
            String cancelDateString = "";
            // safeUnbox turns a null date into 0 before getSecondDateString formats it. When
            // refundDate is null the cancel date text is hidden anyway.
            if (refundLayoutBindingModel != null) {
                purchaseDateString = purchaseDate.getResources().getString(R.string.purchase_date,
                        StringUtilKt.getSecondDateString(ViewDataBinding.safeUnbox(refundLayoutBindingModel.getPurchaseDate())));
                cancelDateString = cancelDateText.getResources().getString(R.string.cancel_date,
                        StringUtilKt.getSecondDateString(ViewDataBinding.safeUnbox(refundDate)));
            }

            boolean hasTotalUsePass = totalUsePassCount > 0;
            boolean hasTotalUseTicket = totalUseTicketCount > 0;
            boolean hasInvalidRefundPass = invalidRefundPassCount > 0;
            boolean hasInvalidRefundTicket = invalidRefundTicketCount > 0;
            boolean invalidRefundContainerVisible = hasInvalidRefundPass || hasInvalidRefundTicket;
            // with nothing refunded, the refund rows follow the total usage counts
            boolean noRefund = refundPassCount == 0 && refundTicketCount == 0;
            boolean refundPassContainerVisible = hasTotalUsePass && noRefund;
            boolean refundTicketContainerVisible = hasTotalUseTicket && noRefund;
            // hidden only when every usage and invalid refund count is zero
            boolean usageVolumeContainerVisible = !(invalidRefundPassCount == 0 && invalidRefundTicketCount == 0
                    && usageTicketCount == 0 && usagePassCount == 0);

            // Every view has its text and visibility written on each pass, so nothing from a
            // previously bound model carries over.
            ViewBindingAdapterKt.showHideDeprecated(this.usageVolumeContainer, usageVolumeContainerVisible);
            TextViewBindingAdapter.setText(this.usageVolumeText, usageVolumeString);
            ViewBindingAdapterKt.showHideDeprecated(this.usagePassContainer, usagePassCount > 0);
            TextViewBindingAdapter.setText(this.usagePassText, usagePassString);
            ViewBindingAdapterKt.showHideDeprecated(this.usageTicketContainer, usageTicketCount > 0);
            TextViewBindingAdapter.setText(this.usageTicketText, usageTicketString);
            ViewBindingAdapterKt.showHideDeprecated(this.invalidRefundContainer, invalidRefundContainerVisible);
            ViewBindingAdapterKt.showHideDeprecated(this.invalidRefundPassContainer, hasInvalidRefundPass);
            TextViewBindingAdapter.setText(this.invalidRefundPassText, invalidRefundPassString);
            ViewBindingAdapterKt.showHideDeprecated(this.invalidRefundTicketContainer, hasInvalidRefundTicket);
            TextViewBindingAdapter.setText(this.invalidRefundTicketText, invalidRefundTicketString);
            ViewBindingAdapterKt.showHideOrCondition2(this.refundPassContainer, refundPassContainerVisible, refundPassCount > 0);
            TextViewBindingAdapter.setText(this.refundPassText, refundPassString);
            ViewBindingAdapterKt.showHideOrCondition2(this.refundTicketContainer, refundTicketContainerVisible, refundTicketCount > 0);
            TextViewBindingAdapter.setText(this.refundTicketText, refundTicketString);
            TextViewBindingAdapter.setText(this.cancelDateText, cancelDateString);
            // The cancel date row depends only on refundDate being non-null, not on its value, so
            // a refund date of 0 still shows the row.
            ViewBindingAdapterKt.showHideDeprecated(this.cancelDateText, refundDate != null);
            TextViewBindingAdapter.setText(this.totalUsePassText, totalUsePassString);
            TextViewBindingAdapter.setText(this.totalUseTicketText, totalUseTicketString);
            // The usage hint uses the same condition as the usage volume container, so the two
            // always appear together.
            ViewBindingAdapterKt.showHideDeprecated(this.usageHintText, usageVolumeContainerVisible);
            TextViewBindingAdapter.setText(this.purchaseDate, purchaseDateString);
            ViewBindingAdapterKt.showHideDeprecated(this.refundCookies, hasTotalUsePass);
            ViewBindingAdapterKt.showHideDeprecated(this.refundTickets, hasTotalUseTicket);
            TextViewBindingAdapter.setText(this.title, title);
            // The total count view receives the whole model, which may be null, and its text comes
            // from setRefundVolumes rather than from the values read above.
            MyDataBindingAdapterKt.setRefundVolumes(this.totalCount, refundLayoutBindingModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
