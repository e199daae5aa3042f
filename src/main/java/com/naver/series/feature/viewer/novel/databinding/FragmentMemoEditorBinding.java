/*
 * Binds the memo editor fragment layout by finding nine children of the ConstraintLayout root in a
 * fixed order and storing them in final public fields. There is no inflate method here, so bind
 * takes a root view the caller has already inflated. It either returns a binding with every field
 * set or throws NullPointerException naming the first id that was not found.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class FragmentMemoEditorBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Group bottomInfoGroup;

  public final TextView dateTime;

  public final View divider;

  public final TextView highlightText;

  public final ImageView memoDelete;

  public final EditText memoEditor;

  public final ConstraintLayout memoEditorLayout;

  public final TextView memoLength;

  public final TextView progressPercentage;

  private FragmentMemoEditorBinding(ConstraintLayout root, Group bottomInfoGroup,
      TextView dateTime, View divider, TextView highlightText, ImageView memoDelete,
      EditText memoEditor, ConstraintLayout memoEditorLayout, TextView memoLength,
      TextView progressPercentage) {
    this.root = root;
    this.bottomInfoGroup = bottomInfoGroup;
    this.dateTime = dateTime;
    this.divider = divider;
    this.highlightText = highlightText;
    this.memoDelete = memoDelete;
    this.memoEditor = memoEditor;
    this.memoEditorLayout = memoEditorLayout;
    this.memoLength = memoLength;
    this.progressPercentage = progressPercentage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The nine checks run in sequence, so a layout lacking both date_time and memo_length reports
   * only date_time, the earlier one.
   */
  public static FragmentMemoEditorBinding bind(View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_info_group;
      // A ConstraintLayout Group is a View subclass, so it is found by id like any other child
      // even though it draws nothing itself.
      Group bottomInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoGroup == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.highlight_text;
      TextView highlightText = ViewBindings.findChildViewById(rootView, id);
      if (highlightText == null) {
        break missingId;
      }

      id = R.id.memo_delete;
      ImageView memoDelete = ViewBindings.findChildViewById(rootView, id);
      if (memoDelete == null) {
        break missingId;
      }

      id = R.id.memo_editor;
      // Typed as EditText. The generic lookup casts on assignment, so a plain TextView under this
      // id throws ClassCastException.
      EditText memoEditor = ViewBindings.findChildViewById(rootView, id);
      if (memoEditor == null) {
        break missingId;
      }

      id = R.id.memo_editor_layout;
      // A second ConstraintLayout nested in the root, found by its own id and separate from the
      // root field.
      ConstraintLayout memoEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoEditorLayout == null) {
        break missingId;
      }

      id = R.id.memo_length;
      TextView memoLength = ViewBindings.findChildViewById(rootView, id);
      if (memoLength == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      // This is the last check, so its absence is reported only when the eight children before it
      // are present.
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      // The root cast comes only after every child check succeeds.
      return new FragmentMemoEditorBinding((ConstraintLayout) rootView, bottomInfoGroup, dateTime,
          divider, highlightText, memoDelete, memoEditor, memoEditorLayout, memoLength,
          progressPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
