/*
 * Holds typed references to the views of the end_contents_info_title layout, plus two bindable
 * variables: a ContentsInfoTitleClickDelegate presenter and an EndViewModel. The static inflate
 * and bind methods pass that layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * then return the resulting binding typed as this class. The overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent(). Both setters are abstract, so a
 * concrete subclass stores the variables, while the getters here only read the protected fields.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.end.EndViewModel;
import com.naver.series.end.presenter.ContentsInfoTitleClickDelegate;

public abstract class EndContentsInfoTitleBinding extends ViewDataBinding {

  @NonNull
  public final TextView authorName;

  @NonNull
  public final Barrier barrierGenreAuthorTitle;

  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final ConstraintLayout downloadStarComment;

  @NonNull
  public final ConstraintLayout firstSaleVolumeCountUnit;

  @NonNull
  public final TextView genreName;

  @NonNull
  public final RoundImageView imageviewEndTitle;

  @NonNull
  public final ConstraintLayout saleVolumeCountContainer;

  @NonNull
  public final ConstraintLayout secondSaleVolumeCountUnit;

  @NonNull
  public final TextView textviewEndTitle;

  @NonNull
  public final TextView textviewEndTitleCommentCount;

  @NonNull
  public final TextView textviewEndTitleDownloadCount;

  @NonNull
  public final TextView textviewEndTitleDownloadCount2;

  @NonNull
  public final TextView textviewEndTitleStarScore;

  @Bindable
  protected ContentsInfoTitleClickDelegate presenter;

  @Bindable
  protected EndViewModel viewModel;

  protected EndContentsInfoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorName, Barrier barrierGenreAuthorTitle, LayoutItemBottomBadgeBinding bottomBadge,
      ConstraintLayout downloadStarComment, ConstraintLayout firstSaleVolumeCountUnit,
      TextView genreName, RoundImageView imageviewEndTitle,
      ConstraintLayout saleVolumeCountContainer, ConstraintLayout secondSaleVolumeCountUnit,
      TextView textviewEndTitle, TextView textviewEndTitleCommentCount,
      TextView textviewEndTitleDownloadCount, TextView textviewEndTitleDownloadCount2,
      TextView textviewEndTitleStarScore) {
    // The view constructor arguments are stored unchanged after the superclass receives the root
    // view and local field count, so each public field refers to the view passed in at
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.barrierGenreAuthorTitle = barrierGenreAuthorTitle;
    this.bottomBadge = bottomBadge;
    this.downloadStarComment = downloadStarComment;
    this.firstSaleVolumeCountUnit = firstSaleVolumeCountUnit;
    this.genreName = genreName;
    this.imageviewEndTitle = imageviewEndTitle;
    this.saleVolumeCountContainer = saleVolumeCountContainer;
    this.secondSaleVolumeCountUnit = secondSaleVolumeCountUnit;
    this.textviewEndTitle = textviewEndTitle;
    this.textviewEndTitleCommentCount = textviewEndTitleCommentCount;
    this.textviewEndTitleDownloadCount = textviewEndTitleDownloadCount;
    this.textviewEndTitleDownloadCount2 = textviewEndTitleDownloadCount2;
    this.textviewEndTitleStarScore = textviewEndTitleStarScore;
  }

  /**
   * Accepts null; what a null presenter means for click handling is up to the subclass
   * implementation.
   */
  public abstract void setPresenter(@Nullable ContentsInfoTitleClickDelegate presenter);

  @Nullable
  public ContentsInfoTitleClickDelegate getPresenter() {
    return presenter;
  }

  public abstract void setViewModel(@Nullable EndViewModel viewModel);

  @Nullable
  public EndViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static EndContentsInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need no
    // component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndContentsInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root is
    // used only to supply layout parameters for the layout's top-level view.
    return ViewDataBinding.<EndContentsInfoTitleBinding>inflateInternal(inflater, com.naver.series.R.layout.end_contents_info_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EndContentsInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the layout parameters of the layout's top-level
    // view are not resolved against any parent.
    return ViewDataBinding.<EndContentsInfoTitleBinding>inflateInternal(inflater, com.naver.series.R.layout.end_contents_info_title, null, false, component);
  }

  public static EndContentsInfoTitleBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy instead of inflating a new one; the view must already have
    // been inflated from end_contents_info_title.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsInfoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id passed here selecting this binding type from
    // ViewDataBinding.bind.
    return (EndContentsInfoTitleBinding)ViewDataBinding.bind(component, view, com.naver.series.R.layout.end_contents_info_title);
  }
}
