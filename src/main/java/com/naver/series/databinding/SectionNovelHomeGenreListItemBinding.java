/*
 * Declares the data-binding holder for section_novel_home_genre_list_item: two view references and
 * a genre variable whose setter a subclass supplies. The static bind and inflate helpers go
 * through ViewDataBinding with this layout id and either the default component or one passed in.
 * They cast the result to this type, so the binding that ViewDataBinding creates for the layout
 * must be a subclass of it.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.home.comic.genres.model.GenreMenu;

/**
 * Holds typed references to the views of R.layout.section_novel_home_genre_list_item and its genre
 * variable, whose icon and name the implementation writes into the views.
 */
public abstract class SectionNovelHomeGenreListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView genreIconImageView;

    @NonNull
    public final TextView genreNameTextView;

    /**
     * Written by the subclass setter. getGenre reads it back as stored, and it is null until a
     * genre is set.
     */
    @Bindable
    protected GenreMenu mGenre;

    /**
     * The two views arrive already looked up, so this constructor only stores them after the
     * ViewDataBinding setup.
     */
    protected SectionNovelHomeGenreListItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.genreIconImageView = imageView;
        this.genreNameTextView = textView;
    }

    /**
     * An implementation must store the value in mGenre, since getGenre reads only that field.
     */
    public abstract void setGenre(@Nullable GenreMenu genre);

    @Nullable
    public GenreMenu getGenre() {
        return mGenre;
    }

    /**
     * Uses the default DataBindingComponent and casts whatever ViewDataBinding.bind returns for
     * this layout.
     */
    public static SectionNovelHomeGenreListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SectionNovelHomeGenreListItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (SectionNovelHomeGenreListItemBinding) ViewDataBinding.bind(obj, view, R.layout.section_novel_home_genre_list_item);
    }

    @NonNull
    public static SectionNovelHomeGenreListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionNovelHomeGenreListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attach through inflateInternal, which picks the binding
        // class for the layout id.
        return (SectionNovelHomeGenreListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_novel_home_genre_list_item, null, false, obj);
    }

    @NonNull
    public static SectionNovelHomeGenreListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SectionNovelHomeGenreListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SectionNovelHomeGenreListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.section_novel_home_genre_list_item, viewGroup, z, obj);
    }
}
