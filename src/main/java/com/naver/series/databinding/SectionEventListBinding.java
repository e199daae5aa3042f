/*
 * Builds a typed holder for the section_event_list layout: a LinearLayout root, a title text, a
 * more text and a RecyclerView. Inflation always goes through the three-argument inflate, which
 * ends in bind. bind resolves the children in the order title, more, list and throws if one is
 * missing.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

/**
 * View binding for section_event_list: a titled, horizontally scrolled list of event banners with a more button.
 */
public final class SectionEventListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView eventRecyclerView;

  private SectionEventListBinding(@NonNull LinearLayout rootView, @NonNull TextView sectionTitle, @NonNull TextView more, @NonNull RecyclerView eventRecyclerView) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.more = more;
    this.eventRecyclerView = eventRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionEventListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no parent
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_event_list, parent, false);
    // addView runs before bind, so if a child is missing, the exception is thrown after the root
    // has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionEventListBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so the error path below can report which lookup
    // failed, for example R.id.more when section_title was found but more was not.
    missingId: {
      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.event_recycler_view;
      RecyclerView eventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerView == null) {
        break missingId;
      }

      return new SectionEventListBinding((LinearLayout) rootView, sectionTitle, more, eventRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
