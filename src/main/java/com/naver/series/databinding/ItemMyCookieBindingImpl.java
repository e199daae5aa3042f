/*
 * Binds the cookie count to the cookie text view. A bitmask of dirty flags, guarded by
 * synchronizing on the binding, records what changed, and requestRebind schedules executeBindings
 * to apply it. setCookieCount stores the value, sets bit 0x1 and asks for a rebind. invalidateAll
 * does the same with bit 0x2. executeBindings takes and clears the mask, then writes either empty
 * text or a formatted count.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;

public class ItemMyCookieBindingImpl extends ItemMyCookieBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the image and button ids to slots 2 and 3 of the bindings array; slots 0 and 1 are
     * found without ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview_my_cookie, 2);
        sViewsWithIds.put(R.id.btn_my_cookie, 3);
    }

    @NonNull
    private final ConstraintLayout layout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 4 views from root: 0 is the layout, 1 the text, 2 the image, 3
     * the button.
     */
    public ItemMyCookieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The super call takes views by slot, so the cast order must match the slot layout filled by
     * mapBindings.
     */
    private ItemMyCookieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[3], (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.layout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the layout and text view.
        this.layout.setTag(null);
        this.textviewMyCookie.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Copies and zeroes the mask under the lock, so a setter that runs meanwhile marks a new pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Integer myPassCount;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countUnderZero = 0;
        java.lang.String regiveStr = null;
        java.lang.String myCookieCountStr = null;

        myPassCount = mCookieCount;
        // Bits 0x1 or 0x2 mean the count or everything changed. A null count selects 0x8 and any
        // value selects 0x4.
        if ((dirtyFlags & 0x3L) != 0) {
            if (myPassCount == null) {
                countUnderZero = 1;
            } else {
                countUnderZero = 0;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (countUnderZero != 0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Only a non-null count is formatted. For example, 5 becomes
        // getString(R.string.my_pass_count, 5).
        if ((dirtyFlags & 0x4L) != 0) {
            myCookieCountStr = textviewMyCookie.getResources().getString(R.string.my_pass_count, myPassCount);
        }

        // A null count gives "" rather than null, so the text view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (countUnderZero != 0) {
                regiveStr = "";
            } else {
                regiveStr = myCookieCountStr;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textviewMyCookie, regiveStr);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Storing the field before setting the bit lets the next executeBindings read the new value.
     */
    @Override
    public void setCookieCount(@Nullable Integer CookieCount) {
        this.mCookieCount = CookieCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the id that setVariable also matches, 40.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Returns false for any id other than 40, leaving the count unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setCookieCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
