package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.naver.series.R;

/**
 * View binding for activity_contents_introduction. It requires a pager, tabs, a title and a
 * toolbar under a CoordinatorLayout root.
 */
public final class ActivityContentsIntroductionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager introFragmentPager;

  @NonNull
  public final TabLayout introTabs;

  @NonNull
  public final TextView introToolbarTitle;

  @NonNull
  public final Toolbar toolbarContentsDetail;

  private ActivityContentsIntroductionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager introFragmentPager, @NonNull TabLayout introTabs,
      @NonNull TextView introToolbarTitle, @NonNull Toolbar toolbarContentsDetail) {
    this.rootView = rootView;
    this.introFragmentPager = introFragmentPager;
    this.introTabs = introTabs;
    this.introToolbarTitle = introToolbarTitle;
    this.toolbarContentsDetail = toolbarContentsDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentsIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the inflated root rather than parent, so bind() receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_contents_introduction, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentsIntroductionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so the first missing view is the one named in the exception.
      id = R.id.introFragmentPager;
      ViewPager introFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (introFragmentPager == null) {
        break missingId;
      }

      id = R.id.introTabs;
      TabLayout introTabs = ViewBindings.findChildViewById(rootView, id);
      if (introTabs == null) {
        break missingId;
      }

      // The field introToolbarTitle maps to id textview_intro_toolbar_title. That id is what the
      // lookup and error message use.
      id = R.id.textview_intro_toolbar_title;
      TextView introToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (introToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_contents_detail;
      Toolbar toolbarContentsDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentsDetail == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityContentsIntroductionBinding((CoordinatorLayout) rootView,
          introFragmentPager, introTabs, introToolbarTitle, toolbarContentsDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
