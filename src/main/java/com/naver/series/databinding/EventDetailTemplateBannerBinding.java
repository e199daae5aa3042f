/*
 * Gives typed access to the four child views of the event banner layout, an image and three text
 * views, under a ConstraintLayout root. inflate builds the view tree without attaching it, adds it
 * to the parent only when asked, and then passes it to bind. bind looks up each child by id in a
 * fixed order and either returns a filled instance or throws, naming the first id it could not
 * find. Because the fields are final and set only in the private constructor, an instance exists
 * only when every view was found.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class EventDetailTemplateBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageEventBanner;

  public final TextView textviewEventDetailItemCopyright;

  public final TextView textviewEventDetailItemMain;

  public final TextView textviewEventDetailItemSub;

  private EventDetailTemplateBannerBinding(ConstraintLayout rootView,
      ImageView imageEventBanner, TextView textviewEventDetailItemCopyright,
      TextView textviewEventDetailItemMain, TextView textviewEventDetailItemSub) {
    this.rootView = rootView;
    this.imageEventBanner = imageEventBanner;
    this.textviewEventDetailItemCopyright = textviewEventDetailItemCopyright;
    this.textviewEventDetailItemMain = textviewEventDetailItemMain;
    this.textviewEventDetailItemSub = textviewEventDetailItemSub;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so the only attachment is the explicit addView;
   * attachToParent true therefore needs a non-null parent, or the addView call throws.
   */
  public static EventDetailTemplateBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_detail_template_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventDetailTemplateBannerBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_event_banner;
      ImageView imageEventBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageEventBanner == null) {
        break missingId;
      }

      id = R.id.textview_event_detail_item_copyright;
      TextView textviewEventDetailItemCopyright = ViewBindings.findChildViewById(rootView, id);
      if (textviewEventDetailItemCopyright == null) {
        break missingId;
      }

      id = R.id.textview_event_detail_item_main;
      TextView textviewEventDetailItemMain = ViewBindings.findChildViewById(rootView, id);
      if (textviewEventDetailItemMain == null) {
        break missingId;
      }

      id = R.id.textview_event_detail_item_sub;
      TextView textviewEventDetailItemSub = ViewBindings.findChildViewById(rootView, id);
      if (textviewEventDetailItemSub == null) {
        break missingId;
      }

      return new EventDetailTemplateBannerBinding((ConstraintLayout) rootView, imageEventBanner,
          textviewEventDetailItemCopyright, textviewEventDetailItemMain, textviewEventDetailItemSub);
    }
    // This is reached only through a break, so id still holds the id of the lookup that failed,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
