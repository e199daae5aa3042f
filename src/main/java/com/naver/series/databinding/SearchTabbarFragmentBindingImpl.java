/*
 * Concrete binding for the search tab bar layout; it finds its views once, at construction, and
 * keeps no variables or observable fields. The public constructor lets mapBindings walk the root
 * and fill a six-slot array, using slot 0 for the root and slots 1 to 5 as assigned in
 * sViewsWithIds. The private constructor casts those slots into the base fields. A single dirty
 * flag, read and written while synchronized on the instance, is set by invalidateAll, cleared by
 * executeBindings, and reported by hasPendingBindings.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.naver.series.R;

public class SearchTabbarFragmentBindingImpl extends SearchTabbarFragmentBinding {

    /**
     * Null, so mapBindings treats no part of this layout as a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /** Maps view ids to their index in the bindings array. */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These indices must match the casts in the private constructor. For example,
        // search_tab_novel is stored at 3, read back as bindings[3], passed as the second TabItem,
        // and ends up in searchTabNovel.
        sViewsWithIds.put(R.id.container_search_result, 1);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.search_tabs, 2);
        sViewsWithIds.put(R.id.search_tab_novel, 3);
        sViewsWithIds.put(R.id.search_tab_comic, 4);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.search_fragmentPager, 5);
    }

    /** The root layout. */
    @NonNull
    private final ConstraintLayout mboundView0;

    /** The dirty flags. */
    private long mDirtyFlags;

    /**
     * Instantiates a new search tabbar fragment binding impl.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public SearchTabbarFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root at index 0 plus the indices 1 to 5 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchTabbarFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the base class there are no observed local fields, which fits onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ViewPager) bindings[5]
            , (TabItem) bindings[4]
            , (TabItem) bindings[3]
            , (TabLayout) bindings[2]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that it can be found from the view later.
        // invalidateAll then sets the flag to 1 and requests the first rebind.
        setRootTag(root);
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
            // There is nothing to write into the views, so running the bindings only marks them as
            // up to date.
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
        // Accepts any variable id and stores nothing, because no bound expression would read it.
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
