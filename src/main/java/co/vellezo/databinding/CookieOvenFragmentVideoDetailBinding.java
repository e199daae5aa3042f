/*
 * Binds the views of the video detail fragment layout, whose root is a RelativeLayout, to nineteen
 * typed public fields. inflate creates the layout without attaching it, adds it to the parent only
 * on request, and passes the root to bind. bind resolves eighteen required children by id in a
 * fixed order. Any absent one ends the sequence with a NullPointerException naming that id. The
 * ids use several prefixes, and every one is equally required. rootContainer is not looked up: it
 * is the root view itself, reached through a second field.
 */
package co.vellezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.R;
import co.vellezo.offerwall.ui.AOPlayerView;

import com.airbnb.lottie.LottieAnimationView;

public final class CookieOvenFragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final View playerDivider;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LottieAnimationView loadingIndicator;

  /**
   * Same object as rootView, exposed under a second name; it is filled by a cast, not a lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout eventWrapper;

  @NonNull
  public final AppCompatButton helpButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoHeadText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AOPlayerView videoPlayer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView viewEventImage;

  @NonNull
  public final LinearLayout offerwallView;

  /**
   * Parameter order must match the argument order at the single call in bind. Two parameters of
   * the same type in swapped positions would compile but bind the wrong views.
   */
  private CookieOvenFragmentVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull View playerDivider, @NonNull ScrollView scrollView,
      @NonNull LottieAnimationView loadingIndicator, @NonNull RelativeLayout rootContainer,
      @NonNull LinearLayout bottomWrapper, @NonNull AppCompatButton ctaButton,
      @NonNull TextView descriptionText, @NonNull View divider, @NonNull FrameLayout eventWrapper,
      @NonNull AppCompatButton helpButton, @NonNull TextView infoText,
      @NonNull TextView infoHeadText, @NonNull LinearLayout infoLayout,
      @NonNull AOPlayerView videoPlayer, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull ImageView viewEventImage,
      @NonNull LinearLayout offerwallView) {
    this.rootView = rootView;
    this.header = header;
    this.playerDivider = playerDivider;
    this.scrollView = scrollView;
    this.loadingIndicator = loadingIndicator;
    this.rootContainer = rootContainer;
    this.bottomWrapper = bottomWrapper;
    this.ctaButton = ctaButton;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.eventWrapper = eventWrapper;
    this.helpButton = helpButton;
    this.infoText = infoText;
    this.infoHeadText = infoHeadText;
    this.infoLayout = infoLayout;
    this.videoPlayer = videoPlayer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.viewEventImage = viewEventImage;
    this.offerwallView = offerwallView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookieOvenFragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, not the parent; the parent is still used
    // for layout params when it is non-null.
    View root = inflater.inflate(R.layout.cookie_oven_fragment_video_detail, parent, false);
    // parent is marked nullable, but this path calls addView on it, so callers asking to attach
    // must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CookieOvenFragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets each null check jump to one shared error path. id always holds the
    // last attempted lookup, so the thrown message names exactly the view that failed.
    missingId: {
      id = R.id.cookie_oven_video_detail_header;
      // A view found under this id but of a different class fails the assignment cast with
      // ClassCastException, not the missing-view error.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.cookie_oven_video_detail_player_divider;
      View playerDivider = ViewBindings.findChildViewById(rootView, id);
      if (playerDivider == null) {
        break missingId;
      }

      id = R.id.cookie_oven_video_detail_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // Typed as the Lottie animation view, so the layout must declare that class or a subclass
      // under this id.
      LottieAnimationView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The cast runs after the first four lookups. A root that is not a RelativeLayout therefore
      // passes those checks and then fails here with ClassCastException, before the remaining
      // fourteen lookups.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.series_video_detail_bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.series_video_detail_cta;
      AppCompatButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.series_video_detail_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.series_video_detail_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.series_video_detail_event_wrapper;
      FrameLayout eventWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventWrapper == null) {
        break missingId;
      }

      id = R.id.series_video_detail_help;
      AppCompatButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.series_video_detail_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.series_video_detail_info_head;
      TextView infoHeadText = ViewBindings.findChildViewById(rootView, id);
      if (infoHeadText == null) {
        break missingId;
      }

      id = R.id.series_video_detail_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.series_video_detail_player;
      // Must be an AOPlayerView or a subclass under this id, for the same reason as the other
      // typed lookups.
      AOPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.series_video_detail_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.series_video_detail_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.series_video_detail_view_event_image;
      ImageView viewEventImage = ViewBindings.findChildViewById(rootView, id);
      if (viewEventImage == null) {
        break missingId;
      }

      id = R.id.view_offerwall;
      LinearLayout offerwallView = ViewBindings.findChildViewById(rootView, id);
      if (offerwallView == null) {
        break missingId;
      }

      // The root is cast again here for the rootView argument; it is the same object already
      // stored in rootContainer.
      return new CookieOvenFragmentVideoDetailBinding((RelativeLayout) rootView, header,
          playerDivider, scrollView, loadingIndicator, rootContainer, bottomWrapper, ctaButton,
          descriptionText, divider, eventWrapper, helpButton, infoText, infoHeadText, infoLayout,
          videoPlayer, subtitleText, titleText, viewEventImage, offerwallView);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException, and
    // that exception is raised instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order above decides which id appears when several views are missing: only the
    // first one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
