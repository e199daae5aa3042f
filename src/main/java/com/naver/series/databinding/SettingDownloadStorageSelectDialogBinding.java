/*
 * Binds the setting_download_storage_select_dialog layout: a ConstraintLayout root with a
 * RecyclerView and a title TextView, both required. Both inflate overloads inflate without
 * attaching, optionally add the root to parent, and call bind. bind returns the binding or throws
 * a NullPointerException naming the missing id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class SettingDownloadStorageSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout mRootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textviewTitle;

  private SettingDownloadStorageSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView textviewTitle) {
    this.mRootView = rootView;
    this.recyclerview = recyclerview;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return mRootView;
  }

  @NonNull
  public static SettingDownloadStorageSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDownloadStorageSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the root is added through
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.setting_download_storage_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDownloadStorageSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run list first, then title, so when both are absent the list id is the one reported.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SettingDownloadStorageSelectDialogBinding((ConstraintLayout) rootView, recyclerview,
          textviewTitle);
    }
    // Only reached through a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
