/*
 * Gives typed access to the views of the my_ticket_detail_list_footer_item layout: a title
 * TextView, a charge container, and eight nested guide-message bindings. It declares no bindable
 * variables, so callers configure the footer through these references, including each nested
 * binding, rather than through setters. The static inflate and bind factories follow the same
 * pattern as the fragment binding: overloads without a component use the default one and end in
 * ViewDataBinding with this layout id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class MyTicketDetailListFooterItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMyTicketFooterCharge;

  /**
   * Each guide section is its own BindingGuideMessageBinding instance, so the eight sections can
   * be filled independently.
   */
  @NonNull
  public final BindingGuideMessageBinding sectionMyTicketChargeGuide1;

  @NonNull
  public final BindingGuideMessageBinding sectionMyTicketChargeGuide2;

  @NonNull
  public final BindingGuideMessageBinding sectionMyTicketChargeGuide3;

  @NonNull
  public final BindingGuideMessageBinding sectionMyTicketChargeGuide4;

  @NonNull
  public final BindingGuideMessageBinding sectionMyTicketChargeGuide5;

  @NonNull
  public final BindingGuideMessageBinding sectionMyTicketChargeGuide6;

  @NonNull
  public final BindingGuideMessageBinding sectionMyTicketChargeGuide7;

  @NonNull
  public final BindingGuideMessageBinding sectionMyTicketChargeGuide8;

  @NonNull
  public final TextView textviewMyTicketFooterTitle;

  /**
   * The eight guide bindings arrive in order 1 to 8 and are stored as given; the numbering of the
   * fields depends on this argument order.
   */
  protected MyTicketDetailListFooterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutMyTicketFooterCharge,
      BindingGuideMessageBinding sectionMyTicketChargeGuide1,
      BindingGuideMessageBinding sectionMyTicketChargeGuide2,
      BindingGuideMessageBinding sectionMyTicketChargeGuide3,
      BindingGuideMessageBinding sectionMyTicketChargeGuide4,
      BindingGuideMessageBinding sectionMyTicketChargeGuide5,
      BindingGuideMessageBinding sectionMyTicketChargeGuide6,
      BindingGuideMessageBinding sectionMyTicketChargeGuide7,
      BindingGuideMessageBinding sectionMyTicketChargeGuide8,
      TextView textviewMyTicketFooterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyTicketFooterCharge = layoutMyTicketFooterCharge;
    this.sectionMyTicketChargeGuide1 = sectionMyTicketChargeGuide1;
    this.sectionMyTicketChargeGuide2 = sectionMyTicketChargeGuide2;
    this.sectionMyTicketChargeGuide3 = sectionMyTicketChargeGuide3;
    this.sectionMyTicketChargeGuide4 = sectionMyTicketChargeGuide4;
    this.sectionMyTicketChargeGuide5 = sectionMyTicketChargeGuide5;
    this.sectionMyTicketChargeGuide6 = sectionMyTicketChargeGuide6;
    this.sectionMyTicketChargeGuide7 = sectionMyTicketChargeGuide7;
    this.sectionMyTicketChargeGuide8 = sectionMyTicketChargeGuide8;
    this.textviewMyTicketFooterTitle = textviewMyTicketFooterTitle;
  }

  @NonNull
  public static MyTicketDetailListFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyTicketDetailListFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyTicketDetailListFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with the footer layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_ticket_detail_list_footer_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyTicketDetailListFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_ticket_detail_list_footer_item, null, false, component);
  }

  /**
   * Reuses or creates a binding for a view already inflated from the footer layout.
   */
  public static MyTicketDetailListFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTicketDetailListFooterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from my_ticket_detail_list_footer_item.
    return (MyTicketDetailListFooterItemBinding)ViewDataBinding.bind(component, view, R.layout.my_ticket_detail_list_footer_item);
  }
}
