/*
 * Binds an event detail page with a ComposeView, an error message inside its own container and a
 * RecyclerView, all inside a ConstraintLayout root. It provides only bind, so the caller must
 * inflate or obtain the view and pass its root in; bind looks up the four children by ID in order
 * and throws at the first one missing.
 */
package com.naver.series.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class EventDetailPageBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ComposeView composeView;

   @NonNull
   public final TextView errorMessage;

   @NonNull
   public final ConstraintLayout errorMessageContainer;

   @NonNull
   public final RecyclerView rvEventDetail;

   /**
    * All four child references are non-null once constructed, because bind passes only successful
    * lookups.
    */
   private EventDetailPageBinding(@NonNull ConstraintLayout rootView,
       @NonNull ComposeView composeView, @NonNull TextView errorMessage,
       @NonNull ConstraintLayout errorMessageContainer, @NonNull RecyclerView rvEventDetail) {
      this.rootView = rootView;
      this.composeView = composeView;
      this.errorMessage = errorMessage;
      this.errorMessageContainer = errorMessageContainer;
      this.rvEventDetail = rvEventDetail;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EventDetailPageBinding bind(@NonNull View rootView) {
      int id;
      // Order is compose view, error text, error container, list; only the first missing one is
      // reported.
      missingId: {
        id = R.id.compose_view;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
          break missingId;
        }

        id = R.id.error_message;
        TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
        if (errorMessage == null) {
          break missingId;
        }

        // The container is looked up by its own ID rather than taken from the root, so it is a
        // separate child of the root.
        id = R.id.error_message_container;
        ConstraintLayout errorMessageContainer = ViewBindings.findChildViewById(rootView, id);
        if (errorMessageContainer == null) {
          break missingId;
        }

        id = R.id.rv_event_detail;
        RecyclerView rvEventDetail = ViewBindings.findChildViewById(rootView, id);
        if (rvEventDetail == null) {
          break missingId;
        }

        return new EventDetailPageBinding((ConstraintLayout) rootView, composeView, errorMessage,
            errorMessageContainer, rvEventDetail);
      }
      // Builds the message from the resource name of the last ID tried, which is the one whose
      // lookup returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
