/*
 * Concrete binding for the genre list item layout; its two views are found once and it has no
 * variables or observed fields. The public constructor asks mapBindings for a three-slot array
 * keyed by sViewsWithIds. The private constructor casts slots 1 and 2 into the base fields and
 * keeps slot 0 as the root. A dirty flag, changed only while synchronized on the instance, records
 * whether executeBindings still has to run.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class SectionComicHomeGenreListItemBindingImpl extends SectionComicHomeGenreListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /** Maps view ids to their index in the bindings array. */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon goes in slot 1 and the name in slot 2. These slots are read back as ImageView
        // and TextView in the private constructor.
        sViewsWithIds.put(R.id.genre_icon_image_view, 1);
        sViewsWithIds.put(R.id.genre_name_text_view, 2);
    }

    /** The root layout. */
    @NonNull
    private final ConstraintLayout mboundView0;

    /** The dirty flags. */
    private long mDirtyFlags;

    /**
     * Instantiates a new section comic home genre list item binding impl.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public SectionComicHomeGenreListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the icon and name at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionComicHomeGenreListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until the rebind
        // clears the flag.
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
        // Accepts every variable id and stores nothing.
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
