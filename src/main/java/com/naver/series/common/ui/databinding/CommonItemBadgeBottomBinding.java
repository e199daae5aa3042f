/*
 * Wraps a badge layout whose root is a FrameLayout holding one free-volume text. bind finds that
 * text under the root and returns both in a holder with final fields.
 */
package com.naver.series.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class CommonItemBadgeBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView freeVolumeText;

  private CommonItemBadgeBottomBinding(@NonNull FrameLayout rootView,
      @NonNull TextView freeVolumeText) {
    this.rootView = rootView;
    this.freeVolumeText = freeVolumeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemBadgeBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its id.
    int id;
    // There is only one lookup, so a failure always names text_free_volume.
    missingId: {
      id = R.id.text_free_volume;
      TextView freeVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (freeVolumeText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, matching the type getRoot returns; another
      // root type throws ClassCastException.
      return new CommonItemBadgeBottomBinding((FrameLayout) rootView, freeVolumeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
