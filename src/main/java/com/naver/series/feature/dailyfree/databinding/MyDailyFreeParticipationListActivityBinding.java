/*
 * Gives typed access to the views of the my_daily_free_participation_list_activity layout: a
 * ConstraintLayout root with an AppBarLayout, a Toolbar and a nested ConstraintLayout. Both
 * inflate overloads end in bind, which resolves the three children in order before the private
 * constructor stores them. The one-argument inflate builds the tree with no parent, for a caller
 * that installs the root itself.
 */
package com.naver.series.feature.dailyfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.feature.dailyfree.R;

public final class MyDailyFreeParticipationListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as ConstraintLayout, so any child placed under it has to use ConstraintLayout layout
   * params.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private MyDailyFreeParticipationListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout fragmentContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload delegates with a null parent and no attaching. The root's layout_ attributes
   * therefore get no parent LayoutParams at inflation time.
   */
  @NonNull
  public static MyDailyFreeParticipationListActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDailyFreeParticipationListActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives this layout's root; the flag is honoured separately
    // below.
    View root = inflater.inflate(R.layout.my_daily_free_participation_list_activity, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDailyFreeParticipationListActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The first child not found stops the lookups with its id kept for the message below.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new MyDailyFreeParticipationListActivityBinding((ConstraintLayout) rootView,
          appBarLayout, fragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
