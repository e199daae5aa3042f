/*
 * Binds the views of the cookie_oven_series_fragment_multireward_detail layout to typed fields.
 * inflate builds the view tree from that layout and passes its root to bind, which finds seventeen
 * required children by id and hands them, with the root, to the private constructor. Every field
 * is final and set once there, so a binding either holds all its children or is never created. A
 * missing child stops bind with a NullPointerException naming the first absent id. Callers may
 * skip inflate and call bind on a tree they already inflated, as long as its root is a
 * FrameLayout.
 */
package co.vellezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.R;

public final class CookieOvenSeriesFragmentMultirewardDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatTextView callToAction;

  @NonNull
  public final AppCompatImageView detail;

  @NonNull
  public final AppCompatTextView detailInfo;

  @NonNull
  public final AppCompatTextView eventDescription;

  @NonNull
  public final AppCompatTextView eventTitle;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final AppCompatTextView instruction;

  @NonNull
  public final AppCompatTextView instructionTitle;

  @NonNull
  public final AppCompatTextView notice;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatTextView progressTitle;

  @NonNull
  public final View space;

  @NonNull
  public final View space2;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView support;

  @NonNull
  public final AppCompatTextView title;

  private CookieOvenSeriesFragmentMultirewardDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView callToAction, @NonNull AppCompatImageView detail,
      @NonNull AppCompatTextView detailInfo, @NonNull AppCompatTextView eventDescription,
      @NonNull AppCompatTextView eventTitle, @NonNull RecyclerView events,
      @NonNull AppCompatTextView instruction, @NonNull AppCompatTextView instructionTitle,
      @NonNull AppCompatTextView notice, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView progressText, @NonNull AppCompatTextView progressTitle,
      @NonNull View space, @NonNull View space2, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView support, @NonNull AppCompatTextView title) {
    this.root = rootView;
    this.callToAction = callToAction;
    this.detail = detail;
    this.detailInfo = detailInfo;
    this.eventDescription = eventDescription;
    this.eventTitle = eventTitle;
    this.events = events;
    this.instruction = instruction;
    this.instructionTitle = instructionTitle;
    this.notice = notice;
    this.progress = progress;
    this.progressText = progressText;
    this.progressTitle = progressTitle;
    this.space = space;
    this.space2 = space2;
    this.subTitle = subTitle;
    this.support = support;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CookieOvenSeriesFragmentMultirewardDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent can still supply layout params to the root
    // while the returned view stays the layout's own root, which bind needs; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.cookie_oven_series_fragment_multireward_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CookieOvenSeriesFragmentMultirewardDetailBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its resource name.
    int id;
    // Each break jumps straight to the error path below while id still holds the id just tried.
    // For example, if cta and detail are found but detail_info is absent, id equals
    // R.id.detail_info when the break runs.
    missingId: {
      id = R.id.cta;
      AppCompatTextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.detail;
      AppCompatImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detail_info;
      AppCompatTextView detailInfo = ViewBindings.findChildViewById(rootView, id);
      if (detailInfo == null) {
        break missingId;
      }

      id = R.id.event_description;
      AppCompatTextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_title;
      AppCompatTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.instruction;
      AppCompatTextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.instruction_title;
      AppCompatTextView instructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructionTitle == null) {
        break missingId;
      }

      id = R.id.notice;
      AppCompatTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_title;
      AppCompatTextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.support;
      AppCompatTextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so no constructor argument is null.
      return new CookieOvenSeriesFragmentMultirewardDetailBinding((FrameLayout) rootView, callToAction,
          detail, detailInfo, eventDescription, eventTitle, events, instruction, instructionTitle,
          notice, progress, progressText, progressTitle, space, space2, subTitle, support, title);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
