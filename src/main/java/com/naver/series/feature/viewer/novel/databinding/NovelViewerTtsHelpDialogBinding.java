/*
 * Holds typed references to the TTS help dialog layout, whose root is a RoundConstraintLayout:
 * cancel and confirm labels, two dividers, three message labels and a title. inflate creates the
 * layout and passes it to bind. bind finds the eight children by id in order and builds the
 * binding only when all exist; the first missing id ends bind with a NullPointerException naming
 * it.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.feature.viewer.novel.R;

/**
 * Immutable: each field is final and assigned once by the private constructor.
 */
public final class NovelViewerTtsHelpDialogBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, so getRoot returns that class and bind requires the root to be
   * one.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View dividerBetweenButtons;

  @NonNull
  public final View dividerButtonTop;

  @NonNull
  public final TextView message1Text;

  @NonNull
  public final TextView message2Text;

  @NonNull
  public final TextView message3Text;

  @NonNull
  public final TextView titleText;

  private NovelViewerTtsHelpDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull View dividerBetweenButtons, @NonNull View dividerButtonTop,
      @NonNull TextView message1Text, @NonNull TextView message2Text,
      @NonNull TextView message3Text, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dividerBetweenButtons = dividerBetweenButtons;
    this.dividerButtonTop = dividerButtonTop;
    this.message1Text = message1Text;
    this.message2Text = message2Text;
    this.message3Text = message3Text;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and attaches with addView only when asked, so attachToParent true
   * needs a non-null parent; bind then checks the tree.
   */
  @NonNull
  public static NovelViewerTtsHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novel_viewer_tts_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelViewerTtsHelpDialogBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The ids cancel, confirm and title are also used by other bindings in this package; each
    // search only looks below this rootView, so they do not clash.
    missingId: {
      id = R.id.cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider_between_buttons;
      View dividerBetweenButtons = ViewBindings.findChildViewById(rootView, id);
      if (dividerBetweenButtons == null) {
        break missingId;
      }

      id = R.id.divider_button_top;
      View dividerButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerButtonTop == null) {
        break missingId;
      }

      id = R.id.message_1;
      TextView message1Text = ViewBindings.findChildViewById(rootView, id);
      if (message1Text == null) {
        break missingId;
      }

      id = R.id.message_2;
      TextView message2Text = ViewBindings.findChildViewById(rootView, id);
      if (message2Text == null) {
        break missingId;
      }

      id = R.id.message_3;
      TextView message3Text = ViewBindings.findChildViewById(rootView, id);
      if (message3Text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs only after all eight searches succeed; a root of another class throws
      // ClassCastException here.
      return new NovelViewerTtsHelpDialogBinding((RoundConstraintLayout) rootView, cancelButton,
          confirmButton, dividerBetweenButtons, dividerButtonTop, message1Text, message2Text,
          message3Text, titleText);
    }
    // id still holds the failing id because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
