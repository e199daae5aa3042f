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

import com.naver.series.R;
import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;

/**
 * View binding for activity_home. It includes CoverNetworkErrorBinding as a nested binding for the
 * network error layout.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 fragmentPager;

  @NonNull
  public final CoverNetworkErrorBinding layoutNetworkError;

  @NonNull
  public final PaddingScalableTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 fragmentPager, @NonNull CoverNetworkErrorBinding layoutNetworkError,
      @NonNull PaddingScalableTabLayout tabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fragmentPager = fragmentPager;
    this.layoutNetworkError = layoutNetworkError;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the inflated root rather than parent, so bind() receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_pager;
      ViewPager2 fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      id = R.id.layout_network_error;
      // Looked up as a plain View because it is the root of an included layout. Its children are
      // bound by CoverNetworkErrorBinding.
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      // The nested binding is built before the tabs and toolbar are looked up, so its own bind
      // runs even if a later view turns out to be missing.
      CoverNetworkErrorBinding binding_layoutNetworkError = CoverNetworkErrorBinding.bind(layoutNetworkError);

      id = R.id.tabs;
      PaddingScalableTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, fragmentPager,
          binding_layoutNetworkError, tabs, toolbar);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
