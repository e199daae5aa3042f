/*
 * Gives typed access to the genre icon ImageView and the genre name TextView in the
 * section_comic_home_genre_list_item layout. The binding is made either by inflating that layout
 * or by wrapping an inflated root with bind. Calls without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overload. That overload does
 * the ViewDataBinding call and casts the result to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class SectionComicHomeGenreListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView genreIconImageView;

    @NonNull
    public final TextView genreNameTextView;

    /**
     * Here the parameter order matches the subclass's indices: the image at 1 comes first, then
     * the text at 2.
     */
    protected SectionComicHomeGenreListItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.genreIconImageView = imageView;
        this.genreNameTextView = textView;
    }

    public static SectionComicHomeGenreListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SectionComicHomeGenreListItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (SectionComicHomeGenreListItemBinding) ViewDataBinding.bind(obj, view, R.layout.section_comic_home_genre_list_item);
    }

    @NonNull
    public static SectionComicHomeGenreListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionComicHomeGenreListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and attachToParent false, so the item root is returned detached.
        return (SectionComicHomeGenreListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_comic_home_genre_list_item, null, false, obj);
    }

    @NonNull
    public static SectionComicHomeGenreListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionComicHomeGenreListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is false, viewGroup provides layout params without adding the root to it. When z
        // is true, the root is also added to viewGroup.
        return (SectionComicHomeGenreListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_comic_home_genre_list_item, viewGroup, z, obj);
    }
}
