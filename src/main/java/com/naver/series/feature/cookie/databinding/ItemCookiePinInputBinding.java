/*
 * Holds typed references for an entry item under a ConstraintLayout root. It contains a title
 * label, an EditText inside an input container, three dot TextViews, three guide TextViews and a
 * submit Button. bind() looks up ten children by id in a fixed order and builds the holder only
 * when every one exists. Otherwise it throws a NullPointerException naming the first id not found.
 * The fields are final, so callers can read the views but cannot swap them.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class ItemCookiePinInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Submit button. Nothing in this class sets a click listener on it.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * dot1 to dot3 are three TextViews, each bound by its own id. A layout with dot_1 but no dot_2
   * fails at dot_2.
   */
  @NonNull
  public final TextView dot1;

  @NonNull
  public final TextView dot2;

  @NonNull
  public final TextView dot3;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextView labelTitle;

  /**
   * The only editable view in the holder. It is found from the root, not through inputContainer,
   * so bind() succeeds whether or not it sits inside that container.
   */
  @NonNull
  public final EditText serialEditText;

  @NonNull
  public final TextView textGuide1;

  @NonNull
  public final TextView textGuide2;

  @NonNull
  public final TextView textGuide3;

  /**
   * Called only from bind(), after every lookup has returned non-null.
   */
  private ItemCookiePinInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView dot1, @NonNull TextView dot2, @NonNull TextView dot3,
      @NonNull ConstraintLayout inputContainer, @NonNull TextView labelTitle,
      @NonNull EditText serialEditText, @NonNull TextView textGuide1, @NonNull TextView textGuide2,
      @NonNull TextView textGuide3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.inputContainer = inputContainer;
    this.labelTitle = labelTitle;
    this.serialEditText = serialEditText;
    this.textGuide1 = textGuide1;
    this.textGuide2 = textGuide2;
    this.textGuide3 = textGuide3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast runs only after all ten lookups succeed.
   */
  @NonNull
  public static ItemCookiePinInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups follow field-name order, starting with btn_submit. That order decides which id is
      // reported when several are missing.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dot_1;
      TextView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      TextView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      TextView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.serial_edit_text;
      EditText serialEditText = ViewBindings.findChildViewById(rootView, id);
      if (serialEditText == null) {
        break missingId;
      }

      id = R.id.text_guide_1;
      TextView textGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (textGuide1 == null) {
        break missingId;
      }

      id = R.id.text_guide_2;
      TextView textGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (textGuide2 == null) {
        break missingId;
      }

      id = R.id.text_guide_3;
      TextView textGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (textGuide3 == null) {
        break missingId;
      }

      return new ItemCookiePinInputBinding((ConstraintLayout) rootView, btnSubmit, dot1, dot2, dot3,
          inputContainer, labelTitle, serialEditText, textGuide1, textGuide2, textGuide3);
    }
    // Example: if serial_edit_text and text_guide_3 are both absent, the block breaks at
    // serial_edit_text, the seventh lookup, so only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
