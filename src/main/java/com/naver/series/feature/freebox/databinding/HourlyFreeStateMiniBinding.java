/*
 * Wraps a compact layout with two HighlightTextView counts and two ProgressBars, one pair for
 * comics and one for novels, bound from a root ConstraintLayout that the caller has already
 * inflated. bind resolves the four children in turn and either builds the binding with all of them
 * or throws on the first one absent. Afterwards every public field is final and non-null, so
 * callers can update counts and progress without null checks.
 */
package com.naver.series.feature.freebox.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.core.ui.widget.HighlightTextView;
import com.naver.series.feature.freebox.R;

public final class HourlyFreeStateMiniBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HighlightTextView comicTicketCountMini;

  @NonNull
  public final ProgressBar comicTicketsProgressMini;

  @NonNull
  public final HighlightTextView novelTicketCountMini;

  @NonNull
  public final ProgressBar novelTicketsProgressMini;

  private HourlyFreeStateMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull HighlightTextView comicTicketCountMini,
      @NonNull ProgressBar comicTicketsProgressMini,
      @NonNull HighlightTextView novelTicketCountMini,
      @NonNull ProgressBar novelTicketsProgressMini) {
    this.rootView = rootView;
    this.comicTicketCountMini = comicTicketCountMini;
    this.comicTicketsProgressMini = comicTicketsProgressMini;
    this.novelTicketCountMini = novelTicketCountMini;
    this.novelTicketsProgressMini = novelTicketsProgressMini;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyFreeStateMiniBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it identifies the failed view.
    int id;
    missingId: {
      // The comic pair is resolved before the novel pair; if both a comic and a novel view are
      // missing, only the comic id is reported.
      id = R.id.comic_ticket_count_mini;
      HighlightTextView comicTicketCountMini = ViewBindings.findChildViewById(rootView, id);
      if (comicTicketCountMini == null) {
        break missingId;
      }

      id = R.id.comic_tickets_progress_mini;
      ProgressBar comicTicketsProgressMini = ViewBindings.findChildViewById(rootView, id);
      if (comicTicketsProgressMini == null) {
        break missingId;
      }

      id = R.id.novel_ticket_count_mini;
      HighlightTextView novelTicketCountMini = ViewBindings.findChildViewById(rootView, id);
      if (novelTicketCountMini == null) {
        break missingId;
      }

      id = R.id.novel_tickets_progress_mini;
      ProgressBar novelTicketsProgressMini = ViewBindings.findChildViewById(rootView, id);
      if (novelTicketsProgressMini == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new HourlyFreeStateMiniBinding((ConstraintLayout) rootView, comicTicketCountMini,
          comicTicketsProgressMini, novelTicketCountMini, novelTicketsProgressMini);
    }
    // Converts the failing id into its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
