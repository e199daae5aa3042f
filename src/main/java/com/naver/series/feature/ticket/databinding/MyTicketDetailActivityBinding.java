/*
 * Binds the my_ticket_detail_activity layout, a CoordinatorLayout root holding a FrameLayout, a
 * Toolbar and a TextView, to typed fields. inflate passes the new root to bind, which finds the
 * three views in order and either builds the instance or throws, naming the first one not found.
 */
package com.naver.series.feature.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.ticket.R;

public final class MyTicketDetailActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarMyTicketDetailTitle;

  private MyTicketDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarMyTicketDetailTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarMyTicketDetailTitle = toolbarMyTicketDetailTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTicketDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTicketDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand, so bind always receives the layout's own root
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.my_ticket_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTicketDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // findChildViewById is generic, so the cast to FrameLayout happens at this assignment. A
      // view with this id but of another class fails here with ClassCastException rather than
      // yielding null and reaching the missing-view error.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_my_ticket_detail_title;
      TextView toolbarMyTicketDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyTicketDetailTitle == null) {
        break missingId;
      }

      // The return sits inside the labeled block, so the throw after the block runs only when a
      // break has left it early.
      return new MyTicketDetailActivityBinding((CoordinatorLayout) rootView, fragmentContainer,
          toolbar, toolbarMyTicketDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
