/*
 * Inflates or binds the tutorial dialog layout and exposes its OK button, its image and its
 * rounded container. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, and then hands the root to bind. bind looks up each child in turn and throws, naming
 * the id, at the first one not found.
 */
package com.naver.series.feature.locker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.locker.R;

public final class LockerTutorialDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundConstraintLayout roundConstraintLayout;

  private LockerTutorialDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnOk, @NonNull ImageView imageView,
      @NonNull RoundConstraintLayout roundConstraintLayout) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imageView = imageView;
    this.roundConstraintLayout = roundConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockerTutorialDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned root is the layout itself and not the parent;
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.locker_tutorial_dialog_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockerTutorialDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id on the view being sought and jumps past the return to the error
    // below.
    missingId: {
      id = R.id.btn_ok;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.round_constraint_layout;
      RoundConstraintLayout roundConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundConstraintLayout == null) {
        break missingId;
      }

      // Casts the root unchecked, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after all three children have been found.
      return new LockerTutorialDialogFragmentBinding((ConstraintLayout) rootView, btnOk, imageView,
          roundConstraintLayout);
    }
    // The message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
