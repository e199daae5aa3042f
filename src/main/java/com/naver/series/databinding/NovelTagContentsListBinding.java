/*
 * Builds a view binding for the novel_tag_contents_list layout by inflating it and looking up
 * seven required children. These are two included layouts wrapped in their own bindings, a
 * container, two RecyclerViews, a toolbar and its title. Both inflate overloads end in bind, which
 * fills each field in order. It throws a NullPointerException naming the first id not found, so an
 * instance is only built when every view exists.
 */
package com.naver.series.databinding;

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

import com.naver.series.R;
import com.naver.series.core.ui.databinding.DefaultEmptyContentsBinding;
import com.naver.series.core.ui.databinding.SectionFilterHeaderBinding;

public final class NovelTagContentsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout mRootView;

  @NonNull
  public final DefaultEmptyContentsBinding layoutEmptyContents;

  @NonNull
  public final SectionFilterHeaderBinding listOption;

  @NonNull
  public final ConstraintLayout novelListContainer;

  @NonNull
  public final RecyclerView novelListRecyclerView;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private NovelTagContentsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DefaultEmptyContentsBinding layoutEmptyContents,
      @NonNull SectionFilterHeaderBinding listOption,
      @NonNull ConstraintLayout novelListContainer, @NonNull RecyclerView novelListRecyclerView,
      @NonNull RecyclerView tagList, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.mRootView = rootView;
    this.layoutEmptyContents = layoutEmptyContents;
    this.listOption = listOption;
    this.novelListContainer = novelListContainer;
    this.novelListRecyclerView = novelListRecyclerView;
    this.tagList = tagList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return mRootView;
  }

  @NonNull
  public static NovelTagContentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is inflated without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovelTagContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.novel_tag_contents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside the labeled block. Each step records its id before
   * searching, so a break leaves id pointing at the view that was not found.
   */
  @NonNull
  public static NovelTagContentsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty_contents;
      // findChildViewById returns null when no view under rootView has this id, which routes to
      // the error path.
      View layoutEmptyContents = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyContents == null) {
        break missingId;
      }
      // Included layouts are found as plain views and wrapped by their own binding's bind, which
      // may itself throw if that layout lacks its required children.
      DefaultEmptyContentsBinding binding_layoutEmptyContents = DefaultEmptyContentsBinding.bind(layoutEmptyContents);

      id = R.id.list_option;
      View listOption = ViewBindings.findChildViewById(rootView, id);
      if (listOption == null) {
        break missingId;
      }
      SectionFilterHeaderBinding binding_listOption = SectionFilterHeaderBinding.bind(listOption);

      id = R.id.novelListContainer;
      ConstraintLayout novelListContainer = ViewBindings.findChildViewById(rootView, id);
      if (novelListContainer == null) {
        break missingId;
      }

      id = R.id.novelListRecyclerView;
      RecyclerView novelListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (novelListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout; any other root type fails this cast with
      // ClassCastException.
      return new NovelTagContentsListBinding((CoordinatorLayout) rootView, binding_layoutEmptyContents,
          binding_listOption, novelListContainer, novelListRecyclerView, tagList, toolbar,
          toolbarTitle);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name for the message; for example, an absent tag list reports the tag_list id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
