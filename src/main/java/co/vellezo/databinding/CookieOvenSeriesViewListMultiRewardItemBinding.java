/*
 * Binds the views of a list row rooted at a FrameLayout to typed fields. Only bind is offered, so
 * the caller inflates the row itself and passes in its root. bind checks eight required children
 * in a fixed order. It builds the binding through the private constructor only when every one of
 * them exists; otherwise it throws a NullPointerException naming the first absent id.
 */
package co.vellezo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.R;

public final class CookieOvenSeriesViewListMultiRewardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatTextView callToAction;

  @NonNull
  public final AppCompatTextView eventCount;

  @NonNull
  public final AppCompatImageView newBadge;

  /**
   * progressLayout is a LinearLayout container bound as a whole; none of its own children get
   * fields here.
   */
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final AppCompatTextView progressStatus;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  private CookieOvenSeriesViewListMultiRewardItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView callToAction, @NonNull AppCompatTextView eventCount,
      @NonNull AppCompatImageView newBadge, @NonNull LinearLayout progressLayout,
      @NonNull AppCompatTextView progressStatus, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView title) {
    this.root = rootView;
    this.callToAction = callToAction;
    this.eventCount = eventCount;
    this.newBadge = newBadge;
    this.progressLayout = progressLayout;
    this.progressStatus = progressStatus;
    this.subTitle = subTitle;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CookieOvenSeriesViewListMultiRewardItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the lookup that failed. For example, a row with no new_badge view
    // throws with new_badge named, even though cta and event_count were found first.
    missingId: {
      id = R.id.cta;
      AppCompatTextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.event_count;
      AppCompatTextView eventCount = ViewBindings.findChildViewById(rootView, id);
      if (eventCount == null) {
        break missingId;
      }

      id = R.id.new_badge;
      AppCompatImageView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_status;
      AppCompatTextView progressStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressStatus == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the row root is a FrameLayout; any other root type raises a
      // ClassCastException here, after all children were already found.
      return new CookieOvenSeriesViewListMultiRewardItemBinding((FrameLayout) rootView, callToAction,
          eventCount, newBadge, progressLayout, progressStatus, subTitle, thumbnail, title);
    }
    // The id is turned into its resource name only on this failure path, so a successful bind
    // never calls Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
