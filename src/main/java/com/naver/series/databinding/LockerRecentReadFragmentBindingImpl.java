/*
 * Concrete binding for the recent-read fragment, which includes two other layouts. The static
 * block tells mapBindings where the includes sit and which ids map to which of nine slots; the
 * private constructor turns those slots into the parent's fields and registers both nested
 * bindings as contained. Each nested binding is an observed local field, so a change in one marks
 * a bit in mDirtyFlags via onFieldChange. Pending checks, binding execution, invalidation and
 * lifecycle owner are all passed down to both nested bindings, so the three objects stay in step.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.series.R;

public class LockerRecentReadFragmentBindingImpl extends LockerRecentReadFragmentBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Nine slots, matching the size given to mapBindings in the constructor.
        IncludedLayouts includedLayouts = new IncludedLayouts(9);
        sIncludes = includedLayouts;
        String[] strArr = {"locker_empty_cover_base"};
        int[] iArr = {3};
        int[] iArr2 = {R.layout.locker_empty_cover_base};
        // The first argument is the slot of the view that holds the include: slot 0, the root,
        // holds locker_empty_cover_base at slot 3, and the next call puts
        // layout_recent_read_sync_guide at slot 2 inside the view at slot 1.
        includedLayouts.setIncludes(0, strArr, iArr, iArr2);
        includedLayouts.setIncludes(1, new String[]{"layout_recent_read_sync_guide"}, new int[]{2}, new int[]{R.layout.layout_recent_read_sync_guide});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_sort, 4);
        sViewsWithIds.put(R.id.textview_recent_read_edit, 5);
        sViewsWithIds.put(R.id.layout_swipe_refresh, 6);
        sViewsWithIds.put(R.id.recyclerview_locker_recent_read, 7);
        sViewsWithIds.put(R.id.btn_scroll_top, 8);
    }

    public LockerRecentReadFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Only a change id of 0 is treated as a change here; it sets bit value 1, leaving other bits
     * untouched.
     */
    private boolean onLockerEmptyCoverChanged(LockerEmptyCoverBaseBinding lockerEmptyCoverBaseBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit value 2 for the sync guide, so the two nested bindings never clear or overwrite
     * each other's mark.
     */
    private boolean onSyncGuideChanged(LayoutRecentReadSyncGuideBinding layoutRecentReadSyncGuideBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first and only then asks each nested binding, so a pending change
        // in either child also counts as pending here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.sectionRecentReadContentsSyncGuide.hasPendingBindings()) {
            return true;
        }
        return this.lockerEmptyCover.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Clears the flags before running the children, so a change they report during their pass
        // sets a fresh bit rather than being wiped out.
        ViewDataBinding.executeBindingsOn(this.sectionRecentReadContentsSyncGuide);
        ViewDataBinding.executeBindingsOn(this.lockerEmptyCover);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit value 4, separate from the child bits 1 and 2; for example, if the empty
            // cover then reports change id 0, the flags become 4 | 1 = 5, and executeBindings
            // resets them to 0.
            this.mDirtyFlags = 4;
        }
        this.sectionRecentReadContentsSyncGuide.invalidateAll();
        this.lockerEmptyCover.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Nested bindings do not inherit the owner from this one, so each receives it explicitly.
        this.sectionRecentReadContentsSyncGuide.setLifecycleOwner(lifecycleOwner);
        this.lockerEmptyCover.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the empty cover and 1 the sync guide, matching the count of 2 passed to
        // the parent; any other id is ignored.
        if (i == 0) {
            return onLockerEmptyCoverChanged((LockerEmptyCoverBaseBinding) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onSyncGuideChanged((LayoutRecentReadSyncGuideBinding) obj, i2);
    }

    private LockerRecentReadFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot numbers must agree with the static block; for example, slot 1, the sync guide's
        // container, becomes the FrameLayout and slot 3 the empty cover binding.
        super(dataBindingComponent, view, 2, (ImageButton) objArr[8], (Button) objArr[4], (FrameLayout) objArr[1], (SwipeRefreshLayout) objArr[6], (LockerEmptyCoverBaseBinding) objArr[3], (RecyclerView) objArr[7], (LayoutRecentReadSyncGuideBinding) objArr[2], (TextView) objArr[5]);
        this.layoutRecentReadContentsSyncGuide.setTag((Object) null);
        // Registers the nested binding as contained in this one; the same is done for the sync
        // guide below.
        setContainedBinding(this.lockerEmptyCover);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        setContainedBinding(this.sectionRecentReadContentsSyncGuide);
        setRootTag(view);
        // Called once every field and child is set, so the first pass marks this binding and both
        // children dirty.
        invalidateAll();
    }
}
