/*
 * Binds the bundle cancel screen's two variables to its views. The validation item is forwarded to
 * the included cancel-bundle binding, and the usage messages are drawn as bulleted text. Each
 * setter records its value, sets a dirty bit and requests a rebind; executeBindings snapshots and
 * clears the bits, pushes only the changed values, then executes the included binding. The
 * included binding is the only observed field, local id 0, and invalidation, pending checks and
 * the lifecycle owner are all passed down to it.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.series.R;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.my.cookie.model.BundleCancelValidation;

import java.util.List;

public class MyBundleCancelActivityBindingImpl extends MyBundleCancelActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // Bits: 1 included layout, 2 item, 4 usage info messages, 8 initial bind
    private long dirtyFlags;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView usageInfoTextView;

    static {
        // Eight slots: the included my_cookie_cancel_bundle layout sits in slot 3 under the view
        // in slot 1, and the id-bearing views take slots 4 to 7.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(1, new String[]{"my_cookie_cancel_bundle"}, new int[]{3}, new int[]{R.layout.my_cookie_cancel_bundle});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.nhn.android.nbooks.R.id.toolbar_my_ticket, 4);
        sparseIntArray.put(R.id.textview_my_cookie_cancel_footer_title, 5);
        sparseIntArray.put(R.id.button_cancel, 6);
        sparseIntArray.put(R.id.button_confirm, 7);
    }

    public MyBundleCancelActivityBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    /**
     * Only notification id 0 from the child sets bit 1 and returns true. Bit 1 is in neither mask
     * below, so the pass this triggers only executes the child binding.
     */
    private boolean onLayoutCancelBundleChanged(MyCookieCancelBundleBinding myCookieCancelBundleBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout makes the whole screen pending even when this
        // binding's bits are clear.
        return this.layoutCancelBundle.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter running during the
            // update leaves its bit for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BundleCancelValidation bundleCancelValidation = this.item;
        List<String> list = this.usageInfoMessages;
        // 10 = 8 + 2: the item is pushed on the initial bind or after setItem, and a null item is
        // forwarded too.
        if ((j & 10) != 0) {
            this.layoutCancelBundle.setItem(bundleCancelValidation);
        }
        if ((j & 12) != 0) {
            // 12 = 8 + 4: runs on the initial bind or after setUsageInfoMessages, passing the
            // list, possibly null, with fixed extra arguments.
            com.naver.series.extension.android.ui.TextViewExtensionKtKt.setBulletText(this.usageInfoTextView, list, 5.0f, null, null);
        }
        // Runs after the item is pushed, so the child applies the new item in this same pass.
        ViewDataBinding.executeBindingsOn(this.layoutCancelBundle);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local id 0 is the included layout, the only observed field, matching the count of 1
        // passed in the constructor.
        if (i != 0) {
            return false;
        }
        return onLayoutCancelBundleChanged((MyCookieCancelBundleBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, so by itself it refreshes the item and the messages; the
            // child keeps separate flags and is invalidated on its own.
            this.dirtyFlags = 8L;
        }
        this.layoutCancelBundle.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutCancelBundle.setLifecycleOwner(lifecycleOwner);
    }

    @Override // com.naver.series.databinding.MyBundleCancelActivityBinding
    public void setItem(@Nullable BundleCancelValidation bundleCancelValidation) {
        this.item = bundleCancelValidation;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Uses the same id that setVariable maps to setItem.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override // com.naver.series.databinding.MyBundleCancelActivityBinding
    public void setUsageInfoMessages(@Nullable List<String> list) {
        this.usageInfoMessages = list;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns false for any id this layout does not declare, and no variable is changed.
        if (122 == i) {
            setItem((BundleCancelValidation) obj);
        } else if (216 != i) {
            return false;
        } else {
            setUsageInfoMessages((List) obj);
        }
        return true;
    }

    private MyBundleCancelActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The int 1 is the number of local observation ids, and slot 3 holds the child binding
        // built by mapBindings.
        super(dataBindingComponent, view, 1, (TextView) objArr[6], (TextView) objArr[7], (MyCookieCancelBundleBinding) objArr[3], (TextView) objArr[5], (Toolbar) objArr[4]);
        this.dirtyFlags = -1L;
        // Registers this binding as the child's container before the invalidateAll below also
        // invalidates the child.
        setContainedBinding(this.layoutCancelBundle);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        // The usage text view is not in viewsWithIds and is held privately for executeBindings.
        TextView textView = (TextView) objArr[2];
        this.usageInfoTextView = textView;
        textView.setTag(null);
        setRootTag(view);
        // Replaces the -1 with bit 8 and requests the first full bind, invalidating the child as
        // well.
        invalidateAll();
    }
}
