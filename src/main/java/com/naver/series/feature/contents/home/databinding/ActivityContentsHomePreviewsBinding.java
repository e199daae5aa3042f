/*
 * Inflates the previews screen layout and binds its single required ViewPager, found by the ID
 * view_pager. Both inflate overloads go through bind. If that view is absent, bind throws a
 * NullPointerException naming the ID. The root must be a ConstraintLayout, because bind casts it.
 */
package com.naver.series.feature.contents.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.naver.series.feature.contents.home.R;

public final class ActivityContentsHomePreviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ViewPager viewPager;

  private ActivityContentsHomePreviewsBinding(@NonNull ConstraintLayout root,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityContentsHomePreviewsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsHomePreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. parent is used
    // only for layout params, and addView does the attaching. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_contents_home_previews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentsHomePreviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityContentsHomePreviewsBinding((ConstraintLayout) rootView, viewPager);
    }
    // The id variable still holds view_pager, the only ID looked up, so the message always names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
