/*
 * Binds an image banner layout whose ConstraintLayout root is also exposed as imageBannerLayout,
 * around one ImageView. bind reuses the root for the layout field, looks up the image by ID and
 * throws if it is absent; inflate builds the tree and delegates to bind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class EventDetailImageBannerBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout imageBannerLayout;

   @NonNull
   public final ImageView imageTypeBanner;

   private EventDetailImageBannerBinding(@NonNull ConstraintLayout rootView,
       @NonNull ConstraintLayout imageBannerLayout, @NonNull ImageView imageTypeBanner) {
      this.rootView = rootView;
      this.imageBannerLayout = imageBannerLayout;
      this.imageTypeBanner = imageTypeBanner;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EventDetailImageBannerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Detached inflate followed by an optional addView, so bind always gets the layout's own
      // root.
      View root = inflater.inflate(R.layout.event_detail_image_banner, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static EventDetailImageBannerBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        // Taken from the root by a cast, not a lookup; a root that is not a ConstraintLayout
        // throws ClassCastException here.
        ConstraintLayout imageBannerLayout = (ConstraintLayout) rootView;

        // The only lookup that can fail, so any exception below names image_type_banner.
        id = R.id.image_type_banner;
        ImageView imageTypeBanner = ViewBindings.findChildViewById(rootView, id);
        if (imageTypeBanner == null) {
          break missingId;
        }

        return new EventDetailImageBannerBinding((ConstraintLayout) rootView, imageBannerLayout,
            imageTypeBanner);
      }
      // Reached only when the image lookup above returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
