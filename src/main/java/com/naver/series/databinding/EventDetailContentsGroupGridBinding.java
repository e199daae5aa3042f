/*
 * Binds a group section made of a SeriesTextView title and a RecyclerView grid inside a
 * ConstraintLayout root. bind looks up the title and then the grid by ID and throws on the first
 * one missing; inflate builds the tree and hands it to bind.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.common.ui.compose.component.text.SeriesTextView;

public final class EventDetailContentsGroupGridBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final SeriesTextView contentsGroupTitle;

   @NonNull
   public final RecyclerView rvContentsGrid;

   private EventDetailContentsGroupGridBinding(@NonNull ConstraintLayout rootView,
       @NonNull SeriesTextView contentsGroupTitle, @NonNull RecyclerView rvContentsGrid) {
      this.rootView = rootView;
      this.contentsGroupTitle = contentsGroupTitle;
      this.rvContentsGrid = rvContentsGrid;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static EventDetailContentsGroupGridBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so bind works on the new root; the parent, if any, still shapes
      // its layout params.
      View root = inflater.inflate(R.layout.event_detail_contents_group_grid, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static EventDetailContentsGroupGridBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup stores its ID in id before searching, so a break leaves the failing ID behind
      // for the message.
      missingId: {
        // Found by ID with a generic lookup; if a view with this ID has another type, the
        // assignment throws ClassCastException rather than reporting it as missing.
        id = R.id.contents_group_title;
        SeriesTextView contentsGroupTitle = ViewBindings.findChildViewById(rootView, id);
        if (contentsGroupTitle == null) {
          break missingId;
        }

        id = R.id.rv_contents_grid;
        RecyclerView rvContentsGrid = ViewBindings.findChildViewById(rootView, id);
        if (rvContentsGrid == null) {
          break missingId;
        }

        return new EventDetailContentsGroupGridBinding((ConstraintLayout) rootView,
            contentsGroupTitle, rvContentsGrid);
      }
      // Reached only through a break, after the title or the grid lookup returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
