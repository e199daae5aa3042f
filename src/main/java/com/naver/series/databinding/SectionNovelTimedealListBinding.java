/*
 * Gives typed access to section_novel_timedeal_list: a ConstraintLayout root with a title
 * TextView, a Button and a RecyclerView. inflate inflates the layout without attaching it, adds it
 * to the parent on request, and passes the root to bind. bind resolves the three ids in order and
 * builds the holder only when all of them are found.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

/**
 * View binding for section_novel_timedeal_list: the time-deal section title, its more button and the horizontal deal list.
 */
public final class SectionNovelTimedealListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timeDealTitle;

  /**
   * Typed as Button, so the view with id btn_more must be a Button. The generic result of
   * findChildViewById is cast on assignment and throws a ClassCastException if the view is not
   * one.
   */
  @NonNull
  public final Button btnMore;

  @NonNull
  public final RecyclerView timeDealRecyclerView;

  private SectionNovelTimedealListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView timeDealTitle, @NonNull Button btnMore, @NonNull RecyclerView timeDealRecyclerView) {
    this.rootView = rootView;
    this.timeDealTitle = timeDealTitle;
    this.btnMore = btnMore;
    this.timeDealRecyclerView = timeDealRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionNovelTimedealListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionNovelTimedealListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching afterwards keeps root as the layout's own top view,
    // which bind needs.
    View root = inflater.inflate(R.layout.section_novel_timedeal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionNovelTimedealListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is searched first. If it is missing, the message names timeDealTitle and neither
      // the button nor the list is looked up.
      id = R.id.timeDealTitle;
      TextView timeDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeDealTitle == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.timeDealRecyclerView;
      RecyclerView timeDealRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeDealRecyclerView == null) {
        break missingId;
      }

      return new SectionNovelTimedealListBinding((ConstraintLayout) rootView, timeDealTitle, btnMore, timeDealRecyclerView);
    }
    // Resources.getResourceName turns the integer id back into its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
