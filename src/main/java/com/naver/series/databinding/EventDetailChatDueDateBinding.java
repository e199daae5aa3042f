/*
 * Binds a layout whose ConstraintLayout root doubles as dueDateLayout and holds a remaining-time
 * TextView. bind reuses the root for the layout field and looks up the text view by ID, throwing
 * with the resource name if it is missing.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class EventDetailChatDueDateBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout dueDateLayout;

   @NonNull
   public final TextView textChatRemainTime;

   private EventDetailChatDueDateBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout dueDateLayout, @NonNull TextView textChatRemainTime) {
      this.rootView = rootView;
      this.dueDateLayout = dueDateLayout;
      this.textChatRemainTime = textChatRemainTime;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EventDetailChatDueDateBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, when given, supplies layout params, but attaching is left to the code below so
      // bind always receives the inflated root.
      View root = inflater.inflate(R.layout.event_detail_chat_due_date, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static EventDetailChatDueDateBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // The root itself is used as dueDateLayout, so this field needs no lookup and cannot be
        // the missing one.
        ConstraintLayout dueDateLayout = (ConstraintLayout) rootView;

        // The only lookup that can fail, so id here is always the ID named in the exception.
        id = R.id.text_chat_remain_time;
        TextView textChatRemainTime = ViewBindings.findChildViewById(rootView, id);
        if (textChatRemainTime == null) {
          break missingId;
        }

        return new EventDetailChatDueDateBinding((ConstraintLayout) rootView, dueDateLayout,
            textChatRemainTime);
      }
      // Runs only after a break out of the block above, so a binding is never built with a null
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
