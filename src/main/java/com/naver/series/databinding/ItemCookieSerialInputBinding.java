/*
 * Defines the typed binding for the cookie serial input layout. It holds that layout's eight views
 * as final fields and a bindable view model slot, and offers static factories. Each inflate
 * overload ends in inflateInternal with item_cookie_serial_input, and bind wraps a view already
 * inflated from that layout. The concrete subclass supplies setViewModel.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.cookie.charge.CookieChargeViewModel;

public abstract class ItemCookieSerialInputBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final EditText serialEditText;

  @NonNull
  public final TextView textGuide1;

  @NonNull
  public final TextView textGuide2;

  /**
   * Holds the last view model passed to setViewModel; getViewModel returns it, or null before any
   * call.
   */
  @Bindable
  protected CookieChargeViewModel mViewModel;

  /**
   * Only stores view references; the subclass finds them in the inflated hierarchy before calling
   * here.
   */
  protected ItemCookieSerialInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, TextView dot1, TextView dot2, ConstraintLayout inputContainer,
      TextView labelTitle, EditText serialEditText, TextView textGuide1, TextView textGuide2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.inputContainer = inputContainer;
    this.labelTitle = labelTitle;
    this.serialEditText = serialEditText;
    this.textGuide1 = textGuide1;
    this.textGuide2 = textGuide2;
  }

  public abstract void setViewModel(@Nullable CookieChargeViewModel viewModel);

  @Nullable
  public CookieChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCookieSerialInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCookieSerialInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCookieSerialInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cookie_serial_input, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemCookieSerialInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the root view comes back unattached, and layout
    // attributes on it are not turned into layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cookie_serial_input, null, false, bindingComponent);
  }

  public static ItemCookieSerialInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCookieSerialInputBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // No inflation happens here; the layout id tells the library which binding class to create for
    // the existing view.
    return (ItemCookieSerialInputBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_cookie_serial_input);
  }
}
