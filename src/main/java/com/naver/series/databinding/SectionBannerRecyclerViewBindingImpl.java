/*
 * Concrete binding for the banner section layout; it resolves the views once when constructed and
 * has no variables or observed fields to keep in step. mapBindings fills a four-slot array from
 * the root using sViewsWithIds. The private constructor then casts the slots into the base fields,
 * keeping slot 0 as the root. One dirty flag, guarded by synchronizing on the instance, links
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public class SectionBannerRecyclerViewBindingImpl extends SectionBannerRecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /** Maps view ids to their index in the bindings array. */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The background sits at 1 and the cover at 2. The private constructor hands them to the
        // base constructor in the opposite order, cover first, because that is the parameter order
        // there.
        sViewsWithIds.put(R.id.banner_background_view, 1);
        sViewsWithIds.put(R.id.banner_background_cover, 2);
        sViewsWithIds.put(R.id.banner_recycler, 3);
    }

    /** The root layout. */
    @NonNull
    private final ConstraintLayout mboundView0;

    /** The dirty flags. */
    private long mDirtyFlags;

    /**
     * Instantiates a new section banner recycler view binding impl.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public SectionBannerRecyclerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three mapped views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionBannerRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which fits onFieldChange returning false for every change.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.databinding.ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.databinding.ViewDataBinding#setVariable(int, java.lang.Object)
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted while storing none of them.
        return true;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, 
        Object object, 
        int fieldId) {
        return false ;
    }
}
