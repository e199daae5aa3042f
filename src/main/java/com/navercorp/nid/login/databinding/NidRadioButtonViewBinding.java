/*
 * Binds the nid_radio_button_view layout: the root ConstraintLayout is also exposed as container,
 * next to the highlight text, the icon button, and the message text. inflate creates the layout
 * and hands the root to bind. bind casts the root and then looks up the three children in order,
 * throwing a NullPointerException that names the first absent ID.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidRadioButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView highlight;

  @NonNull
  public final AppCompatButton icon;

  @NonNull
  public final AppCompatTextView message;

  private NidRadioButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView highlight,
      @NonNull AppCompatButton icon, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.container = container;
    this.highlight = highlight;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidRadioButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nid_radio_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidRadioButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is taken from the root instead of being searched by ID, so it has no
      // missing-view case; a root that is not a ConstraintLayout throws ClassCastException here,
      // before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.highlight;
      // findChildViewById searches the root's descendants but skips the root itself, so a root
      // with the ID highlight would not satisfy this lookup.
      AppCompatTextView highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, and both the rootView and container
      // arguments receive the same ConstraintLayout.
      return new NidRadioButtonViewBinding((ConstraintLayout) rootView, container, highlight, icon,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
