/*
 * Binds a notice row inside a ConstraintLayout root: a title label, a Guideline and a description
 * text. bind looks each one up by ID in that order and throws at the first one missing, with its
 * resource name; inflate builds the tree and passes it to bind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class EventDetailNoticeItemBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView labelTitle;

   @NonNull
   public final Guideline labelTitleGuideline;

   @NonNull
   public final TextView textDescription;

   private EventDetailNoticeItemBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView labelTitle, @NonNull Guideline labelTitleGuideline,
       @NonNull TextView textDescription) {
      this.rootView = rootView;
      this.labelTitle = labelTitle;
      this.labelTitleGuideline = labelTitleGuideline;
      this.textDescription = textDescription;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EventDetailNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent provides layout params only; attaching is a separate step so bind works on the
      // inflated root.
      View root = inflater.inflate(R.layout.event_detail_notice_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static EventDetailNoticeItemBinding bind(@NonNull View rootView) {
      int id;
      // Lookups go title, guideline, description; only the first missing view is ever reported.
      missingId: {
        id = R.id.label_title;
        TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
        if (labelTitle == null) {
          break missingId;
        }

        // The Guideline is looked up under the ID label_title_guild_line, which differs from the
        // field name, so the layout must use this exact ID.
        id = R.id.label_title_guild_line;
        Guideline labelTitleGuideline = ViewBindings.findChildViewById(rootView, id);
        if (labelTitleGuideline == null) {
          break missingId;
        }

        id = R.id.text_description;
        TextView textDescription = ViewBindings.findChildViewById(rootView, id);
        if (textDescription == null) {
          break missingId;
        }

        return new EventDetailNoticeItemBinding((ConstraintLayout) rootView, labelTitle,
            labelTitleGuideline, textDescription);
      }
      // id still holds the ID of the failed lookup, so the message points at that view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
