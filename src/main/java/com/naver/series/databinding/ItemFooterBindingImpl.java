/*
 * Concrete binding for item_footer: it finds the layout's views once, hands them to
 * ItemFooterBinding, and on each rebind sets the leading drawable of footerTalkTalk. The public
 * constructor calls mapBindings with sViewsWithIds to fill a 14-slot array, and the private
 * constructor casts each slot into its field. mDirtyFlags is the only mutable state. invalidateAll
 * sets it and requests a rebind, executeBindings copies and clears it under the same lock, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;

public class ItemFooterBindingImpl extends ItemFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, and slot 1 is left
     * out of this table; footerTalkTalk fills it, and the constructor clears that view's tag
     * afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toggle_business_license, 2);
        sViewsWithIds.put(R.id.business_license_info, 3);
        sViewsWithIds.put(R.id.footer_info_detail, 4);
        sViewsWithIds.put(R.id.footer_business_info, 5);
        sViewsWithIds.put(R.id.footer_privacy_info, 6);
        sViewsWithIds.put(R.id.footer_youth_policy_info, 7);
        sViewsWithIds.put(R.id.help_cs, 8);
        sViewsWithIds.put(R.id.help_pay, 9);
        sViewsWithIds.put(R.id.help_pay_report, 10);
        sViewsWithIds.put(R.id.help_terms_nwebtoon, 11);
        sViewsWithIds.put(R.id.help_terms_cookie, 12);
        sViewsWithIds.put(R.id.copyright_notice, 13);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1 before
     * any rebind; 0x1 is the only bit executeBindings tests.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root at 0 plus slots 1 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parameter order of ItemFooterBinding, not the slot
        // order. For example, R.id.help_cs is put in slot 8 above, and bindings[8] is the eighth
        // view argument, which becomes helpCs.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (SwitchMaterial) bindings[2]
            );
        // The tag was only needed while the views were being mapped, so it is cleared once the
        // reference is held.
        this.footerTalkTalk.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the same tree can later be matched back to it.
        setRootTag(root);
        // Marks the bindings dirty so the first rebind after construction runs executeBindings and
        // sets the drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps an invalidateAll running on another thread
        // from being lost: it either lands before the copy or leaves a fresh flag for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The drawable is loaded through the view's own context, so theme attributes in it
            // resolve for this view; the remaining three arguments are passed to
            // setTextViewDrawable unchanged.
            TextBindingAdapterKt.setTextViewDrawable(this.footerTalkTalk, AppCompatResources.getDrawable(this.footerTalkTalk.getContext(), R.drawable.icon_footer_talktalk), null, 1f, null);
        }
    }
}
