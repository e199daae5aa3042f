/*
 * Binds a layout with a single required TextView child: inflate builds the view tree and passes
 * its root to bind, which finds that TextView by id and throws a NullPointerException naming the
 * id if it is absent.
 */
package com.naver.series.feature.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.ticket.R;

public final class MyTicketDetailListMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from R.id.textview_my_more, so the field name and the id differ; search for the id, not
   * the field name, when editing the layout.
   */
  @NonNull
  public final TextView moreText;

  private MyTicketDetailListMoreItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView moreText) {
    this.root = root;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyTicketDetailListMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_ticket_detail_list_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTicketDetailListMoreItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.textview_my_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout without a check, so the layout's top-level element
      // must be one.
      return new MyTicketDetailListMoreItemBinding((ConstraintLayout) rootView, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
