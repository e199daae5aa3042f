/*
 * Wraps an inflated player layout so callers get typed references to its full-screen and sound
 * icons, its thumbnail image and the TextureView that shows video, instead of repeating id
 * lookups. inflate builds the view tree and hands it to bind. bind resolves each child by id in a
 * fixed order and either returns a complete binding or throws, naming the first id it could not
 * find. The container field holds the root itself, so both names refer to one ConstraintLayout.
 */
package co.vellezo.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.offerwall.R;

/**
 * A view binding class for the layout {@code ao_player_view.xml}.
 */
public final class AoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView fullScreen;

  @NonNull
  public final AppCompatImageView sound;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextureView video;

  private AoPlayerViewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView fullScreen, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView sound, @NonNull AppCompatImageView thumbnail,
      @NonNull TextureView video) {
    this.root = root;
    this.container = container;
    this.fullScreen = fullScreen;
    this.sound = sound;
    this.thumbnail = thumbnail;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching the view,
    // so attachToParent true needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.ao_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block can name that view; reaching the return means every view was found.
    missingId: {
      id = R.id.ao_player_full_screen;
      AppCompatImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ao_player_sound;
      AppCompatImageView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.ao_player_thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.ao_player_video;
      TextureView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new AoPlayerViewBinding((ConstraintLayout) rootView, fullScreen, container, sound,
          thumbnail, video);
    }
    // If ao_player_thumbnail is absent, for example, id holds that id here and the message carries
    // its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
