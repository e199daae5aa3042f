package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.naver.series.R;

/**
 * View binding for activity_benefit_list. It holds the root plus the four child views that bind()
 * requires.
 */
public final class ActivityBenefitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout benefitTabLayout;

  @NonNull
  public final ViewPager2 benefitViewPager;

  @NonNull
  public final ConstraintLayout layoutBenefitList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBenefitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout benefitTabLayout, @NonNull ViewPager2 benefitViewPager,
      @NonNull ConstraintLayout layoutBenefitList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.benefitTabLayout = benefitTabLayout;
    this.benefitViewPager = benefitViewPager;
    this.layoutBenefitList = layoutBenefitList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself rather than parent. The parent
    // still supplies layout params, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_benefit_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so only the first missing view is reported.
      id = R.id.benefit_tablayout;
      TabLayout benefitTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitTabLayout == null) {
        break missingId;
      }

      id = R.id.benefit_viewpager;
      ViewPager2 benefitViewPager = ViewBindings.findChildViewById(rootView, id);
      if (benefitViewPager == null) {
        break missingId;
      }

      id = R.id.layout_benefit_list;
      ConstraintLayout layoutBenefitList = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefitList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityBenefitListBinding((ConstraintLayout) rootView, benefitTabLayout,
          benefitViewPager, layoutBenefitList, toolbar);
    }
    // The numeric id is turned into its resource name so the message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
