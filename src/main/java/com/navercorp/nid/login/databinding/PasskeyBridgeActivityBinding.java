/*
 * Gives the passkey page typed references: inflate turns passkey_bridge_activity into views and
 * calls bind, which finds four views by id beneath the LinearLayout root and stores them in final
 * fields. A missing view makes bind throw a NullPointerException naming it, so a binding never
 * holds a null view.
 */
package com.navercorp.nid.login.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.navercorp.nid.login.R;

/**
 * Binds passkey_bridge_activity. Passkey introduction page: exit button, title, intro video and the try-now button.
 */
public final class PasskeyBridgeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the image button with id passkey_bridge_exit.
   */
  @NonNull
  public final ImageButton header;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final Button button;

  private PasskeyBridgeActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton header, @NonNull TextView title, @NonNull TextureView textureView, @NonNull Button button) {
    this.rootView = rootView;
    this.header = header;
    this.title = title;
    this.textureView = textureView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasskeyBridgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasskeyBridgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passkey_bridge_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasskeyBridgeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.passkey_bridge_exit;
      ImageButton header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.passkey_bridge_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.passkey_bridge_video;
      // The video surface is a TextureView; a view of another type under this id fails the cast on
      // assignment.
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.passkey_bridge_try_now;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootView is cast only now, so a root that is not a LinearLayout shows up as
      // ClassCastException, not as a missing id.
      return new PasskeyBridgeActivityBinding((LinearLayout) rootView, header, title, textureView, button);
    }
    // id keeps the value set just before the failed lookup, so it names the first missing view in
    // the order exit, title, video, try-now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
