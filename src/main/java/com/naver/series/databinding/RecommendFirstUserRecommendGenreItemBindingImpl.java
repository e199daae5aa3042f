/*
 * Renders one genre row: the genre's thumbnail and name, plus a checked state shown both on the
 * CheckedTextView and as a marker image. setGenre sets dirty bit 0x1 and setIsChecked sets 0x2,
 * each followed by a rebind request. executeBindings refreshes image and name under mask 0x5 and
 * the checked state under mask 0x6; the 0x4 bit from invalidateAll belongs to both masks. Toggling
 * only the checked flag therefore leaves the image untouched.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.common.databinding.CustomBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.recommend.model.GenreInfoData;

/**
 * Binding for the first user recommend genre pick item layout
 */
public class RecommendFirstUserRecommendGenreItemBindingImpl extends RecommendFirstUserRecommendGenreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view here is located through its binding tag, and none is found by id
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RoundConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final CheckedTextView mboundView2;
    @NonNull
    private final ImageView mboundView3;

    public RecommendFirstUserRecommendGenreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and three child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }
    private RecommendFirstUserRecommendGenreItemBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view's binding tag is cleared once the view is captured.
        this.mboundView0 = (RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CheckedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Lets bind(view) find this binding from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone refreshes both groups, because both masks include it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by the same ids the setters pass to notifyPropertyChanged; an unrecognized id
        // returns false.
        if (86 == variableId) {
            setGenre((GenreInfoData) variable);
        }
        else if (101 == variableId) {
            setIsChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGenre(@Nullable GenreInfoData Genre) {
        this.genre = Genre;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified now; the views change later, in executeBindings.
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.isChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing is rebound from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a concurrent setter's bit
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String genreGetThumbnail = null;
        String genreGetGenreName = null;
        GenreInfoData genre = this.genre;
        Boolean isChecked = this.isChecked;
        boolean isCheckedBoolean = false;

        // A null genre still reaches the views: thumbnail and name stay null and are passed on as
        // null.
        if ((dirtyFlags & 0x5L) != 0 && genre != null) {
            genreGetThumbnail = genre.getThumbnail();
            genreGetGenreName = genre.getGenreName();
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset flag shows the row unchecked.
            isCheckedBoolean = ViewDataBinding.safeUnbox(isChecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after setGenre alone the flags are 0x1. 0x1 & 0x5 is nonzero, so image and
            // name update, while 0x1 & 0x6 is zero, so the checked state is left as it is.
            CustomBindingAdapterKt.loadImageWithMedium(this.mboundView1, genreGetThumbnail);
            TextViewBindingAdapter.setText(this.mboundView2, genreGetGenreName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // One value drives both views, so the text's check and the marker image cannot
            // disagree.
            this.mboundView2.setChecked(isCheckedBoolean);
            ViewBindingAdapterKt.showHideDeprecated(this.mboundView3, isCheckedBoolean);
        }
    }
    // dirty flag: all bits set so the first pass binds everything
    private  long mDirtyFlags = -1L;
}
