/*
 * Binds a layout whose root view is itself a RecyclerView, so both the root and recyclerView refer
 * to the same object, with no child lookups.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.naver.series.R;

public final class EventDetailChatBinding implements ViewBinding {
   @NonNull
   private final RecyclerView rootView;

   @NonNull
   public final RecyclerView recyclerView;

   private EventDetailChatBinding(@NonNull RecyclerView rootView,
       @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public RecyclerView getRoot() {
      return rootView;
   }

   @NonNull
   public static EventDetailChatBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Same inflate-then-attach order as the other bindings: the returned binding always wraps
      // the inflated root.
      View root = inflater.inflate(R.layout.event_detail_chat, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static EventDetailChatBinding bind(@NonNull View rootView) {
      // The null check is explicit because no child lookup runs that would fail first.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // Throws ClassCastException if the root is not a RecyclerView; the same object fills both
      // fields.
      RecyclerView recyclerView = (RecyclerView) rootView;

      return new EventDetailChatBinding((RecyclerView) rootView, recyclerView);
   }
}
