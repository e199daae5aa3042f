/*
 * Declares typed fields for the nine views of story_tab_main_contents_item, plus static entry
 * points that get a bound instance through the data binding library. The constructor takes views
 * that were already located, so a concrete subclass such as StoryTabMainContentsItemBindingImpl
 * must find them and pass them up with the root view. The bind and inflate overloads without an
 * obj argument fetch DataBindingUtil's default component and forward to the overloads that take
 * one. Those call ViewDataBinding.bind or inflateInternal with this layout's id and cast the
 * result to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

/**
 * Holds typed references to the views of R.layout.story_tab_main_contents_item: the main work of a story tab section with its favourite and share buttons.
 */
public abstract class StoryTabMainContentsItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textviewTitle;

    @NonNull
    public final ConstraintLayout contentsContainer;

    @NonNull
    public final ImageView imageviewThumbnail;

    @NonNull
    public final TextView textviewContentsTitle;

    @NonNull
    public final TextView textviewAuthor;

    @NonNull
    public final TextView textviewMiddleDot;

    @NonNull
    public final TextView textviewDownloadCount;

    @NonNull
    public final Button btnConcern;

    @NonNull
    public final Button btnShare;

    /**
     * obj is the binding component and i the count of observed local fields handed to
     * ViewDataBinding; StoryTabMainContentsItemBindingImpl passes 0 because this layout observes
     * nothing.
     */
    protected StoryTabMainContentsItemBinding(Object obj, View view, int i, TextView textviewTitle, ConstraintLayout contentsContainer, ImageView imageviewThumbnail, TextView textviewContentsTitle, TextView textviewAuthor, TextView textviewMiddleDot, TextView textviewDownloadCount, Button btnConcern, Button btnShare) {
        super(obj, view, i);
        this.textviewTitle = textviewTitle;
        this.contentsContainer = contentsContainer;
        this.imageviewThumbnail = imageviewThumbnail;
        this.textviewContentsTitle = textviewContentsTitle;
        this.textviewAuthor = textviewAuthor;
        this.textviewMiddleDot = textviewMiddleDot;
        this.textviewDownloadCount = textviewDownloadCount;
        this.btnConcern = btnConcern;
        this.btnShare = btnShare;
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one, so the view must come
     * from this layout.
     */
    public static StoryTabMainContentsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoryTabMainContentsItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast relies on the library returning the binding registered for this layout id.
        return (StoryTabMainContentsItemBinding) ViewDataBinding.bind(obj, view, R.layout.story_tab_main_contents_item);
    }

    @NonNull
    public static StoryTabMainContentsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoryTabMainContentsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes a null parent and a false attach flag, so the new root is neither attached nor
        // given layout params by a parent.
        return (StoryTabMainContentsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.story_tab_main_contents_item, null, false, obj);
    }

    @NonNull
    public static StoryTabMainContentsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoryTabMainContentsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach flag, passed through together with viewGroup as the parent, and obj is
        // used as the binding component.
        return (StoryTabMainContentsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.story_tab_main_contents_item, viewGroup, z, obj);
    }
}
