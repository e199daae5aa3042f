/*
 * Declares typed handles to the ten id-bearing views of the event push promotion dialog, plus
 * static helpers that create its binding. Among the views are the title, the cookie event text and
 * description, a character image, a RoundConstraintLayout body, and negative and positive text
 * views. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.layout_event_push_promotion, and bind overloads end in ViewDataBinding.bind.
 * DataBindingUtil's default component is used when none is passed. No bindable variable is
 * declared, so the class adds no setter.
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
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class LayoutEventPushPromotionBinding extends ViewDataBinding {
  @NonNull
  public final TextView cookieEventPush;

  @NonNull
  public final TextView cookieEventPushDescription;

  @NonNull
  public final View dialogDivider;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final ImageView imageviewCharacter;

  @NonNull
  public final ConstraintLayout layoutEventPromotionDialogBody;

  @NonNull
  public final RoundConstraintLayout sectionBody;

  @NonNull
  public final TextView textviewNegative;

  @NonNull
  public final TextView textviewPositive;

  protected LayoutEventPushPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cookieEventPush, TextView cookieEventPushDescription,
      View dialogDivider, TextView dialogTitle, View dividerCenter, ImageView imageviewCharacter,
      ConstraintLayout layoutEventPromotionDialogBody, RoundConstraintLayout sectionBody,
      TextView textviewNegative, TextView textviewPositive) {
    // The subclass resolves all ten views before calling this, and each is stored once in a final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cookieEventPush = cookieEventPush;
    this.cookieEventPushDescription = cookieEventPushDescription;
    this.dialogDivider = dialogDivider;
    this.dialogTitle = dialogTitle;
    this.dividerCenter = dividerCenter;
    this.imageviewCharacter = imageviewCharacter;
    this.layoutEventPromotionDialogBody = layoutEventPromotionDialogBody;
    this.sectionBody = sectionBody;
    this.textviewNegative = textviewNegative;
    this.textviewPositive = textviewPositive;
  }

  @NonNull
  public static LayoutEventPushPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the view gets no parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventPushPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params, and attachToRoot true also inserts the view into it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventPushPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_event_push_promotion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventPushPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root has no parent yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_event_push_promotion, null, false, component);
  }

  public static LayoutEventPushPromotionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEventPushPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout.
    return ViewDataBinding.bind(component, view, R.layout.layout_event_push_promotion);
  }
}
