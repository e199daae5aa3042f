/*
 * Turns the footer layout into typed references: inflate builds the view tree and hands it to
 * bind, which finds the help text, divider and account text by id and keeps them with the
 * LinearLayout root. bind either returns a binding whose three view fields are all non-null or
 * throws, naming the first id it could not find.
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

/**
 * Binds nid_view_footer. Footer of the login screens: help and account links.
 */
public final class NidViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerHelp;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView footerAccount;

  private NidViewFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView footerHelp, @NonNull View footerDivider, @NonNull TextView footerAccount) {
    this.rootView = rootView;
    this.footerHelp = footerHelp;
    this.footerDivider = footerDivider;
    this.footerAccount = footerAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and adding the view is done
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nid_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidViewFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the missing view's id; lookups
    // search the children of rootView, not rootView itself.
    missingId: {
      id = R.id.nid_footer_help;
      TextView footerHelp = ViewBindings.findChildViewById(rootView, id);
      if (footerHelp == null) {
        break missingId;
      }

      id = R.id.nid_footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.nid_footer_account;
      TextView footerAccount = ViewBindings.findChildViewById(rootView, id);
      if (footerAccount == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NidViewFooterBinding((LinearLayout) rootView, footerHelp, footerDivider, footerAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
