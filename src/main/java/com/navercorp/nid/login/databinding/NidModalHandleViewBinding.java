/*
 * Wraps the two child views of the nid_modal_handle_view layout. inflate builds the layout and
 * passes its root to bind. bind looks up the handle and outside children by ID and builds the
 * binding only when both are found. When a child is missing, binding stops with a
 * NullPointerException that names the missing resource ID.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidModalHandleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout handle;

  @NonNull
  public final LinearLayout outside;

  private NidModalHandleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout handle, @NonNull LinearLayout outside) {
    this.rootView = rootView;
    this.handle = handle;
    this.outside = outside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidModalHandleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only takes layout parameters
    // from it; attaching happens in the next step, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nid_modal_handle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidModalHandleViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error after the block names the view that
    // failed; if handle is found but outside is not, the message names outside.
    int id;
    missingId: {
      id = R.id.handle;
      RelativeLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.outside;
      LinearLayout outside = ViewBindings.findChildViewById(rootView, id);
      if (outside == null) {
        break missingId;
      }

      return new NidModalHandleViewBinding((ConstraintLayout) rootView, handle, outside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
