/*
 * Implements the genre item binding by recording pending work in a bit mask and applying it when
 * the framework calls executeBindings. The constructor maps the root and the two views, then
 * invalidates everything. setGenre, or setVariable with BR.genre, stores the genre, sets its bit
 * and requests a rebind. executeBindings takes the mask and clears it, then writes the genre's
 * thumbnail and name into the views.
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

import com.naver.series.BR;
import com.naver.series.R;
import com.naver.series.home.comic.genres.model.GenreMenu;

/**
 * Writes the genre's thumbnail into the icon and its name into the text view. Flag 0x1 marks the
 * genre variable, 0x2 a full rebind.
 */
public class SectionNovelHomeGenreListItemBindingImpl extends SectionNovelHomeGenreListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view that has an id to its slot in the bindings array. Slot 0 is the root, which
     * has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.genre_icon_image_view, 1);
        sViewsWithIds.put(R.id.genre_name_text_view, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    public SectionNovelHomeGenreListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root plus the two views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SectionNovelHomeGenreListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.genre is accepted. Any other id returns false and leaves the state unchanged.
        if (BR.genre == variableId) {
            setGenre((GenreMenu) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGenre(@Nullable GenreMenu Genre) {
        this.mGenre = Genre;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers the genre property changed, then asks for a rebind so that
        // executeBindings sees the new bit.
        notifyPropertyChanged(BR.genre);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and zeroed under the lock, so a setGenre that arrives while the
            // views are being written sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GenreMenu genre = mGenre;
        String genreThumbnail = null;
        String genreGenreName = null;

        // 0x3 covers both bits. Right after construction the mask is 0x2, and after setGenre it
        // includes 0x1; either value updates the views.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null genre leaves both values null, so the image loader receives null and the text
            // is set to null.
            if (genre != null) {
                genreThumbnail = genre.getThumbnail();
                genreGenreName = genre.getGenreName();
            }
            com.naver.series.common.databinding.CustomBindingAdapterKt.loadImageWithSmall(this.genreIconImageView, genreThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genreNameTextView, genreGenreName);
        }
    }
}
