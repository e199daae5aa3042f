/*
 * Binds the brightness and night-mode panel: a blue-light filter checkbox, a brightness label, an
 * auto-brightness checkbox and a brightness seek bar. Only bind is offered, so the panel must come
 * from a hierarchy that is already inflated. The four children are checked in a fixed order, and
 * the first missing one throws with its resource name, so a returned binding has all four fields
 * set.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;

public final class LayoutComicViewerBrightnessNightModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox blueLightFilter;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final CheckBox brightnessAutoCheckBox;

  @NonNull
  public final SeekBar viewerBrightnessSeekbar;

  /**
   * Private; bind is the only caller, and it calls this only after all four lookups succeed.
   */
  private LayoutComicViewerBrightnessNightModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox blueLightFilter, @NonNull TextView brightnessText,
      @NonNull CheckBox brightnessAutoCheckBox, @NonNull SeekBar viewerBrightnessSeekbar) {
    this.rootView = rootView;
    this.blueLightFilter = blueLightFilter;
    this.brightnessText = brightnessText;
    this.brightnessAutoCheckBox = brightnessAutoCheckBox;
    this.viewerBrightnessSeekbar = viewerBrightnessSeekbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComicViewerBrightnessNightModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.blue_light_filter;
      CheckBox blueLightFilter = ViewBindings.findChildViewById(rootView, id);
      if (blueLightFilter == null) {
        break missingId;
      }

      // brightnessText is bound from the id text_brightness; the field and id names use opposite
      // word order.
      id = R.id.text_brightness;
      TextView brightnessText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      // brightnessAutoCheckBox comes from the id viewer_brightness_auto. Searching the layout for
      // the field name will not find it.
      id = R.id.viewer_brightness_auto;
      CheckBox brightnessAutoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (brightnessAutoCheckBox == null) {
        break missingId;
      }

      id = R.id.viewer_brightness_seekbar;
      SeekBar viewerBrightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (viewerBrightnessSeekbar == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException after the
      // children were found.
      return new LayoutComicViewerBrightnessNightModeBinding((ConstraintLayout) rootView,
          blueLightFilter, brightnessText, brightnessAutoCheckBox, viewerBrightnessSeekbar);
    }
    // Resolves the last assigned id to its resource name, so the message names the first child
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
