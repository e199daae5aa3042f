/*
 * Holds references to the twelve child views of a filter row layout rooted in a ConstraintLayout.
 * These include two Barriers, a Group, two Spaces, a CheckBox with a label, two plain Views and a
 * SeriesTextView. inflate builds the row from its layout resource under an optional parent and
 * hands the root to bind. bind looks up each child by id in a fixed order and either returns a
 * binding with every field set or throws a NullPointerException naming the first id not found. As
 * a result, a layout change that drops or renames one of these ids fails at bind time instead of
 * surfacing as a null field later.
 */
package com.naver.series.feature.freebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.compose.component.text.SeriesTextView;
import com.naver.series.feature.freebox.R;

public final class ItemFreeBoxItemFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which positions itself at the edge of the views it references; it
   * is bound so code can reach it, not to show content.
   */
  @NonNull
  public final Barrier barrierTerminateBottom;

  @NonNull
  public final Barrier barrierTerminateTop;

  @NonNull
  public final ImageView buttonInformation;

  @NonNull
  public final TextView buttonSort;

  @NonNull
  public final View divider;

  /**
   * A Space takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space genreFilterPlaceholder;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, so
   * callers can show or hide those views together through this one field.
   */
  @NonNull
  public final Group groupTerminateFilter;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final View terminateFilter;

  @NonNull
  public final CheckBox terminateSwitch;

  @NonNull
  public final TextView terminateSwitchTextview;

  @NonNull
  public final SeriesTextView titleComposeView;

  private ItemFreeBoxItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTerminateBottom, @NonNull Barrier barrierTerminateTop,
      @NonNull ImageView buttonInformation, @NonNull TextView buttonSort, @NonNull View divider,
      @NonNull Space genreFilterPlaceholder, @NonNull Group groupTerminateFilter,
      @NonNull Space spaceTitle, @NonNull View terminateFilter, @NonNull CheckBox terminateSwitch,
      @NonNull TextView terminateSwitchTextview, @NonNull SeriesTextView titleComposeView) {
    this.rootView = rootView;
    this.barrierTerminateBottom = barrierTerminateBottom;
    this.barrierTerminateTop = barrierTerminateTop;
    this.buttonInformation = buttonInformation;
    this.buttonSort = buttonSort;
    this.divider = divider;
    this.genreFilterPlaceholder = genreFilterPlaceholder;
    this.groupTerminateFilter = groupTerminateFilter;
    this.spaceTitle = spaceTitle;
    this.terminateFilter = terminateFilter;
    this.terminateSwitch = terminateSwitch;
    this.terminateSwitchTextview = terminateSwitchTextview;
    this.titleComposeView = titleComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeBoxItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params. The view is
    // added afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_free_box_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always goes through bind, so an inflated layout that lacks a required id throws here
    // as well.
    return bind(root);
  }

  @NonNull
  public static ItemFreeBoxItemFilterBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // The twelve lookups run top to bottom and stop at the first miss. For example, if both
      // barriers resolve but button_information is absent, id is left at R.id.button_information
      // and only that name is reported.
      id = R.id.barrier_terminate_bottom;
      Barrier barrierTerminateBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierTerminateBottom == null) {
        break missingId;
      }

      id = R.id.barrier_terminate_top;
      Barrier barrierTerminateTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTerminateTop == null) {
        break missingId;
      }

      id = R.id.button_information;
      ImageView buttonInformation = ViewBindings.findChildViewById(rootView, id);
      if (buttonInformation == null) {
        break missingId;
      }

      id = R.id.button_sort;
      TextView buttonSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSort == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.genre_filter_placeholder;
      Space genreFilterPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (genreFilterPlaceholder == null) {
        break missingId;
      }

      // A Group is found by id like any other view, because it is a View subclass in the
      // hierarchy.
      id = R.id.group_terminate_filter;
      Group groupTerminateFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupTerminateFilter == null) {
        break missingId;
      }

      id = R.id.space_title;
      Space spaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitle == null) {
        break missingId;
      }

      id = R.id.terminate_filter;
      View terminateFilter = ViewBindings.findChildViewById(rootView, id);
      if (terminateFilter == null) {
        break missingId;
      }

      id = R.id.terminate_switch;
      CheckBox terminateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (terminateSwitch == null) {
        break missingId;
      }

      id = R.id.terminate_switch_textview;
      TextView terminateSwitchTextview = ViewBindings.findChildViewById(rootView, id);
      if (terminateSwitchTextview == null) {
        break missingId;
      }

      id = R.id.title_compose_view;
      SeriesTextView titleComposeView = ViewBindings.findChildViewById(rootView, id);
      if (titleComposeView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemFreeBoxItemFilterBinding((ConstraintLayout) rootView, barrierTerminateBottom,
          barrierTerminateTop, buttonInformation, buttonSort, divider, genreFilterPlaceholder,
          groupTerminateFilter, spaceTitle, terminateFilter, terminateSwitch, terminateSwitchTextview,
          titleComposeView);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
