/*
 * Binds a tooltip layout made of a text view and an arrow image inside a ConstraintLayout root.
 * Both inflate overloads lead to bind, which requires both children. If either is absent, bind
 * throws a NullPointerException naming the first missing id.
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

public final class CookieOvenTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView cookieOvenText;

  @NonNull
  public final AppCompatImageView cookieOvenTooltipArrow;

  private CookieOvenTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cookieOvenText,
      @NonNull AppCompatImageView cookieOvenTooltipArrow) {
    this.root = rootView;
    this.cookieOvenText = cookieOvenText;
    this.cookieOvenTooltipArrow = cookieOvenTooltipArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CookieOvenTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookieOvenTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the tooltip root, which bind requires.
    // Attaching, if asked for, is done by hand just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.cookie_oven_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookieOvenTooltipBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its resource name.
    int id;
    // cookie_oven_text is tried before cookie_oven_tooltip_arrow, so a layout lacking both reports
    // the text view.
    missingId: {
      id = R.id.cookie_oven_text;
      AppCompatTextView cookieOvenText = ViewBindings.findChildViewById(rootView, id);
      if (cookieOvenText == null) {
        break missingId;
      }

      id = R.id.cookie_oven_tooltip_arrow;
      AppCompatImageView cookieOvenTooltipArrow = ViewBindings.findChildViewById(rootView, id);
      if (cookieOvenTooltipArrow == null) {
        break missingId;
      }

      return new CookieOvenTooltipBinding((ConstraintLayout) rootView, cookieOvenText,
          cookieOvenTooltipArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
