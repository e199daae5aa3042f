/*
 * Holds the seven child views of a ticket row: a background view, a count and a progress bar for
 * comics, the same pair for novels, and two text views for remaining time. inflate creates the row
 * from its layout resource and passes the root to bind. bind resolves each child by id in a fixed
 * order and returns a binding only when all are present; otherwise it throws naming the first
 * missing id. After a successful bind every field is final and non-null for the binding's
 * lifetime.
 */
package com.naver.series.feature.freebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.HighlightTextView;
import com.naver.series.feature.freebox.R;

public final class ItemHourlyFreeTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  /**
   * The comic and novel counts use HighlightTextView while their progress values use plain
   * ProgressBars, so the row carries two parallel count and progress pairs.
   */
  @NonNull
  public final HighlightTextView comicTicketCount;

  @NonNull
  public final ProgressBar comicTicketsProgress;

  @NonNull
  public final HighlightTextView novelTicketCount;

  @NonNull
  public final ProgressBar novelTicketsProgress;

  /**
   * The two remaining-time text views are separate fields, so each can be updated on its own.
   */
  @NonNull
  public final TextView remainTimeTitle;

  @NonNull
  public final TextView textviewRemainTime;

  private ItemHourlyFreeTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull HighlightTextView comicTicketCount,
      @NonNull ProgressBar comicTicketsProgress, @NonNull HighlightTextView novelTicketCount,
      @NonNull ProgressBar novelTicketsProgress, @NonNull TextView remainTimeTitle,
      @NonNull TextView textviewRemainTime) {
    this.rootView = rootView;
    this.background = background;
    this.comicTicketCount = comicTicketCount;
    this.comicTicketsProgress = comicTicketsProgress;
    this.novelTicketCount = novelTicketCount;
    this.novelTicketsProgress = novelTicketsProgress;
    this.remainTimeTitle = remainTimeTitle;
    this.textviewRemainTime = textviewRemainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourlyFreeTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.item_hourly_free_ticket, parent, false);
    if (attachToParent) {
      // Attaches manually when requested. In that case parent must not be null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Routing through bind means a layout missing any of the seven ids fails here with a named id.
    return bind(root);
  }

  @NonNull
  public static ItemHourlyFreeTicketBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup returns null and breaks, it still holds that
    // view's id.
    int id;
    missingId: {
      // The order is background, comic count, comic progress, novel count, novel progress, then
      // the two time views. For example, a layout lacking both novel views reports only
      // novel_ticket_count.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.comic_ticket_count;
      HighlightTextView comicTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (comicTicketCount == null) {
        break missingId;
      }

      id = R.id.comic_tickets_progress;
      ProgressBar comicTicketsProgress = ViewBindings.findChildViewById(rootView, id);
      if (comicTicketsProgress == null) {
        break missingId;
      }

      id = R.id.novel_ticket_count;
      HighlightTextView novelTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (novelTicketCount == null) {
        break missingId;
      }

      id = R.id.novel_tickets_progress;
      ProgressBar novelTicketsProgress = ViewBindings.findChildViewById(rootView, id);
      if (novelTicketsProgress == null) {
        break missingId;
      }

      id = R.id.remain_time_title;
      TextView remainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (remainTimeTitle == null) {
        break missingId;
      }

      id = R.id.textview_remain_time;
      TextView textviewRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewRemainTime == null) {
        break missingId;
      }

      // Only reached when all seven views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemHourlyFreeTicketBinding((ConstraintLayout) rootView, background,
          comicTicketCount, comicTicketsProgress, novelTicketCount, novelTicketsProgress,
          remainTimeTitle, textviewRemainTime);
    }
    // Converts the failed id to its resource name for the exception message, which is easier to
    // match against the layout than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
