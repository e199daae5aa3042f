/*
 * Binds the nid_simple_login_id_item_view layout: the buttonLayout container, the delete and menu
 * images, the idText text, the loggedIcon image, and the root itself exposed as container. inflate
 * creates the layout and hands it to bind. bind resolves five children by ID in a fixed order and
 * takes container straight from the root. The first child that is missing stops binding with a
 * NullPointerException naming its ID.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidSimpleLoginIdItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatTextView idText;

  /**
   * Points at the root ConstraintLayout itself, so container and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView loggedIcon;

  @NonNull
  public final AppCompatImageView menu;

  private NidSimpleLoginIdItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull AppCompatImageView delete,
      @NonNull AppCompatTextView idText, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView loggedIcon, @NonNull AppCompatImageView menu) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.delete = delete;
    this.idText = idText;
    this.container = container;
    this.loggedIcon = loggedIcon;
    this.menu = menu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidSimpleLoginIdItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_simple_login_id_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidSimpleLoginIdItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order buttonLayout, delete, idText, loggedIcon, menu, and id is
      // reassigned before each one; when several are absent, the error names the earliest of them
      // in this order.
      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.idText;
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      // The root is cast between lookups without touching id, so a failure in the later loggedIcon
      // or menu lookup still reports its own ID; a root that is not a ConstraintLayout throws
      // ClassCastException here, after idText was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loggedIcon;
      AppCompatImageView loggedIcon = ViewBindings.findChildViewById(rootView, id);
      if (loggedIcon == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, and all five looked-up children
      // are non-null at this point.
      return new NidSimpleLoginIdItemViewBinding((ConstraintLayout) rootView, buttonLayout, delete,
          idText, container, loggedIcon, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
