/*
 * Binds a layout whose root is a ConstraintLayout holding one RoundImageView. inflate builds the
 * view tree and passes it to bind, which looks up the image by ID and throws when it is absent.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public final class EventDetailChatBannerBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RoundImageView imgEventBanner;

   private EventDetailChatBannerBinding(@NonNull ConstraintLayout rootView,
       @NonNull RoundImageView imgEventBanner) {
      this.rootView = rootView;
      this.imgEventBanner = imgEventBanner;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EventDetailChatBannerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with false and adding by hand means the returned binding always wraps the
      // inflated root, never the parent, while the parent still supplies layout params.
      View root = inflater.inflate(R.layout.event_detail_chat_banner, parent, false);
      if (attachToParent) {
         // When attachToParent is true, parent must be non-null despite @Nullable, or addView
         // fails with a NullPointerException.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static EventDetailChatBannerBinding bind(@NonNull View rootView) {
      int id;
      // A failed lookup breaks out of this block with id still holding the ID that was missing.
      missingId: {
        id = R.id.img_event_banner;
        RoundImageView imgEventBanner = ViewBindings.findChildViewById(rootView, id);
        if (imgEventBanner == null) {
          break missingId;
        }

        return new EventDetailChatBannerBinding((ConstraintLayout) rootView, imgEventBanner);
      }
      // The message names the full resource name of the missing ID, which makes a mismatch with
      // the layout easy to find.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
