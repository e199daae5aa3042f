/*
 * Gives typed access to a single scrollable container child. inflate builds
 * recommend_airs_crm_list and passes it to bind. bind looks up compose_view and throws with its
 * resource name if it is absent; otherwise it wraps it together with the root cast to
 * ConstraintLayout.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.compose.component.SeriesNestedScrollableLayout;
import com.naver.series.feature.home.R;

public final class RecommendAirsCrmListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the field name, the type is SeriesNestedScrollableLayout, not ComposeView. It is
   * looked up by R.id.compose_view.
   */
  @NonNull
  public final SeriesNestedScrollableLayout composeView;

  private RecommendAirsCrmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeriesNestedScrollableLayout composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the view is added to it by hand
   * after inflating unattached.
   */
  @NonNull
  public static RecommendAirsCrmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_airs_crm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAirsCrmListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_view;
      SeriesNestedScrollableLayout composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // This is reached only when the single lookup succeeded. The cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new RecommendAirsCrmListBinding((ConstraintLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
