/*
 * Inflates the simple login layout and binds its six required views, among them the account list
 * and the add view, to final fields. Both inflate overloads route to bind, which checks each id in
 * turn. bind either builds the binding or throws, naming the first id it did not find.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.navercorp.nid.login.R;

/**
 * Binds nid_activity_simple_login. Simple login screen: saved account list and add-id button.
 */
public final class NidActivitySimpleLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout viewAdd;

  @NonNull
  public final TextView confidentIdNotice;

  @NonNull
  public final LinearLayout naverAppHiddenArea;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private NidActivitySimpleLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull ImageView logo, @NonNull RecyclerView recyclerView, @NonNull LinearLayout viewAdd, @NonNull TextView confidentIdNotice, @NonNull LinearLayout naverAppHiddenArea) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.viewAdd = viewAdd;
    this.confidentIdNotice = confidentIdNotice;
    this.naverAppHiddenArea = naverAppHiddenArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidActivitySimpleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivitySimpleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root, which bind needs; attaching through the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.nid_activity_simple_login, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidActivitySimpleLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaks leave this block for the error path below, with id left at the view that was not
    // found.
    missingId: {
      id = R.id.nid_simple_login_back;
      // Searches the root's descendants for the id; null means the layout lacks it.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.nid_simple_login_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nid_simple_login_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nid_simple_login_add;
      LinearLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.nid_simple_login_confident_notice;
      // Each view must also be of its field's class, or the assignment throws ClassCastException.
      TextView confidentIdNotice = ViewBindings.findChildViewById(rootView, id);
      if (confidentIdNotice == null) {
        break missingId;
      }

      id = R.id.nid_simple_login_app_area;
      LinearLayout naverAppHiddenArea = ViewBindings.findChildViewById(rootView, id);
      if (naverAppHiddenArea == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new NidActivitySimpleLoginBinding((LinearLayout) rootView, btnBack, logo, recyclerView, viewAdd, confidentIdNotice, naverAppHiddenArea);
    }
    // For a layout without the add view, for example, the message names nid_simple_login_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
