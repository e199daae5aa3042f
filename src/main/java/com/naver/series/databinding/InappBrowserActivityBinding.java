/*
 * Defines the data-binding contract for the in-app browser activity layout. It exposes two
 * checkbox and button pairs, a guideline, a container, a frame, and an InAppBrowserViewModel
 * variable whose setter a subclass supplies. Both inflate overloads end in inflateInternal with
 * the inapp_browser_activity layout id, a null parent and no attachment.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.web.InAppBrowserViewModel;

public abstract class InappBrowserActivityBinding extends ViewDataBinding {
  public final CheckBox firstCheckBox;

  public final ImageButton firstButton;

  public final CheckBox secondCheckBox;

  public final ImageButton secondButton;

  public final Guideline guideline;

  public final ConstraintLayout container;

  public final FrameLayout frame;

  /**
   * Null until setViewModel is called; the layout's bindings read it through the subclass.
   */
  protected InAppBrowserViewModel mViewModel;

  protected InappBrowserActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox firstCheckBox, ImageButton firstButton,
      CheckBox secondCheckBox, ImageButton secondButton, Guideline guideline,
      ConstraintLayout container, FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCheckBox = firstCheckBox;
    this.firstButton = firstButton;
    this.secondCheckBox = secondCheckBox;
    this.secondButton = secondButton;
    this.guideline = guideline;
    this.container = container;
    this.frame = frame;
  }

  public abstract void setViewModel(InAppBrowserViewModel viewModel);

  public static InappBrowserActivityBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static InappBrowserActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the root is returned unattached, which suits use as an
    // activity's whole content view.
    return ViewDataBinding.<InappBrowserActivityBinding>inflateInternal(inflater, R.layout.inapp_browser_activity, null, false, component);
  }
}
