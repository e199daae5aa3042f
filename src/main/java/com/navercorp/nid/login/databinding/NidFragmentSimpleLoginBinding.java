/*
 * Binds the simple-login fragment layout: a scrolling root with a back button, logo, recycler
 * view, an add view, an ID info view and a footer. inflate creates the layout and passes its root
 * to bind. bind requires all six children, returning a binding or throwing with the first missing
 * ID.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.widget.NidFooterView;

public final class NidFragmentSimpleLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout viewAdd;

  @NonNull
  public final LinearLayout viewConfidentIdInfo;

  @NonNull
  public final NidFooterView viewFooter;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters follow the lookup order in bind, not the field declaration order: logo and
   * recyclerView come right after backButton, so any positional call must match this list.
   */
  private NidFragmentSimpleLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backButton, @NonNull AppCompatImageView logo,
      @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout viewAdd, @NonNull LinearLayout viewConfidentIdInfo,
      @NonNull NidFooterView viewFooter) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.viewAdd = viewAdd;
    this.viewConfidentIdInfo = viewConfidentIdInfo;
    this.viewFooter = viewFooter;
    this.logo = logo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NidFragmentSimpleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs;
    // attaching happens below.
    View root = inflater.inflate(R.layout.nid_fragment_simple_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidFragmentSimpleLoginBinding bind(@NonNull View rootView) {
    // Each required view must exist; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id tracks the current lookup, so the error below names the first of the six views in this
      // order that is absent.
      id = R.id.button_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_add;
      ConstraintLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.view_confident_id_info;
      LinearLayout viewConfidentIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewConfidentIdInfo == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      NidFooterView viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a NestedScrollView.
      return new NidFragmentSimpleLoginBinding((NestedScrollView) rootView, backButton, logo,
          recyclerView, viewAdd, viewConfidentIdInfo, viewFooter);
    }
    // Converts the last assigned id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
