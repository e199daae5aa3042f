/*
 * Gives typed access to the brightness section of the viewer settings: a label, an auto-brightness
 * CheckBox and a SeekBar inside a ConstraintLayout root. bind finds the three children in order
 * and throws a NullPointerException naming the first missing ID. LayoutNovelViewerSettingsBinding
 * calls it with the root of its layout_viewer_brightness include.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutNovelViewerSettingsBrightnessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final CheckBox autoBrightnessCheckBox;

  @NonNull
  public final SeekBar brightnessSeekBar;

  private LayoutNovelViewerSettingsBrightnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brightnessText, @NonNull CheckBox autoBrightnessCheckBox,
      @NonNull SeekBar brightnessSeekBar) {
    this.rootView = rootView;
    this.brightnessText = brightnessText;
    this.autoBrightnessCheckBox = autoBrightnessCheckBox;
    this.brightnessSeekBar = brightnessSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelViewerSettingsBrightnessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_brightness;
      TextView brightnessText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      // Field names are reordered against the IDs: viewer_brightness_auto becomes
      // autoBrightnessCheckBox and viewer_brightness_seekbar becomes brightnessSeekBar.
      id = R.id.viewer_brightness_auto;
      CheckBox autoBrightnessCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (autoBrightnessCheckBox == null) {
        break missingId;
      }

      id = R.id.viewer_brightness_seekbar;
      SeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a missing child is reported
      // before any ClassCastException from a wrong root type.
      return new LayoutNovelViewerSettingsBrightnessBinding((ConstraintLayout) rootView,
          brightnessText, autoBrightnessCheckBox, brightnessSeekBar);
    }
    // The message carries the full resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
