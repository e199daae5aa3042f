/*
 * Concrete binding for fragment_contents_detail_intro. It finds a NestedScrollView root and nine
 * child views once, then passes the nine views to the superclass constructor in a fixed order. It
 * has no variables and observes nothing, so its rebind cycle only sets and clears dirtyFlags. The
 * slot numbers in viewIndexMap must agree with the bindings indexes read in the private
 * constructor.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.HashTagGridView;

public class FragmentContentsDetailIntroBindingImpl extends FragmentContentsDetailIntroBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Each id maps to a slot in the bindings array. For example, textview_intro_author goes to
     * slot 4, which the private constructor casts to TextView and passes as the fourth view.
     * Changing a slot here without changing the constructor hands a view to the wrong field.
     */
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();
    static {
        // The nine views are found by id. The root at index 0 is found by its tag.
        viewIndexMap.put(R.id.hashtag_intro, 1);
        viewIndexMap.put(R.id.textview_intro_age_restriction, 2);
        viewIndexMap.put(R.id.textview_intro_age_restriction_txt, 3);
        viewIndexMap.put(R.id.textview_intro_author, 4);
        viewIndexMap.put(R.id.textview_intro_author_txt, 5);
        viewIndexMap.put(R.id.textview_intro_publisher, 6);
        viewIndexMap.put(R.id.textview_intro_publisher_txt, 7);
        viewIndexMap.put(R.id.textview_intro_synopsis, 8);
        viewIndexMap.put(R.id.textview_intro_title, 9);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;
    // non-zero while bindings are waiting to be executed
    private  long dirtyFlags = -1L;
    public FragmentContentsDetailIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,@NonNull View root) {
        // 10 slots: the root and the nine views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexMap));
    }
    private FragmentContentsDetailIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields. bindings[1] must be a HashTagGridView and slots 2 to 9 TextViews,
        // or the casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (HashTagGridView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's mapping tag is cleared, then setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, so a full invalidation sets just that
                // bit.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reads the flags under the same lock that invalidateAll and executeBindings use
            // to write them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; the fragment sets the texts itself.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
