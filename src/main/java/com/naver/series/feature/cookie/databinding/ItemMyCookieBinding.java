/*
 * Binds one item row built on a ConstraintLayout that holds an ImageButton, an ImageView and a
 * TextView. bind() resolves the three children by id and throws a NullPointerException naming the
 * first absent one. Otherwise it returns a holder whose getRoot() gives back the row's root.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class ItemMyCookieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnMyCookie;

  @NonNull
  public final ImageView imageviewMyCookie;

  @NonNull
  public final TextView textviewMyCookie;

  private ItemMyCookieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnMyCookie, @NonNull ImageView imageviewMyCookie,
      @NonNull TextView textviewMyCookie) {
    this.rootView = rootView;
    this.btnMyCookie = btnMyCookie;
    this.imageviewMyCookie = imageviewMyCookie;
    this.textviewMyCookie = textviewMyCookie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   * Children are matched below the root, never on the root itself.
   */
  @NonNull
  public static ItemMyCookieBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.btn_my_cookie;
      ImageButton btnMyCookie = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCookie == null) {
        break missingId;
      }

      id = R.id.imageview_my_cookie;
      ImageView imageviewMyCookie = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMyCookie == null) {
        break missingId;
      }

      id = R.id.textview_my_cookie;
      TextView textviewMyCookie = ViewBindings.findChildViewById(rootView, id);
      if (textviewMyCookie == null) {
        break missingId;
      }

      return new ItemMyCookieBinding((ConstraintLayout) rootView, btnMyCookie, imageviewMyCookie,
          textviewMyCookie);
    }
    // id is the lookup that failed. For example, a row with btn_my_cookie but no
    // imageview_my_cookie is reported as imageview_my_cookie, and textview_my_cookie is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
