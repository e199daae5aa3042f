/*
 * Inflates the logged-in account list layout and ties its six required views to final fields. Both
 * inflate overloads end in bind, which looks the views up by id in declaration order. bind either
 * returns a complete binding or throws, naming the first missing id.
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
 * Binds nid_activity_login_info. Logged-in account list screen: back button, logo, account list, add button, empty and app notices.
 */
public final class NidActivityLoginInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noIdView;

  @NonNull
  public final LinearLayout viewAdd;

  @NonNull
  public final TextView naverAppNotice;

  /**
   * Private, so a binding only comes from bind after every view was found, and no field is ever
   * null.
   */
  private NidActivityLoginInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull ImageView logo, @NonNull RecyclerView recyclerView, @NonNull TextView noIdView, @NonNull LinearLayout viewAdd, @NonNull TextView naverAppNotice) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.noIdView = noIdView;
    this.viewAdd = viewAdd;
    this.naverAppNotice = naverAppNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_* attributes are not applied to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the inflated layout root as the value handed to bind; inflating with
    // attach true would return the parent instead.
    View root = inflater.inflate(R.layout.nid_activity_login_info, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidActivityLoginInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it was looking for.
    missingId: {
      id = R.id.nid_login_info_back;
      // Only descendants of rootView are searched, not rootView itself.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nid_login_info_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nid_login_info_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nid_login_info_no_id;
      TextView noIdView = ViewBindings.findChildViewById(rootView, id);
      if (noIdView == null) {
        break missingId;
      }

      id = R.id.nid_login_info_add;
      LinearLayout viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.nid_login_info_app_notice;
      TextView naverAppNotice = ViewBindings.findChildViewById(rootView, id);
      if (naverAppNotice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new NidActivityLoginInfoBinding((LinearLayout) rootView, backButton, logo, recyclerView, noIdView, viewAdd, naverAppNotice);
    }
    // For example, a layout without the list yields a message ending in ":id/nid_login_info_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
