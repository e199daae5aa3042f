/*
 * Binds the find-ID guide message layout to typed references: a constraint-layout root holding a
 * close image button and a message text. inflate builds the layout and hands its root to bind.
 * bind looks up both children by ID and either returns a binding holding all three views or
 * throws, naming the first ID it could not find.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

public final class NidFindIdGuideMessageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView messageText;

  private NidFindIdGuideMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidFindIdGuideMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // so the returned view is the layout root rather than the parent; attaching is then done by
    // hand so bind still receives the root.
    View root = inflater.inflate(R.layout.nid_find_id_guide_message_view, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidFindIdGuideMessageViewBinding bind(@NonNull View rootView) {
    // Each required view must exist; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the ID of the view that
      // was not found.
      id = R.id.btn_close;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new NidFindIdGuideMessageViewBinding((ConstraintLayout) rootView, closeButton,
          messageText);
    }
    // getResourceName yields the full package:type/entry name, so a missing close button gives a
    // message ending in id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
