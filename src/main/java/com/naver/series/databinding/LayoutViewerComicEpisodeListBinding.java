/*
 * Declares the binding for the comic viewer's episode list layout. It exposes the RecyclerView and
 * the ConstraintLayout background. It has no bindable inputs, so it acts as a typed view holder
 * with inflate and bind factories.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class LayoutViewerComicEpisodeListBinding extends ViewDataBinding {

    /**
     * Both references are non-null and final. The subclass supplies the list from slot 1 and the
     * background from slot 0, the root.
     */
    @NonNull
    public final RecyclerView recyclerviewerEpisodeList;
    @NonNull
    public final ConstraintLayout volumeListBackground;

    protected LayoutViewerComicEpisodeListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerviewerEpisodeList,
        ConstraintLayout volumeListBackground) {
        // The subclass passes 0 local fields, so nothing observable is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerviewerEpisodeList = recyclerviewerEpisodeList;
        this.volumeListBackground = volumeListBackground;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static LayoutViewerComicEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewerComicEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewerComicEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_viewer_comic_episode_list and returns the binding for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_comic_episode_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutViewerComicEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Returns a detached root that the caller must add to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_comic_episode_list, null, false, component);
    }

    /**
     * Wraps an already inflated view instead of inflating a new one.
     */
    public static LayoutViewerComicEpisodeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewerComicEpisodeListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from layout_viewer_comic_episode_list.
        return (LayoutViewerComicEpisodeListBinding)bind(component, view, R.layout.layout_viewer_comic_episode_list);
    }
}
