/*
 * Turns the section_curation_list layout into an object that holds its root and four required
 * child views. Both inflate overloads inflate the layout without attaching it, add the root to the
 * parent on request, and pass it to bind. bind looks up each child by id and throws as soon as one
 * is missing, so a built instance never holds a null view.
 */
package com.naver.series.databinding;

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

import com.naver.series.R;

/**
 * View binding for section_curation_list: a curated horizontal list over a coloured background.
 */
public final class SectionCurationListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives to that class, so a root of
   * any other class fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView buttonMore;

  @NonNull
  public final RecyclerView recyclerviewCurationList;

  private SectionCurationListBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView, @NonNull TextView titleTextView, @NonNull TextView buttonMore, @NonNull RecyclerView recyclerviewCurationList) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.titleTextView = titleTextView;
    this.buttonMore = buttonMore;
    this.recyclerviewCurationList = recyclerviewCurationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionCurationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionCurationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, which lets the parent supply layout params. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.section_curation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionCurationListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the search, so a break leaves id naming the first view
    // not found and skips the later searches. For example, if background_view exists but
    // title_text_view does not, the button and the list are never searched.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.button_more;
      TextView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.recyclerview_curation_list;
      RecyclerView recyclerviewCurationList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCurationList == null) {
        break missingId;
      }

      return new SectionCurationListBinding((ConstraintLayout) rootView, backgroundView, titleTextView, buttonMore, recyclerviewCurationList);
    }
    // getResourceName turns the integer id back into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
