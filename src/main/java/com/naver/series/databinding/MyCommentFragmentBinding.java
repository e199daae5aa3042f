/*
 * Exposes twelve views of the my_comment_fragment layout as typed fields and holds the
 * MyCommentViewModel that the layout's expressions read. The no-component bind and inflate
 * overloads pass DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding's bind or inflateInternal with R.layout.my_comment_fragment and cast the result.
 * The concrete subclass supplies every view through the protected constructor and implements
 * setViewModel, which stores the model and schedules a rebind. getViewModel only reads that field
 * back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.series.R;
import com.naver.series.comment.MyCommentViewModel;

public abstract class MyCommentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonRefresh;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageviewError;

  @NonNull
  public final ImageView imageviewRefresh;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final ConstraintLayout linearLayoutCommentList;

  @NonNull
  public final ConstraintLayout linearLayoutNetworkDisconnection;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textviewCommentsCount;

  @NonNull
  public final TextView textviewErrorMessage1;

  @NonNull
  public final TextView textviewErrorMessage2;

  @NonNull
  public final TextView textviewFilter;

  /**
   * Written only by the subclass's setViewModel. It stays null until a model is set, and while it
   * is null the bound expressions see every view-model value as null.
   */
  @Bindable
  protected MyCommentViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track. The subclass passes
   * 3, one for each LiveData it watches.
   */
  protected MyCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonRefresh, ConstraintLayout constraintLayout, ImageView imageviewError,
      ImageView imageviewRefresh, SwipeRefreshLayout layoutSwipeRefresh,
      ConstraintLayout linearLayoutCommentList, ConstraintLayout linearLayoutNetworkDisconnection,
      RecyclerView recyclerview, TextView textviewCommentsCount, TextView textviewErrorMessage1,
      TextView textviewErrorMessage2, TextView textviewFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRefresh = buttonRefresh;
    this.constraintLayout = constraintLayout;
    this.imageviewError = imageviewError;
    this.imageviewRefresh = imageviewRefresh;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.linearLayoutCommentList = linearLayoutCommentList;
    this.linearLayoutNetworkDisconnection = linearLayoutNetworkDisconnection;
    this.recyclerview = recyclerview;
    this.textviewCommentsCount = textviewCommentsCount;
    this.textviewErrorMessage1 = textviewErrorMessage1;
    this.textviewErrorMessage2 = textviewErrorMessage2;
    this.textviewFilter = textviewFilter;
  }

  /**
   * The view must be the root of a my_comment_fragment layout for the cast in the two-argument
   * overload to hold.
   */
  public static MyCommentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind. Passing null is allowed
   * and blanks the model-driven values on the next pass.
   */
  public abstract void setViewModel(@Nullable MyCommentViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null if it has not been called.
   */
  @Nullable
  public MyCommentViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  public static MyCommentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyCommentFragmentBinding)bind(component, view, R.layout.my_comment_fragment);
  }

  @Deprecated
  @NonNull
  public static MyCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MyCommentFragmentBinding)inflateInternal(inflater, R.layout.my_comment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyCommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return (MyCommentFragmentBinding)inflateInternal(inflater, R.layout.my_comment_fragment, null, false, component);
  }
}
