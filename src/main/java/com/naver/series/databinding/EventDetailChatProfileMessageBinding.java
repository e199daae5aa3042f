/*
 * Binds a chat row with a profile image, a speaker name and a message text inside a
 * ConstraintLayout root. bind looks up the three children one after another by ID and stops at the
 * first one missing, reporting that ID; inflate builds the tree and delegates to bind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class EventDetailChatProfileMessageBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView chatProfileMessage;

   @NonNull
   public final ImageView imgProfile;

   @NonNull
   public final TextView textSpeaker;

   private EventDetailChatProfileMessageBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView chatProfileMessage, @NonNull ImageView imgProfile,
       @NonNull TextView textSpeaker) {
      this.rootView = rootView;
      this.chatProfileMessage = chatProfileMessage;
      this.imgProfile = imgProfile;
      this.textSpeaker = textSpeaker;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EventDetailChatProfileMessageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout params here; adding to it happens below and requires a
      // non-null parent.
      View root = inflater.inflate(R.layout.event_detail_chat_profile_message, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static EventDetailChatProfileMessageBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in order: message, then image, then speaker. If more than one view is missing,
      // only the first missing one in this order is reported.
      missingId: {
        id = R.id.chat_profile_message;
        TextView chatProfileMessage = ViewBindings.findChildViewById(rootView, id);
        if (chatProfileMessage == null) {
          break missingId;
        }

        id = R.id.img_profile;
        ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
        if (imgProfile == null) {
          break missingId;
        }

        id = R.id.text_speaker;
        TextView textSpeaker = ViewBindings.findChildViewById(rootView, id);
        if (textSpeaker == null) {
          break missingId;
        }

        return new EventDetailChatProfileMessageBinding((ConstraintLayout) rootView,
            chatProfileMessage, imgProfile, textSpeaker);
      }
      // id holds whichever lookup failed last, so the exception names exactly that view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
