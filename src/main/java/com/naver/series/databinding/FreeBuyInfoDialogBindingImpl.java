/*
 * Concrete binding for the free-buy info dialog. It maps the inflated tree into seventeen slots
 * and passes the typed views to the parent. On a full rebind it fills the five message views with
 * HTML-rendered string resources. The service type can be set through setVariable or
 * setServiceType, but no binding step reads it. Only the 0x2 bit set by invalidateAll makes
 * executeBindings write text. The flag word is copied and cleared under this object's lock before
 * any view is touched.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.extension.StringUtilKt;

public class FreeBuyInfoDialogBindingImpl extends FreeBuyInfoDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no child bindings.
        sIncludes = null;
        // Eleven views are located by id into slots 6 to 16. Slots 1 to 5, which are not listed
        // here, hold the message views that receive bound text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 6);
        sViewsWithIds.put(R.id.dialog_border, 7);
        sViewsWithIds.put(R.id.button_free_buy_info_ok, 8);
        sViewsWithIds.put(R.id.scroll_layout_message, 9);
        sViewsWithIds.put(R.id.dialog_message_dot_1, 10);
        sViewsWithIds.put(R.id.dialog_message_dot_2, 11);
        sViewsWithIds.put(R.id.dialog_message_dot_3, 12);
        sViewsWithIds.put(R.id.dialog_message_dot_4, 13);
        sViewsWithIds.put(R.id.dialog_message_dot_5, 14);
        sViewsWithIds.put(R.id.gradient_guideline, 15);
        sViewsWithIds.put(R.id.dialog_bottom_grad, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FreeBuyInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root at 0, the message views at 1 to 5 and the id-mapped views
        // at 6 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FreeBuyInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the parent's parameter order; for example, the OK button
        // comes from slot 8 and the title from slot 6. The 0 means no observed fields are
        // reserved.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            );
        // The five message views were found through their binding tags, and clearing those tags
        // leaves them untagged once they are mapped.
        this.dialogMessage1.setTag(null);
        this.dialogMessage2.setTag(null);
        this.dialogMessage3.setTag(null);
        this.dialogMessage4.setTag(null);
        this.dialogMessage5.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the message text is set before the first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the one executeBindings tests.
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
        // 189 is the only id this binding accepts. The value is cast to String, so a non-String
        // value throws ClassCastException, while null passes through.
        if (189 == variableId) {
            setServiceType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the id matches no variable of this layout.
            return variableSet;
    }

    @Override
    public void setServiceType(@Nullable String ServiceType) {
        // Stores the value without setting any flag or requesting a rebind; no binding step reads
        // it.
        this.mServiceType = ServiceType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are reserved (local field count 0), so no field change is ever
        // reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied to a local so the views can be updated outside the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the messages are static HTML resources, set only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Each message string is fetched through its own view's resources, converted by
            // fromHtml and set on the matching view.
            TextViewBindingAdapter.setText(this.dialogMessage1, StringUtilKt.fromHtml(dialogMessage1.getResources().getString(R.string.dialog_free_buy_info_message1)));
            TextViewBindingAdapter.setText(this.dialogMessage2, StringUtilKt.fromHtml(dialogMessage2.getResources().getString(R.string.dialog_free_buy_info_message2)));
            TextViewBindingAdapter.setText(this.dialogMessage3, StringUtilKt.fromHtml(dialogMessage3.getResources().getString(R.string.dialog_free_buy_info_message3)));
            TextViewBindingAdapter.setText(this.dialogMessage4, StringUtilKt.fromHtml(dialogMessage4.getResources().getString(R.string.dialog_free_buy_info_message4)));
            TextViewBindingAdapter.setText(this.dialogMessage5, StringUtilKt.fromHtml(dialogMessage5.getResources().getString(R.string.dialog_free_buy_info_message5)));
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
