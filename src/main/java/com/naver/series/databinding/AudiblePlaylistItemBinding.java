/*
 * Declares the playlist row binding's two inputs, a volume and the number of the volume now
 * playing. It also provides static entry points that inflate the audible_playlist_item layout or
 * bind a view already inflated. The setters are abstract, so the subclass decides how a change
 * reaches the views, while the getters just return the stored field. The shorter overloads pass
 * DataBindingUtil's default component to the longer ones.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.end.model.VolumeModel;

public abstract class AudiblePlaylistItemBinding extends ViewDataBinding {
  @Bindable
  protected VolumeModel mVolume;

  /**
   * A boxed Integer, so it may be null; the implementing binding decides how null is compared.
   */
  @Bindable
  protected Integer mPlayingVolumeNo;

  protected AudiblePlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVolume(VolumeModel volume);

  public VolumeModel getVolume() {
    return mVolume;
  }

  public abstract void setPlayingVolumeNo(Integer playingVolumeNo);

  public Integer getPlayingVolumeNo() {
    return mPlayingVolumeNo;
  }

  public static AudiblePlaylistItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudiblePlaylistItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.audible_playlist_item, root, attachToRoot, component);
  }

  public static AudiblePlaylistItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudiblePlaylistItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false mean the view is inflated but not attached to any parent.
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.audible_playlist_item, null, false, component);
  }

  public static AudiblePlaylistItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudiblePlaylistItemBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from audible_playlist_item, the layout id passed to
    // bind.
    return (AudiblePlaylistItemBinding)bind(component, view, com.naver.series.R.layout.audible_playlist_item);
  }
}
