/*
 * Binds the logout popup content layout: a constraint-layout root with a title, a description,
 * four radio-button views and two linear layouts, logoutView and deleteView. Two inflate overloads
 * exist, and the single-argument one delegates with no parent. Both reach bind, which requires all
 * eight children and throws on the first missing ID.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.ui.widget.NidRadioButtonView;

public final class NidLogoutPopupContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NidRadioButtonView deleteAllId;

  @NonNull
  public final NidRadioButtonView deleteCurrentId;

  @NonNull
  public final LinearLayout deleteView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final NidRadioButtonView logout;

  @NonNull
  public final LinearLayout logoutView;

  @NonNull
  public final NidRadioButtonView openDelete;

  @NonNull
  public final AppCompatTextView title;

  private NidLogoutPopupContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NidRadioButtonView deleteAllId, @NonNull NidRadioButtonView deleteCurrentId,
      @NonNull LinearLayout deleteView, @NonNull AppCompatTextView description,
      @NonNull NidRadioButtonView logout, @NonNull LinearLayout logoutView,
      @NonNull NidRadioButtonView openDelete, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.deleteAllId = deleteAllId;
    this.deleteCurrentId = deleteCurrentId;
    this.deleteView = deleteView;
    this.description = description;
    this.logout = logout;
    this.logoutView = logoutView;
    this.openDelete = openDelete;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidLogoutPopupContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and passing false skips the
    // addView call, which would fail on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidLogoutPopupContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the content root handed to bind.
    View root = inflater.inflate(R.layout.nid_logout_popup_content_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidLogoutPopupContentViewBinding bind(@NonNull View rootView) {
    // Each required view must exist; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this order and each one updates id, so a break reports the first missing
      // view of the eight.
      id = R.id.deleteAllId;
      NidRadioButtonView deleteAllId = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllId == null) {
        break missingId;
      }

      id = R.id.deleteCurrentId;
      NidRadioButtonView deleteCurrentId = ViewBindings.findChildViewById(rootView, id);
      if (deleteCurrentId == null) {
        break missingId;
      }

      id = R.id.deleteView;
      LinearLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logout;
      NidRadioButtonView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.logoutView;
      LinearLayout logoutView = ViewBindings.findChildViewById(rootView, id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.openDelete;
      NidRadioButtonView openDelete = ViewBindings.findChildViewById(rootView, id);
      if (openDelete == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new NidLogoutPopupContentViewBinding((ConstraintLayout) rootView, deleteAllId,
          deleteCurrentId, deleteView, description, logout, logoutView, openDelete, title);
    }
    // For example, if only title is missing, every earlier lookup succeeds, id ends as R.id.title,
    // and the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
