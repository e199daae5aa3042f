/*
 * Binds the legend list header layout: a title include bound through CommonBridgeTitleBinding and
 * a ComposeView for type selection. bind looks up the title first and then the compose view, and
 * throws a NullPointerException naming the first id it cannot find. There is only the
 * three-argument inflate, so callers always pass a parent and an attach choice.
 */
package com.naver.series.feature.legend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.databinding.CommonBridgeTitleBinding;
import com.naver.series.feature.legend.R;

public final class LegendItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBridgeTitleBinding headerTitle;

  @NonNull
  public final ComposeView typeSelectComposeView;

  private LegendItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBridgeTitleBinding headerTitle,
      @NonNull ComposeView typeSelectComposeView) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.typeSelectComposeView = typeSelectComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the header layout itself and not the
    // parent; the view is attached below only if asked.
    View root = inflater.inflate(R.layout.legend_item_header, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendItemHeaderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id tracks the view being looked up, so the error path below reports the first absent
      // child.
      id = R.id.header_title;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // The title include's own children are bound by CommonBridgeTitleBinding.bind once the
      // include's root is found.
      CommonBridgeTitleBinding binding_headerTitle = CommonBridgeTitleBinding.bind(headerTitle);

      id = R.id.type_select_compose_view;
      ComposeView typeSelectComposeView = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectComposeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new LegendItemHeaderBinding((ConstraintLayout) rootView, binding_headerTitle,
          typeSelectComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
