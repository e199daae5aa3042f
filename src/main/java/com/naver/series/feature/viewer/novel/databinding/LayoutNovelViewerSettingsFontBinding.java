/*
 * Gives typed access to the font settings section: a ConstraintLayout root holding a font family
 * label, a container, a RadioGroup and four font RadioButtons. bind resolves seven children in a
 * fixed order and throws a NullPointerException naming the first missing ID.
 * LayoutNovelViewerSettingsBinding invokes it on the view found under layout_viewer_font.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutNovelViewerSettingsFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four RadioButton fields are found by ID across the whole subtree, independently of
   * fontFamilyGroup, so code can reach a button without going through the group.
   */
  @NonNull
  public final RadioButton bonGothicButton;

  /**
   * fontFamilyContainer is a ConstraintLayout distinct from the root, since the lookup searches
   * below rootView.
   */
  @NonNull
  public final ConstraintLayout fontFamilyContainer;

  @NonNull
  public final TextView fontFamilyText;

  @NonNull
  public final RadioButton maruBuriButton;

  @NonNull
  public final RadioButton nanumGothicButton;

  @NonNull
  public final RadioButton nanumMyeongjoButton;

  /**
   * fontFamilyGroup is bound last in bind, from viewer_font_family, after every button and the
   * label.
   */
  @NonNull
  public final RadioGroup fontFamilyGroup;

  private LayoutNovelViewerSettingsFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton bonGothicButton, @NonNull ConstraintLayout fontFamilyContainer,
      @NonNull TextView fontFamilyText, @NonNull RadioButton maruBuriButton,
      @NonNull RadioButton nanumGothicButton, @NonNull RadioButton nanumMyeongjoButton,
      @NonNull RadioGroup fontFamilyGroup) {
    this.rootView = rootView;
    this.bonGothicButton = bonGothicButton;
    this.fontFamilyContainer = fontFamilyContainer;
    this.fontFamilyText = fontFamilyText;
    this.maruBuriButton = maruBuriButton;
    this.nanumGothicButton = nanumGothicButton;
    this.nanumMyeongjoButton = nanumMyeongjoButton;
    this.fontFamilyGroup = fontFamilyGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelViewerSettingsFontBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID, matching the constructor's parameter order. When
    // several IDs are absent, the earliest here, such as font_bon_gothic, is the one reported.
    missingId: {
      id = R.id.font_bon_gothic;
      RadioButton bonGothicButton = ViewBindings.findChildViewById(rootView, id);
      if (bonGothicButton == null) {
        break missingId;
      }

      id = R.id.font_family_container;
      ConstraintLayout fontFamilyContainer = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyContainer == null) {
        break missingId;
      }

      // font_family_textview feeds fontFamilyText; field names do not always mirror resource
      // names.
      id = R.id.font_family_textview;
      TextView fontFamilyText = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyText == null) {
        break missingId;
      }

      id = R.id.font_maru_buri;
      RadioButton maruBuriButton = ViewBindings.findChildViewById(rootView, id);
      if (maruBuriButton == null) {
        break missingId;
      }

      id = R.id.font_nanum_gothic;
      RadioButton nanumGothicButton = ViewBindings.findChildViewById(rootView, id);
      if (nanumGothicButton == null) {
        break missingId;
      }

      id = R.id.font_nanum_myeongjo;
      RadioButton nanumMyeongjoButton = ViewBindings.findChildViewById(rootView, id);
      if (nanumMyeongjoButton == null) {
        break missingId;
      }

      id = R.id.viewer_font_family;
      RadioGroup fontFamilyGroup = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilyGroup == null) {
        break missingId;
      }

      // All seven views are non-null here, matching the NonNull annotations on the fields.
      return new LayoutNovelViewerSettingsFontBinding((ConstraintLayout) rootView, bonGothicButton,
          fontFamilyContainer, fontFamilyText, maruBuriButton, nanumGothicButton, nanumMyeongjoButton,
          fontFamilyGroup);
    }
    // For instance, if only viewer_font_family is missing, the six earlier checks pass and id
    // still holds R.id.viewer_font_family when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
