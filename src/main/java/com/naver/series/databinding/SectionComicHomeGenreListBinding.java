/*
 * Exposes the scroll-to-top button and the genre menu RecyclerView of the
 * section_comic_home_genre_list layout as final, typed fields. An instance is made either by
 * inflating the layout or by binding a root that already exists. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated sibling, and that sibling
 * calls ViewDataBinding and casts the result.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class SectionComicHomeGenreListBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnScrollTop;

    @NonNull
    public final RecyclerView comicGenreMenuRecyclerView;

    /**
     * The button comes before the RecyclerView here, but the subclass maps the RecyclerView to
     * index 1 and the button to 2. So it passes bindings[2] first, and a change to either order
     * has to be mirrored in the other.
     */
    protected SectionComicHomeGenreListBinding(Object obj, View view, int i, ImageButton imageButton, RecyclerView recyclerView) {
        super(obj, view, i);
        this.btnScrollTop = imageButton;
        this.comicGenreMenuRecyclerView = recyclerView;
    }

    public static SectionComicHomeGenreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SectionComicHomeGenreListBinding bind(@NonNull View view, @Nullable Object obj) {
        return (SectionComicHomeGenreListBinding) ViewDataBinding.bind(obj, view, R.layout.section_comic_home_genre_list);
    }

    @NonNull
    public static SectionComicHomeGenreListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionComicHomeGenreListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent and attachToParent false return a detached root whose layout params the
        // caller must provide.
        return (SectionComicHomeGenreListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_comic_home_genre_list, null, false, obj);
    }

    @NonNull
    public static SectionComicHomeGenreListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionComicHomeGenreListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, the new root is added to viewGroup. When z is false, it only borrows
        // that parent's layout params.
        return (SectionComicHomeGenreListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_comic_home_genre_list, viewGroup, z, obj);
    }
}
