/*
 * Binds the views of the settings reset layout: bind looks up the reset button under a given root
 * and wraps the root and the button in one holder, throwing if the button is absent.
 */
package com.naver.series.feature.viewer.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.common.R;

public final class LayoutViewerSettingsResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resetButton;

  private LayoutViewerSettingsResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewerSettingsResetBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path; reaching the return
    // inside it means every required view was found.
    missingId: {
      id = R.id.btn_reset;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails with ClassCastException.
      return new LayoutViewerSettingsResetBinding((ConstraintLayout) rootView, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
