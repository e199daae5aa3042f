/*
 * Builds a typed holder for the common_list_and_header_fragment layout. inflate creates the view
 * tree and hands it to bind, which looks up a scroll-top button, a content container and a
 * RecyclerView, then three included sub-layouts. bind wraps each include with that layout's own
 * binding, so the header, the empty-state cover and the network-error cover come back as nested
 * bindings rather than plain views. Once built, the object only stores references and never
 * creates or changes views.
 */
package com.naver.series.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.R;

/**
 * The constructor is private, so instances come only from bind, and every field is set from a
 * lookup that succeeded.
 */
public final class CommonListAndHeaderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnScrollTop;

  @NonNull
  public final ConstraintLayout contentsContainer;

  @NonNull
  public final RecyclerView contentsRecyclerView;

  /**
   * Wraps the header_options include; that include's own bind has already checked its children.
   */
  @NonNull
  public final SectionFilterHeaderBinding headerOptions;

  @NonNull
  public final DefaultEmptyContentsBinding layoutEmptyContents;

  @NonNull
  public final CoverNetworkErrorBinding layoutNetworkError;

  private CommonListAndHeaderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnScrollTop, @NonNull ConstraintLayout contentsContainer,
      @NonNull RecyclerView contentsRecyclerView, @NonNull SectionFilterHeaderBinding headerOptions,
      @NonNull DefaultEmptyContentsBinding layoutEmptyContents,
      @NonNull CoverNetworkErrorBinding layoutNetworkError) {
    this.rootView = rootView;
    this.btnScrollTop = btnScrollTop;
    this.contentsContainer = contentsContainer;
    this.contentsRecyclerView = contentsRecyclerView;
    this.headerOptions = headerOptions;
    this.layoutEmptyContents = layoutEmptyContents;
    this.layoutNetworkError = layoutNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListAndHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false keeps
    // the inflater from attaching it. Attaching, if asked for, happens through addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_list_and_header_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListAndHeaderFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing resource id, so
    // only the first missing view in lookup order is reported.
    missingId: {
      id = R.id.btn_scroll_top;
      ImageButton btnScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollTop == null) {
        break missingId;
      }

      id = R.id.contentsContainer;
      ConstraintLayout contentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentsContainer == null) {
        break missingId;
      }

      id = R.id.contentsRecyclerView;
      RecyclerView contentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_options;
      View headerOptions = ViewBindings.findChildViewById(rootView, id);
      if (headerOptions == null) {
        break missingId;
      }
      // If the include exists but lacks one of its own children, the nested bind throws its own
      // missing-view exception instead of the one below.
      SectionFilterHeaderBinding binding_headerOptions = SectionFilterHeaderBinding.bind(headerOptions);

      id = R.id.layout_empty_contents;
      View layoutEmptyContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyContents == null) {
        break missingId;
      }
      DefaultEmptyContentsBinding binding_layoutEmptyContents = DefaultEmptyContentsBinding.bind(layoutEmptyContents);

      id = R.id.layout_network_error;
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      CoverNetworkErrorBinding binding_layoutNetworkError = CoverNetworkErrorBinding.bind(layoutNetworkError);

      // The root cast expects the layout's top element to be a ConstraintLayout; any other root
      // type raises ClassCastException.
      return new CommonListAndHeaderFragmentBinding((ConstraintLayout) rootView, btnScrollTop,
          contentsContainer, contentsRecyclerView, binding_headerOptions,
          binding_layoutEmptyContents, binding_layoutNetworkError);
    }
    // Example: if contentsRecyclerView is absent, id equals R.id.contentsRecyclerView here, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
