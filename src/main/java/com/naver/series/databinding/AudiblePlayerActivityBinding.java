package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;
import com.naver.series.audible.player.viewmodel.AudiblePlayerViewModel;
import com.naver.series.comment.VolumeCommentCountViewModel;

/**
 * Holds the views of R.layout.audible_player_activity and two bindable view models. Both model
 * fields start null.
 */
public abstract class AudiblePlayerActivityBinding extends ViewDataBinding {
  public final AppBarLayout appbar;

  public final ImageButton btnClose;

  public final FrameLayout btnComment;

  public final ImageButton btnNext;

  public final ImageButton btnPlayControl;

  public final ToggleButton btnPlayList;

  public final FrameLayout btnPlaybackContinuous;

  public final ImageButton btnPrev;

  public final ImageView imageView5;

  public final TextView playDuration;

  public final FrameLayout playListContainer;

  public final TextView playPosition;

  public final SeekBar seekBar;

  public final TextView textView10;

  public final TextView textView12;

  public final ImageView thumbnail;

  public final Toolbar toolbar;

  public final View view;

  @Bindable
  protected AudiblePlayerViewModel mViewModel;

  @Bindable
  protected VolumeCommentCountViewModel mCommentCountViewModel;

  /**
   * Every view argument is stored as given in a public final field. _localFieldCount is passed
   * through to ViewDataBinding unchanged.
   */
  protected AudiblePlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageButton btnClose, FrameLayout btnComment, ImageButton btnNext,
      ImageButton btnPlayControl, ToggleButton btnPlayList, FrameLayout btnPlaybackContinuous,
      ImageButton btnPrev, ImageView imageView5, TextView playDuration,
      FrameLayout playListContainer, TextView playPosition, SeekBar seekBar, TextView textView10,
      TextView textView12, ImageView thumbnail, Toolbar toolbar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnComment = btnComment;
    this.btnNext = btnNext;
    this.btnPlayControl = btnPlayControl;
    this.btnPlayList = btnPlayList;
    this.btnPlaybackContinuous = btnPlaybackContinuous;
    this.btnPrev = btnPrev;
    this.imageView5 = imageView5;
    this.playDuration = playDuration;
    this.playListContainer = playListContainer;
    this.playPosition = playPosition;
    this.seekBar = seekBar;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.view = view;
  }

  public abstract void setViewModel(AudiblePlayerViewModel viewModel);

  public AudiblePlayerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCommentCountViewModel(
      VolumeCommentCountViewModel commentCountViewModel);

  public VolumeCommentCountViewModel getCommentCountViewModel() {
    return mCommentCountViewModel;
  }

  public static AudiblePlayerActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param root The root viewgroup for the view
   * @param attachToRoot Whether to attach to the root viewgroup
   * @param component The DataBindingComponent
   * @return The AudiblePlayerActivityBinding for the View, whose root ViewGroup was passed as the
   * root to LayoutInflater.inflate()
   */
  @Deprecated
  public static AudiblePlayerActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Takes the component as Object and hands it to inflateInternal unchanged.
    return ViewDataBinding.<AudiblePlayerActivityBinding>inflateInternal(inflater, R.layout.audible_player_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the returned root view, and
   * root layout parameters in the XML are not resolved against a container.
   */
  public static AudiblePlayerActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The DataBindingComponent
   * @return The AudiblePlayerActivityBinding for the View, whose root ViewGroup was passed as the
   * root to LayoutInflater.inflate()
   */
  @Deprecated
  public static AudiblePlayerActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AudiblePlayerActivityBinding>inflateInternal(inflater, R.layout.audible_player_activity, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from R.layout.audible_player_activity. The result
   * is cast to this type.
   */
  public static AudiblePlayerActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param view The view to bind.
   * @param component The DataBindingComponent
   * @return The AudiblePlayerActivityBinding bound to view.
   */
  @Deprecated
  public static AudiblePlayerActivityBinding bind(View view, Object component) {
    return (AudiblePlayerActivityBinding)bind(component, view, R.layout.audible_player_activity);
  }
}
