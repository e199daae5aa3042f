/*
 * Gives typed access to the views of an offer detail screen, from its text fields and images to a
 * call-to-action button and a loading indicator. inflate creates the FrameLayout tree and passes
 * it to bind. bind looks up twelve children by id in a fixed order, and the first one that is
 * missing aborts the binding with a NullPointerException that names it. The container field is the
 * root itself, not a child.
 */
package co.vellezo.offerwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.offerwall.R;

/**
 * A view binding class for the layout {@code fragment_offerwall_detail.xml}.
 */
public final class FragmentOfferwallDetailBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout unchanged, and bind casts rootView to this type, so a layout
   * with a different root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout eventWrapper;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView infoHead;

  @NonNull
  public final ImageView loadingIndicator;

  /**
   * Not found by id: it is rootView cast to FrameLayout, so container and root are the same
   * object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RelativeLayout tasksContainer;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final LinearLayout offerwall;

  /**
   * Takes views that bind has already resolved; the constructor is private, so instances come only
   * through bind or inflate.
   */
  private FragmentOfferwallDetailBinding(@NonNull FrameLayout root, @NonNull Button callToAction,
      @NonNull TextView description, @NonNull FrameLayout eventWrapper, @NonNull TextView info,
      @NonNull TextView infoHead, @NonNull ImageView loadingIndicator,
      @NonNull FrameLayout container, @NonNull TextView subtitle,
      @NonNull RelativeLayout tasksContainer, @NonNull ImageView thumbnail, @NonNull TextView title,
      @NonNull ImageView eventImage, @NonNull LinearLayout offerwall) {
    this.root = root;
    this.callToAction = callToAction;
    this.description = description;
    this.eventWrapper = eventWrapper;
    this.info = info;
    this.infoHead = infoHead;
    this.loadingIndicator = loadingIndicator;
    this.container = container;
    this.subtitle = subtitle;
    this.tasksContainer = tasksContainer;
    this.thumbnail = thumbnail;
    this.title = title;
    this.eventImage = eventImage;
    this.offerwall = offerwall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOfferwallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag applies parent's layout params without adding the view; addView then attaches
    // it only when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_offerwall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferwallDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, so only one missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.btn_call_to_action;
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.event_wrapper;
      FrameLayout eventWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventWrapper == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_head;
      TextView infoHead = ViewBindings.findChildViewById(rootView, id);
      if (infoHead == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // This cast sits after the loading indicator lookup, so a layout whose root is not a
      // FrameLayout passes the first six id checks and then fails here with a ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tasksContainer;
      RelativeLayout tasksContainer = ViewBindings.findChildViewById(rootView, id);
      if (tasksContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.view_offerwall;
      LinearLayout offerwall = ViewBindings.findChildViewById(rootView, id);
      if (offerwall == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as container, matching the constructor's
      // parameter order.
      return new FragmentOfferwallDetailBinding((FrameLayout) rootView, callToAction, description,
          eventWrapper, info, infoHead, loadingIndicator, container, subtitle, tasksContainer,
          thumbnail, title, eventImage, offerwall);
    }
    // id still holds the last id assigned, so if view_event_image is missing the message ends with
    // that view's full resource name, while a missing button fails before any other lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
