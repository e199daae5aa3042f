/*
 * Binds a layout whose ConstraintLayout root holds one chat message TextView. inflate builds the
 * tree and delegates to bind, which looks the text view up by ID and throws a NullPointerException
 * naming the ID if it is absent.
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

public final class EventDetailChatMessageBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView chatTextMessage;

   private EventDetailChatMessageBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView chatTextMessage) {
      this.rootView = rootView;
      this.chatTextMessage = chatTextMessage;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EventDetailChatMessageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so the root is returned as is; the optional attach step
      // follows.
      View root = inflater.inflate(R.layout.event_detail_chat_message, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static EventDetailChatMessageBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // id is set before the lookup so the error path below can report which view was missing.
        id = R.id.chat_text_message;
        TextView chatTextMessage = ViewBindings.findChildViewById(rootView, id);
        if (chatTextMessage == null) {
          break missingId;
        }

        return new EventDetailChatMessageBinding((ConstraintLayout) rootView, chatTextMessage);
      }
      // getResourceName gives the full resource name for the message, not just the number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
