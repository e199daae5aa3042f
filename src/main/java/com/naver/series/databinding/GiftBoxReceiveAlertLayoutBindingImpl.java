/*
 * Concrete binding for the gift-box receive alert. It maps the inflated tree into eight slots and
 * turns the current ReceiveGiftBoxResponse into two texts: a title built from the use type's
 * display name and the issue count, and a message showing the end date. setResponse and
 * setVariable store the response, set dirty bit 0x1 and request a rebind, while invalidateAll sets
 * bit 0x2. executeBindings copies and clears the flags under this object's lock and rewrites both
 * views whenever either bit is set. A null response still rebinds, with a null name, a count of 0
 * and an end date of 0.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.end.constants.UseType;
import com.naver.series.freebox.giftbox.ReceiveGiftBoxResponse;

public class GiftBoxReceiveAlertLayoutBindingImpl extends GiftBoxReceiveAlertLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Five views are found by id into slots 3 to 7, while slots
        // 1 and 2 hold the title and message texts that receive bound values.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.confirm_negative, 4);
        sViewsWithIds.put(R.id.divider_center, 5);
        sViewsWithIds.put(R.id.confirm_positive, 6);
        sViewsWithIds.put(R.id.ic_giftbox, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GiftBoxReceiveAlertLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the bound texts at 1 and 2, and the id-mapped views at 3 to
        // 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GiftBoxReceiveAlertLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags used to find the bound title and message views.
        this.giftboxReceiveTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textviewMessage.setTag(null);
        setRootTag(root);
        // The first pass rebinds everything, so the title is filled even before a response is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 175 is the only accepted id; setResponse passes the same id to notifyPropertyChanged.
        if (175 == variableId) {
            setResponse((com.naver.series.freebox.giftbox.ReceiveGiftBoxResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponse(@Nullable ReceiveGiftBoxResponse Response) {
        // The response is stored before bit 0x1 is set under the lock, so any pass triggered by
        // the request reads the new value.
        this.mResponse = Response;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told about property 175 before the rebind is requested.
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are reserved (local field count 0), so field changes never set flags
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The response is read once into a local. Each derived value starts at null or 0 and keeps
        // that value when the response or its use type is null.
        ReceiveGiftBoxResponse response = mResponse;
        java.lang.String showMessageR0p1UseTypeDisplayNameR1p1IssueCount = null;
        java.lang.String responseUseTypeGetDisplayName = null;
        long responseEndDateUnboxed = 0;
        java.lang.Long responseEndDate = null;
        UseType responseUseType = null;
        int responseIssueCount = 0;

        // The 0x3 mask covers both bits, so a new response and a full invalidation both recompute
        // the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (response != null) {
                    // read response.useType
                    responseUseType = response.getUseType();
                    // read response.endDate
                    responseEndDate = response.getEndDate();
                    // read response.issueCount
                    responseIssueCount = response.getIssueCount();
                }


                if (responseUseType != null) {
                    // read response.useType.displayName
                    responseUseTypeGetDisplayName = responseUseType.getDisplayName();
                }
                // safeUnbox turns a null endDate into 0, so setSimpleDate always gets a primitive
                // number.
                responseEndDateUnboxed = safeUnbox(responseEndDate);
                // The title is formatted from the gift_box_receive_message resource with the
                // display name and issue count as arguments. For example, a response with
                // issueCount 3 and no useType formats with a null name and 3.
                showMessageR0p1UseTypeDisplayNameR1p1IssueCount = giftboxReceiveTitle.getResources()
                        .getString(R.string.gift_box_receive_message, responseUseTypeGetDisplayName, responseIssueCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The formatted title goes through the HTML-aware adapter with null as its last
            // argument.
            TextBindingAdapterKt.setTextHtmlIfNull(this.giftboxReceiveTitle, showMessageR0p1UseTypeDisplayNameR1p1IssueCount, null);
            // Passes the end date, the gift_date_format resource and the fixed yyyy-MM-dd HH:mm:ss
            // pattern to setSimpleDate; with no response, the date passed is 0.
            CustomBindingAdapterKt.setSimpleDate(this.textviewMessage, responseEndDateUnboxed, textviewMessage.getResources().getString(R.string.gift_date_format), "yyyy-MM-dd HH:mm:ss");
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): response
        flag 1 (0x2L): null
    flag mapping end*/
}
