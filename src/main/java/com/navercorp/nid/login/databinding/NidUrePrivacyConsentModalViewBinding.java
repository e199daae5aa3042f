/*
 * Inflates the privacy consent sheet layout and binds six required views to final fields. Both
 * inflate overloads end in bind, which finds each view by id. bind fills the fields in the order
 * d0, g0, h0, f0, a0, c0, so when two views are missing the error names the earlier one in that
 * order.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidModalHandleView;
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView;

/**
 * Binds nid_ure_privacy_consent_modal_view. Privacy consent sheet: handle (d0), skip (g0), title (h0), content (f0), agree button (a0), bottom spacer (c0).
 */
public final class NidUrePrivacyConsentModalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NidModalHandleView d0;

  @NonNull
  public final TextView g0;

  @NonNull
  public final TextView h0;

  @NonNull
  public final TextView f0;

  @NonNull
  public final NidRoundedButtonView a0;

  /**
   * Declared as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View c0;

  /**
   * Only bind builds a binding, after each of the six lookups has succeeded.
   */
  private NidUrePrivacyConsentModalViewBinding(@NonNull LinearLayout rootView, @NonNull NidModalHandleView d0, @NonNull TextView g0, @NonNull TextView h0, @NonNull TextView f0, @NonNull NidRoundedButtonView a0, @NonNull View c0) {
    this.rootView = rootView;
    this.d0 = d0;
    this.g0 = g0;
    this.h0 = h0;
    this.f0 = f0;
    this.a0 = a0;
    this.c0 = c0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidUrePrivacyConsentModalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidUrePrivacyConsentModalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's own root for bind; attaching through the inflater
    // would return the parent.
    View root = inflater.inflate(R.layout.nid_ure_privacy_consent_modal_view, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidUrePrivacyConsentModalViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the view being sought.
    missingId: {
      id = R.id.nid_ure_modal_handle;
      // The NidModalHandleView and NidRoundedButtonView lookups fail with ClassCastException if
      // another view class carries the id.
      NidModalHandleView d0 = ViewBindings.findChildViewById(rootView, id);
      if (d0 == null) {
        break missingId;
      }

      id = R.id.nid_ure_modal_skip;
      TextView g0 = ViewBindings.findChildViewById(rootView, id);
      if (g0 == null) {
        break missingId;
      }

      id = R.id.nid_ure_modal_title;
      TextView h0 = ViewBindings.findChildViewById(rootView, id);
      if (h0 == null) {
        break missingId;
      }

      id = R.id.nid_ure_modal_content;
      TextView f0 = ViewBindings.findChildViewById(rootView, id);
      if (f0 == null) {
        break missingId;
      }

      id = R.id.nid_ure_modal_agree;
      NidRoundedButtonView a0 = ViewBindings.findChildViewById(rootView, id);
      if (a0 == null) {
        break missingId;
      }

      id = R.id.nid_ure_modal_bottom;
      View c0 = ViewBindings.findChildViewById(rootView, id);
      if (c0 == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root.
      return new NidUrePrivacyConsentModalViewBinding((LinearLayout) rootView, d0, g0, h0, f0, a0, c0);
    }
    // For example, a layout lacking nid_ure_modal_agree yields a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
