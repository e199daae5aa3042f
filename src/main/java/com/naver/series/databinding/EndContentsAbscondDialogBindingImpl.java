/*
 * Concrete dialog binding that draws the title with a leading green gift-box badge and the message
 * as HTML text. setTitle and setMessage each set their own bit in dirtyFlags, and invalidateAll
 * sets a third. executeBindings takes and clears the flags atomically and then tests two masks, so
 * each view is redrawn only when its own string or a full rebind asks for it. The constructor ends
 * with invalidateAll, so both views are drawn on the first pass.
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

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;

public class EndContentsAbscondDialogBindingImpl extends EndContentsAbscondDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bit 1: title changed, bit 2: message changed, bit 3: full rebind requested.
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout headerLayout;

    static {
        // Views found by id get fixed slots 3 to 5 in the bindings array. Slots 0 to 2 hold the
        // root, title and message views, whose tags the constructor clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_abscond_dialog_header, 3);
        sViewsWithIds.put(R.id.view_abscond_dialog_divider, 4);
        sViewsWithIds.put(R.id.tv_abscond_dialog_close, 5);
    }

    public EndContentsAbscondDialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 6 is the size of the bindings array, one slot for each index from 0 to 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Copy and reset happen together under the lock, so a setter running concurrently only
            // sets bits for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String message = this.message;
        long messageFlags = flags & 6;
        // Mask 5 is the title bit plus the full-rebind bit. Example: after only setMessage, flags
        // is 2, so 2 & 5 is 0 and the title is skipped, while 2 & 6 is 2 and the message is set.
        if ((flags & 5) != 0) {
            // The badge drawable and the crm_abscond_icon_inset dimension are looked up again on
            // every pass that touches the title.
            TextBindingAdapterKt.setPrefixBadgeWithInset(this.dialogTitle, title, AppCompatResources.getDrawable(this.dialogTitle.getContext(), R.drawable.ic_gift_box_green), this.dialogTitle.getResources().getDimension(R.dimen.crm_abscond_icon_inset), null, null);
        }
        if (messageFlags != 0) {
            // Mask 6 is the message bit plus the full-rebind bit, so a title-only change (flags 1)
            // leaves the message alone.
            TextBindingAdapterKt.setTextHtmlIfNull(this.messageList, message, null);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes both masks (4 & 5 and 4 & 6 are non-zero), so a full rebind redraws
            // both views. It also replaces the initial -1.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override // com.naver.series.databinding.EndContentsAbscondDialogBinding
    public void setMessage(@Nullable String str) {
        this.message = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override // com.naver.series.databinding.EndContentsAbscondDialogBinding
    public void setTitle(@Nullable String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Routes id 205 to setTitle and id 139 to setMessage, the same ids those setters notify.
        // Any other id returns false.
        if (205 == variableId) {
            setTitle((String) obj);
        } else if (139 != variableId) {
            return false;
        } else {
            setMessage((String) obj);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private EndContentsAbscondDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1], (ConstraintLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (View) bindings[4]);
        this.dialogTitle.setTag(null);
        // Index 0 is the root view that mapBindings was given. Its tag is cleared like those of
        // the other tagged views.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.headerLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.messageList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
