/*
 * Binds the story_tab_item_fragment layout, whose ConstraintLayout root holds a contents
 * container, a RecyclerView, and a FrameLayout button with a TextView label. Both inflate
 * overloads end in bind, which resolves the four children in a fixed order and builds the binding
 * only when all are found. The first absent id becomes the message of a NullPointerException.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

/**
 * View binding for story_tab_item_fragment: the story tab sections and the main contents button under them.
 */
public final class StoryTabItemFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentsContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout btnMain;

  @NonNull
  public final TextView textviewButtonName;

  /**
   * Only bind calls this, after all four lookups returned non-null views, so each field is set
   * once and is never null.
   */
  private StoryTabItemFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentsContainer, @NonNull RecyclerView recyclerview, @NonNull FrameLayout btnMain, @NonNull TextView textviewButtonName) {
    this.rootView = rootView;
    this.contentsContainer = contentsContainer;
    this.recyclerview = recyclerview;
    this.btnMain = btnMain;
    this.textviewButtonName = textviewButtonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryTabItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryTabItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_tab_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryTabItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order contents_container, recyclerview, btn_main, textview_button_name;
    // if the first two exist but btn_main does not, id stays R.id.btn_main and the exception names
    // it even when the label is also absent.
    missingId: {
      id = R.id.contents_container;
      ConstraintLayout contentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentsContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.btn_main;
      FrameLayout btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.textview_button_name;
      TextView textviewButtonName = ViewBindings.findChildViewById(rootView, id);
      if (textviewButtonName == null) {
        break missingId;
      }

      return new StoryTabItemFragmentBinding((ConstraintLayout) rootView, contentsContainer, recyclerview, btnMain, textviewButtonName);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
