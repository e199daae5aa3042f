/*
 * Binds the legend activity layout to typed fields: inflate loads the layout, and bind finds each
 * required child by id. bind checks the children in a fixed order and stops at the first one that
 * is not found, throwing a NullPointerException that names that id's resource. The network-error
 * include is bound through its own CoverNetworkErrorBinding, and getRoot returns the root cast to
 * CoordinatorLayout.
 */
package com.naver.series.feature.legend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding;
import com.naver.series.feature.legend.R;

public final class LegendActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout floatingButton;

  @NonNull
  public final CoverNetworkErrorBinding layoutNetworkError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textviewFloatingButtonDescription;

  @NonNull
  public final TextView textviewFloatingButtonServiceType;

  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final TextView toolbarTitle;

  private LegendActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout floatingButton, @NonNull CoverNetworkErrorBinding layoutNetworkError,
      @NonNull RecyclerView recyclerView, @NonNull TextView textviewFloatingButtonDescription,
      @NonNull TextView textviewFloatingButtonServiceType, @NonNull Toolbar toolbarHome,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.layoutNetworkError = layoutNetworkError;
    this.recyclerView = recyclerView;
    this.textviewFloatingButtonDescription = textviewFloatingButtonDescription;
    this.textviewFloatingButtonServiceType = textviewFloatingButtonServiceType;
    this.toolbarHome = toolbarHome;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view below. This way inflate returns the
    // layout's own root, not the parent, and bind() receives that root.
    View root = inflater.inflate(R.layout.legend_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegendActivityBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds the id that was not found. For
      // example, if the recycler view is absent, the exception names the resource of
      // R.id.recyclerview.
      id = R.id.floating_button;
      ConstraintLayout floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.layout_network_error;
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      // The include is bound only after its root view is found; binding the include's own children
      // is left to CoverNetworkErrorBinding.bind.
      CoverNetworkErrorBinding binding_layoutNetworkError = CoverNetworkErrorBinding.bind(layoutNetworkError);

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textview_floating_button_description;
      TextView textviewFloatingButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFloatingButtonDescription == null) {
        break missingId;
      }

      id = R.id.textview_floating_button_service_type;
      TextView textviewFloatingButtonServiceType = ViewBindings.findChildViewById(rootView, id);
      if (textviewFloatingButtonServiceType == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // a ClassCastException here.
      return new LegendActivityBinding((CoordinatorLayout) rootView, floatingButton,
          binding_layoutNetworkError, recyclerView, textviewFloatingButtonDescription,
          textviewFloatingButtonServiceType, toolbarHome, toolbarTitle);
    }
    // getResourceName returns the full package:type/entry form, such as a name ending in
    // id/toolbar_title, and this name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
