/*
 * Holds typed references to a single-choice picker dialog: a title, a RecyclerView of options, a
 * divider, and cancel and confirm text buttons. Callers inflate the layout or bind an existing
 * root. bind resolves all five children by ID and either builds the holder or throws for the first
 * child it cannot find. The binding sets no adapter or listeners, so wiring the picker and the
 * buttons is left to the code that holds it.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class NovelViewerSettingsSinglePickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View dividerButtonTop;

  /**
   * Only the view is bound here; an adapter and a layout manager must be supplied elsewhere before
   * items appear.
   */
  @NonNull
  public final RecyclerView picker;

  @NonNull
  public final TextView title;

  private NovelViewerSettingsSinglePickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull View dividerButtonTop,
      @NonNull RecyclerView picker, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dividerButtonTop = dividerButtonTop;
    this.picker = picker;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovelViewerSettingsSinglePickerDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelViewerSettingsSinglePickerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the dialog root, not the parent, is passed to bind. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.novel_viewer_settings_single_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelViewerSettingsSinglePickerDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks here, leaving id on the child that was not found. Checks run cancel,
    // confirm, divider_button_top, picker, title, so if picker and title are both absent, the
    // message names picker.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.divider_button_top;
      View dividerButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerButtonTop == null) {
        break missingId;
      }

      id = R.id.picker;
      RecyclerView picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five children exist. The cast expects a ConstraintLayout root and
      // throws ClassCastException for any other root type.
      return new NovelViewerSettingsSinglePickerDialogBinding((ConstraintLayout) rootView, cancel,
          confirm, dividerButtonTop, picker, title);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
