/*
 * Holds typed references to the views of a list section whose root is a LinearLayout, so callers
 * reach the header, body, package label and RecyclerView without repeated lookups. bind() is the
 * only way to build an instance. It resolves each child by id in a fixed order, fails on the first
 * id it cannot find, and otherwise passes the found views to the private constructor.
 */
package com.naver.series.feature.cookie.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.cookie.R;

public final class CookieChargeGeneralListBinding implements ViewBinding {
  /**
   * Same object as layoutGeneralList, and the value that getRoot() returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGeneralBody;

  @NonNull
  public final ConstraintLayout layoutGeneralHeader;

  @NonNull
  public final LinearLayout layoutGeneralList;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textviewGeneralPackage;

  private CookieChargeGeneralListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGeneralBody, @NonNull ConstraintLayout layoutGeneralHeader,
      @NonNull LinearLayout layoutGeneralList, @NonNull RecyclerView recyclerview,
      @NonNull TextView textviewGeneralPackage) {
    this.rootView = rootView;
    this.layoutGeneralBody = layoutGeneralBody;
    this.layoutGeneralHeader = layoutGeneralHeader;
    this.layoutGeneralList = layoutGeneralList;
    this.recyclerview = recyclerview;
    this.textviewGeneralPackage = textviewGeneralPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayout, or the casts throw ClassCastException. The four
   * lookups search the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static CookieChargeGeneralListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.layout_general_body;
      LinearLayout layoutGeneralBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralBody == null) {
        break missingId;
      }

      id = R.id.layout_general_header;
      ConstraintLayout layoutGeneralHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralHeader == null) {
        break missingId;
      }

      // This view is not looked up: the root itself serves as this list layout. So
      // layoutGeneralList and getRoot() return the same object, and it can never be reported
      // missing.
      LinearLayout layoutGeneralList = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textview_general_package;
      TextView textviewGeneralPackage = ViewBindings.findChildViewById(rootView, id);
      if (textviewGeneralPackage == null) {
        break missingId;
      }

      return new CookieChargeGeneralListBinding((LinearLayout) rootView, layoutGeneralBody,
          layoutGeneralHeader, layoutGeneralList, recyclerview, textviewGeneralPackage);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // a layout lacking only textview_general_package ends here with that id, resolved to a name of
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
