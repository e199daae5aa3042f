/*
 * Binds the views of one my-page list item layout to typed fields. inflate creates the layout
 * unattached, optionally adds it to the parent, and passes the root to bind. bind first treats the
 * root itself as the ConstraintLayout container. It then resolves five required children by id,
 * throwing a NullPointerException with the first missing id's name when one is absent.
 */
package co.vellezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.R;

public final class CookieOvenMyPageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view under a second name; it holds the same object as rootView, not a child.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView ctaText;

  @NonNull
  public final AppCompatTextView daysText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so bind is the only path to an instance, and it passes only non-null views.
   */
  private CookieOvenMyPageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull AppCompatTextView ctaText,
      @NonNull AppCompatTextView daysText, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView progressText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.ctaText = ctaText;
    this.daysText = daysText;
    this.icon = icon;
    this.progressText = progressText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookieOvenMyPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the item's own root and not the parent; attaching, when requested, is done
    // separately below.
    View root = inflater.inflate(R.layout.cookie_oven_my_page_item, parent, false);
    // A true flag with a null parent fails at addView, despite the parent being marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookieOvenMyPageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each null lookup breaks here with id set to its own resource id, which the code after the
    // block turns into the error message.
    missingId: {
      // This cast comes before any lookup. A root of another type fails at once with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cookie_oven_my_page_cta;
      // The generic lookup is cast on assignment, so a view with this id but a different class
      // throws ClassCastException.
      AppCompatTextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = R.id.cookie_oven_my_page_days;
      AppCompatTextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.cookie_oven_my_page_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.cookie_oven_my_page_progress;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.cookie_oven_my_page_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CookieOvenMyPageItemBinding((ConstraintLayout) rootView, rootContainer, ctaText,
          daysText, icon, progressText, titleText);
    }
    // Turns the failing id into its package:id/name form for the message, for example the
    // cookie_oven_my_page_days entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
