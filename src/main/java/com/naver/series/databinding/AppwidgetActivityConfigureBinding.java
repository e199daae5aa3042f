/*
 * Declares the data-binding base for the appwidget_activity_configure layout: twenty-two view
 * references plus two bindable variables, a Float and a Boolean, whose setters a concrete subclass
 * must implement. Unlike the ViewBinding classes, it has no bind method. Its inflate delegates to
 * ViewDataBinding.inflateInternal, which creates the concrete instance for the layout id. The
 * variables are read back through plain getters that return the protected fields.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class AppwidgetActivityConfigureBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final ImageButton buttonForward;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  /**
   * Read by getFloatValue. This class never assigns it, so it stays null until a subclass stores a
   * value.
   */
  @Bindable
  protected Float mFloatValue;

  /**
   * Read by getBooleanValue. Like mFloatValue, it is null until a subclass assigns it.
   */
  @Bindable
  protected Boolean mBooleanValue;

  /**
   * Only subclasses can call this. The first three arguments go to ViewDataBinding, which backs
   * getRoot, and each view argument is stored exactly as passed.
   */
  protected AppwidgetActivityConfigureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, ImageButton refreshButton,
      ImageButton buttonForward, Button negativeButton, Button positiveButton, CheckBox checkBox,
      CheckBox checkBox2, ImageView imageView3, ImageView imageView6, ImageView imageView7,
      ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout,
      ConstraintLayout constraintLayout2, LinearLayout linearLayout, LinearLayout linearLayout2,
      SeekBar seekBar, TextView textView33, TextView textView32, TextView textView8,
      TextView textView9, Toolbar toolbar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.buttonForward = buttonForward;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.imageView3 = imageView3;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.seekBar = seekBar;
    this.textView33 = textView33;
    this.textView32 = textView32;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.textView = textView;
  }

  public abstract void setFloatValue(@Nullable Float floatValue);

  @Nullable
  public Float getFloatValue() {
    // Returns the field as last stored, with no default, so callers must handle null.
    return mFloatValue;
  }

  public abstract void setBooleanValue(@Nullable Boolean booleanValue);

  @Nullable
  public Boolean getBooleanValue() {
    return mBooleanValue;
  }

  @NonNull
  public static AppwidgetActivityConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was registered with
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppwidgetActivityConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach false, so the root is never attached and has no
    // parent layout params. Attaching it is left to the caller.
    return (AppwidgetActivityConfigureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.appwidget_activity_configure, null, false, component);
  }
}
