/*
 * Binds the event banner layout, whose root is a SwipeRefreshLayout, to typed fields. inflate
 * creates the view tree and passes it to bind. bind looks up each required child by id, wraps the
 * empty-contents and network-error includes in their own bindings, and builds the object. A
 * missing child aborts bind with a NullPointerException that names the first id not found.
 */
package com.naver.series.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.DisallowInterceptView;
import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding;
import com.naver.series.core.ui.databinding.DefaultEmptyContentsBinding;
import com.naver.series.event.R;

public final class FragmentEventBannerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DefaultEmptyContentsBinding emptyContents;

  @NonNull
  public final DisallowInterceptView filterBar;

  @NonNull
  public final RecyclerView genreFilterList;

  @NonNull
  public final CoverNetworkErrorBinding networkErrorCover;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView: bind passes the cast root for both fields.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentEventBannerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull DefaultEmptyContentsBinding emptyContents, @NonNull DisallowInterceptView filterBar,
      @NonNull RecyclerView genreFilterList, @NonNull CoverNetworkErrorBinding networkErrorCover,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyContents = emptyContents;
    this.filterBar = filterBar;
    this.genreFilterList = genreFilterList;
    this.networkErrorCover = networkErrorCover;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout
    // parameters without adding the view. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_event_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order empty_contents, filter_bar, genre_filter_list, network_error_cover,
    // recycler_view, and any null breaks out of this block. For example, if only genre_filter_list
    // is absent, the first two lookups succeed and the exception names genre_filter_list.
    missingId: {
      id = R.id.empty_contents;
      View emptyContents = ViewBindings.findChildViewById(rootView, id);
      if (emptyContents == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw on its own, before
      // the later lookups run.
      DefaultEmptyContentsBinding binding_emptyContents = DefaultEmptyContentsBinding.bind(emptyContents);

      id = R.id.filter_bar;
      DisallowInterceptView filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.genre_filter_list;
      RecyclerView genreFilterList = ViewBindings.findChildViewById(rootView, id);
      if (genreFilterList == null) {
        break missingId;
      }

      id = R.id.network_error_cover;
      View networkErrorCover = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorCover == null) {
        break missingId;
      }
      CoverNetworkErrorBinding binding_networkErrorCover = CoverNetworkErrorBinding.bind(networkErrorCover);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a SwipeRefreshLayout; any other root type fails here with a
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentEventBannerBinding((SwipeRefreshLayout) rootView, binding_emptyContents,
          filterBar, genreFilterList, binding_networkErrorCover, recyclerView, swipeRefreshLayout);
    }
    // Reached only through a break. The local shares its name with the label, which Java allows
    // because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
