/*
 * Binds a notices section whose ConstraintLayout root holds a RecyclerView of notices and a title
 * TextView. bind looks up the list and then the title by ID, throwing a NullPointerException with
 * the missing ID's resource name; inflate builds the tree and hands it to bind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class EventDetailNoticesBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView rvNotices;

   @NonNull
   public final TextView textNoticeTitle;

   private EventDetailNoticesBinding(@NonNull ConstraintLayout rootView,
       @NonNull RecyclerView rvNotices, @NonNull TextView textNoticeTitle) {
      this.rootView = rootView;
      this.rvNotices = rvNotices;
      this.textNoticeTitle = textNoticeTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EventDetailNoticesBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated detached; the addView below runs only when attachToParent is true and needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.event_detail_notices, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static EventDetailNoticesBinding bind(@NonNull View rootView) {
      int id;
      // The list is checked before the title, so when both are missing the exception names
      // rv_notices.
      missingId: {
        id = R.id.rv_notices;
        RecyclerView rvNotices = ViewBindings.findChildViewById(rootView, id);
        if (rvNotices == null) {
          break missingId;
        }

        // id is updated before each search so the error path always names the view being looked
        // for.
        id = R.id.text_notice_title;
        TextView textNoticeTitle = ViewBindings.findChildViewById(rootView, id);
        if (textNoticeTitle == null) {
          break missingId;
        }

        return new EventDetailNoticesBinding((ConstraintLayout) rootView, rvNotices,
            textNoticeTitle);
      }
      // Only a break out of the block reaches this, so a returned binding never holds a null
      // field.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
