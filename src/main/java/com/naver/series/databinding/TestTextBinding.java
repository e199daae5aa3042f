/*
 * Gives typed access to four views of the test_text layout: an author text, a thumbnail image and
 * two title texts. It declares no bindable variables, so the binding carries no data and only
 * locates views. Instances come from the inflate overloads, which create the layout, or from bind,
 * which wraps an existing root view. The overloads without a component pass the default component
 * to the deprecated ones.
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

public abstract class TestTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleName3;

  /**
   * _localFieldCount is the number of observed fields the base class keeps track of.
   */
  protected TestTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorName, ImageView thumbnail, TextView titleName, TextView titleName3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
    this.titleName3 = titleName3;
  }

  @NonNull
  public static TestTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; with true the layout is added to root.
    return (TestTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_text, root, attachToRoot, component);
  }

  @NonNull
  public static TestTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, so the root view has no parent layout params.
    return (TestTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_text, null, false, component);
  }

  public static TestTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of test_text and casts the binding found for it.
    return (TestTextBinding)bind(component, view, R.layout.test_text);
  }
}
