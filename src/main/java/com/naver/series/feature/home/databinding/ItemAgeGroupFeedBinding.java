/*
 * View binding for item_age_group_feed. inflate inflates the layout, attaches it only when asked,
 * and calls bind. bind builds the binding whenever the RecyclerView is found, passing the divider
 * and title views through even when they are null.
 */
package com.naver.series.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.home.R;

public final class ItemAgeGroupFeedBinding implements ViewBinding {
  /**
   * Typed as a plain View, so the root is used without any cast.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final TextView titleText;

  private ItemAgeGroupFeedBinding(@NonNull View rootView, @Nullable View divider,
      @NonNull RecyclerView recyclerView, @Nullable TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgeGroupFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_age_group_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgeGroupFeedBinding bind(@NonNull View rootView) {
    // Only the recycler view is required; the divider and title may be absent.
    int id;
    missingId: {
      // This lookup sets id, but a null result is kept rather than reported. A layout variant
      // without a divider still binds, with divider set to null.
      View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = R.id.recyclerview_item_age_group);
      if (recyclerView == null) {
        // This is the only break, so the error always names recyclerview_item_age_group.
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, id = R.id.textview_title);

      return new ItemAgeGroupFeedBinding(rootView, divider, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
