/*
 * Declares the binding type for the audible_playlist layout, holding a PlayListViewModel, an
 * AudiblePlayData and three views, while a subclass supplies the setters for the two variables.
 * The static inflate and bind methods reach the layout through ViewDataBinding and cast the result
 * to this type, with the shorter forms using the default binding component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.audible.model.AudiblePlayData;
import com.naver.series.audible.player.viewmodel.PlayListViewModel;

public abstract class AudiblePlaylistBinding extends ViewDataBinding {
    /**
     * Getters return whatever the subclass setters last stored; both are null until set.
     */
    @Bindable
    protected PlayListViewModel mViewModel;
    @Bindable
    protected AudiblePlayData mAudiblePlayData;
    /**
     * Views located by the subclass and handed in once through the constructor.
     */
    public final RecyclerView playlistRecyclerview;
    public final TextView textView11;
    public final TextView textView13;
    protected AudiblePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView playlistRecyclerview
        , TextView textView11
        , TextView textView13
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playlistRecyclerview = playlistRecyclerview;
        this.textView11 = textView11;
        this.textView13 = textView13;
    }
    public abstract void setViewModel(PlayListViewModel viewModel);
    public PlayListViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setAudiblePlayData(AudiblePlayData audiblePlayData);
    public AudiblePlayData getAudiblePlayData() {
        return mAudiblePlayData;
    }
    /**
     * Inflates into root, attaching only when attachToRoot is true.
     */
    public static AudiblePlaylistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AudiblePlaylistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The component argument is passed straight through to inflateInternal.
        return (AudiblePlaylistBinding) ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.audible_playlist, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment.
     */
    public static AudiblePlaylistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AudiblePlaylistBinding inflate(LayoutInflater inflater, Object component) {
        return (AudiblePlaylistBinding) ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.audible_playlist, null, false, component);
    }
    /**
     * Binds an already inflated audible_playlist view.
     */
    public static AudiblePlaylistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AudiblePlaylistBinding bind(View view, Object component) {
        return (AudiblePlaylistBinding)bind(component, view, com.naver.series.R.layout.audible_playlist);
    }
}
