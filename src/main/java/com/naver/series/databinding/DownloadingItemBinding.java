/*
 * Binds the downloading_item layout: a ConstraintLayout root with a title, a volume name, a retry
 * button, a progress bar and a pending icon. inflate creates the tree and passes it to bind. bind
 * checks the five children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class DownloadingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the given view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentsTitle;

  @NonNull
  public final Button downloadListRetry;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ImageView iconDownloadPending;

  @NonNull
  public final TextView volumeName;

  private DownloadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentsTitle, @NonNull Button downloadListRetry,
      @NonNull ProgressBar downloadProgress, @NonNull ImageView iconDownloadPending,
      @NonNull TextView volumeName) {
    this.rootView = rootView;
    this.contentsTitle = contentsTitle;
    this.downloadListRetry = downloadListRetry;
    this.downloadProgress = downloadProgress;
    this.iconDownloadPending = iconDownloadPending;
    this.volumeName = volumeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates against the given parent to build layout params, and attaches by addView only
   * when asked; parent must be non-null in that case.
   */
  @NonNull
  public static DownloadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.downloading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each break exits with id set to the lookup that failed. Success returns from inside the
    // block, so the lines after it run only on failure.
    missingId: {
      id = R.id.contents_title;
      TextView contentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentsTitle == null) {
        break missingId;
      }

      id = R.id.download_list_retry;
      Button downloadListRetry = ViewBindings.findChildViewById(rootView, id);
      if (downloadListRetry == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.icon_download_pending;
      ImageView iconDownloadPending = ViewBindings.findChildViewById(rootView, id);
      if (iconDownloadPending == null) {
        break missingId;
      }

      id = R.id.volume_name;
      TextView volumeName = ViewBindings.findChildViewById(rootView, id);
      if (volumeName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree is not a ConstraintLayout, even after
      // all five children are found.
      return new DownloadingItemBinding((ConstraintLayout) rootView, contentsTitle,
          downloadListRetry, downloadProgress, iconDownloadPending, volumeName);
    }
    // Example: with contents_title and download_list_retry present but download_progress absent,
    // the message names download_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
