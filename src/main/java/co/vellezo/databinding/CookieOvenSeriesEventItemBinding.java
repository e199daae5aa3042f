/*
 * Binds the views of a series event item layout to typed fields. inflate creates the layout
 * unattached, optionally adds it to the parent, then calls bind. bind resolves two required
 * children by id and treats the root itself as rootContainer. It throws a NullPointerException
 * naming the first missing id.
 */
package co.vellezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.R;

public final class CookieOvenSeriesEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ctaText;

  /**
   * Same object as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView titleText;

  private CookieOvenSeriesEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ctaText, @NonNull ConstraintLayout rootContainer,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.ctaText = ctaText;
    this.rootContainer = rootContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookieOvenSeriesEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the item's own root; attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.cookie_oven_series_event_item, parent, false);
    // Attaching requires a non-null parent, though the parameter is marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookieOvenSeriesEventItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Because the lookup is scoped to rootView, this short id resolves only among this item's
      // own views.
      id = R.id.cta;
      AppCompatTextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root of another type fails here with
      // ClassCastException only once the cta view is found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CookieOvenSeriesEventItemBinding((ConstraintLayout) rootView, ctaText,
          rootContainer, titleText);
    }
    // Converts the failing id to its package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
