/*
 * Binds a toolbar layout rooted at a ConstraintLayout: a back image, a title label, a help image,
 * a my-page image, a dot image and a nested ConstraintLayout. inflate builds the tree and hands
 * its root to bind. bind looks up six required children in a fixed order and passes them to the
 * private constructor. The first missing child ends the bind with a NullPointerException naming
 * its id.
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

public final class CookieovenLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView cookieOvenBack;

  /**
   * A nested ConstraintLayout bound as its own field. The lookups search every view below the
   * root, not only its direct children, so views nested inside this one can still be bound
   * directly.
   */
  @NonNull
  public final ConstraintLayout cookieOvenMyPageLayout;

  @NonNull
  public final AppCompatImageView cookieOvenToolbarHelp;

  @NonNull
  public final AppCompatImageView cookieOvenToolbarMyPage;

  /**
   * Bound separately from cookieOvenToolbarMyPage, so each field refers to its own image view.
   */
  @NonNull
  public final AppCompatImageView cookieOvenToolbarMyPageDot;

  @NonNull
  public final AppCompatTextView lblTitle;

  private CookieovenLayoutToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cookieOvenBack,
      @NonNull ConstraintLayout cookieOvenMyPageLayout,
      @NonNull AppCompatImageView cookieOvenToolbarHelp,
      @NonNull AppCompatImageView cookieOvenToolbarMyPage,
      @NonNull AppCompatImageView cookieOvenToolbarMyPageDot, @NonNull AppCompatTextView lblTitle) {
    this.root = rootView;
    this.cookieOvenBack = cookieOvenBack;
    this.cookieOvenMyPageLayout = cookieOvenMyPageLayout;
    this.cookieOvenToolbarHelp = cookieOvenToolbarHelp;
    this.cookieOvenToolbarMyPage = cookieOvenToolbarMyPage;
    this.cookieOvenToolbarMyPageDot = cookieOvenToolbarMyPageDot;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CookieovenLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookieovenLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the toolbar root that bind casts; inflating with
    // attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.cookieoven_layout_toolbar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookieovenLayoutToolbarBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its resource name.
    int id;
    // If cookie_oven_back and cookie_oven_my_page_layout are present but cookie_oven_toolbar_help
    // is not, the break leaves id at cookie_oven_toolbar_help, and that is the name shown in the
    // exception.
    missingId: {
      id = R.id.cookie_oven_back;
      AppCompatImageView cookieOvenBack = ViewBindings.findChildViewById(rootView, id);
      if (cookieOvenBack == null) {
        break missingId;
      }

      id = R.id.cookie_oven_my_page_layout;
      ConstraintLayout cookieOvenMyPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookieOvenMyPageLayout == null) {
        break missingId;
      }

      id = R.id.cookie_oven_toolbar_help;
      AppCompatImageView cookieOvenToolbarHelp = ViewBindings.findChildViewById(rootView, id);
      if (cookieOvenToolbarHelp == null) {
        break missingId;
      }

      id = R.id.cookie_oven_toolbar_my_page;
      AppCompatImageView cookieOvenToolbarMyPage = ViewBindings.findChildViewById(rootView, id);
      if (cookieOvenToolbarMyPage == null) {
        break missingId;
      }

      id = R.id.cookie_oven_toolbar_my_page_dot;
      AppCompatImageView cookieOvenToolbarMyPageDot = ViewBindings.findChildViewById(rootView, id);
      if (cookieOvenToolbarMyPageDot == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a wrong root
      // type surfaces as a ClassCastException rather than as the missing-view error.
      return new CookieovenLayoutToolbarBinding((ConstraintLayout) rootView, cookieOvenBack,
          cookieOvenMyPageLayout, cookieOvenToolbarHelp, cookieOvenToolbarMyPage,
          cookieOvenToolbarMyPageDot, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
