/*
 * Gives typed access to the views of the network_error_cover layout, the image, the container, the
 * refresh button and two text views, and offers static ways to get that access by inflating the
 * layout or by attaching to an existing view. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.network_error_cover. The default component
 * from DataBindingUtil is used when the caller gives none. The layout declares no bindable
 * variables, so the object only holds view references.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class NetworkErrorCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout networkErrorCover;

  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Receives views the subclass has already located in the inflated tree and keeps them in final
   * fields; component, root and local field count pass unchanged to ViewDataBinding.
   */
  protected NetworkErrorCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout networkErrorCover, TextView refreshBtn, TextView text1,
      TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.networkErrorCover = networkErrorCover;
    this.refreshBtn = refreshBtn;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static NetworkErrorCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered as default in DataBindingUtil, so callers that pass
    // none all share that one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NetworkErrorCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkErrorCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach here; attachToRoot decides whether the inflated view is added to
    // root or only uses it for layout params.
    return ViewDataBinding.<NetworkErrorCoverBinding>inflateInternal(inflater, R.layout.network_error_cover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NetworkErrorCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached, and its root layout params from XML are
    // not resolved against any container.
    return ViewDataBinding.<NetworkErrorCoverBinding>inflateInternal(inflater, R.layout.network_error_cover, null, false, component);
  }

  public static NetworkErrorCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkErrorCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding for this layout; the result is cast, so
    // the view must come from network_error_cover.
    return (NetworkErrorCoverBinding)bind(component, view, R.layout.network_error_cover);
  }
}
