/*
 * Binds section_recent_read_contents_list: a FrameLayout root with an inner ConstraintLayout, a
 * more label, a RecyclerView, a FrameLayout container and an included view wrapped in its own
 * LayoutRecentReadSyncGuideBinding. bind looks up the five ids in order and stops at the first
 * missing one with a NullPointerException that names it. For the included view it calls the nested
 * bind before constructing this holder.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

/**
 * View binding for section_recent_read_contents_list: the recent-read works row with its sync guide tooltip.
 */
public final class SectionRecentReadContentsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSectionRecentReadContentsList;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept apart from the tooltip binding, so both the container and the included view can be
   * reached directly.
   */
  @NonNull
  public final FrameLayout layoutRecentReadSyncGuide;

  /**
   * A nested binding rather than a view. Its contents come from
   * LayoutRecentReadSyncGuideBinding.bind, called on the view found with id
   * tooltip_recent_read_sync_guide.
   */
  @NonNull
  public final LayoutRecentReadSyncGuideBinding tooltipRecentReadSyncGuide;

  private SectionRecentReadContentsListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layoutSectionRecentReadContentsList, @NonNull TextView more, @NonNull RecyclerView recyclerView, @NonNull FrameLayout layoutRecentReadSyncGuide, @NonNull LayoutRecentReadSyncGuideBinding tooltipRecentReadSyncGuide) {
    this.rootView = rootView;
    this.layoutSectionRecentReadContentsList = layoutSectionRecentReadContentsList;
    this.more = more;
    this.recyclerView = recyclerView;
    this.layoutRecentReadSyncGuide = layoutRecentReadSyncGuide;
    this.tooltipRecentReadSyncGuide = tooltipRecentReadSyncGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRecentReadContentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRecentReadContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is this layout's FrameLayout
    // root and not the parent.
    View root = inflater.inflate(R.layout.section_recent_read_contents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRecentReadContentsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both the inner layout and the list are
      // missing, only layout_section_recent_read_contents_list is named.
      id = R.id.layout_section_recent_read_contents_list;
      ConstraintLayout layoutSectionRecentReadContentsList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionRecentReadContentsList == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_recent_read_sync_guide;
      FrameLayout layoutRecentReadSyncGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentReadSyncGuide == null) {
        break missingId;
      }

      id = R.id.tooltip_recent_read_sync_guide;
      // Fetched as a plain View because this step only checks that it exists; the nested bind
      // resolves its typed contents.
      View tooltipRecentReadSyncGuide = ViewBindings.findChildViewById(rootView, id);
      if (tooltipRecentReadSyncGuide == null) {
        break missingId;
      }
      // A failure inside the nested bind does not go through the missing-id message below, because
      // it happens outside the break path.
      LayoutRecentReadSyncGuideBinding binding_tooltipRecentReadSyncGuide = LayoutRecentReadSyncGuideBinding.bind(tooltipRecentReadSyncGuide);

      return new SectionRecentReadContentsListBinding((FrameLayout) rootView, layoutSectionRecentReadContentsList, more, recyclerView, layoutRecentReadSyncGuide, binding_tooltipRecentReadSyncGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
