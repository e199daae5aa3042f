/*
 * Binds the image extract fragment layout to typed fields by checking ten child ids in a fixed
 * order under the root. Two of the children are included layouts, each wrapped by passing its root
 * view to its own binding class's bind, so the result holds nested bindings rather than raw views.
 * bind either returns an object with every field set or throws NullPointerException naming the
 * first id it failed to find. There is no inflate method here, so callers must supply a root view
 * they have already inflated.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;
import com.naver.series.feature.viewer.novel.widget.NovelViewerSettingsLevelView;

public final class FragmentImageExtractBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView buttonSave;

  public final TextView buttonShare;

  public final LinearLayout container;

  public final View horizontalDivider;

  public final ImageView imagePreview;

  public final View imagePreviewBackground;

  public final LayoutImageExtractSettingsBackgroundImageBinding backgroundImageLayout;

  public final LayoutNovelViewerSettingsFontBinding fontFamilyLayout;

  public final ScrollView menuContainer;

  public final NovelViewerSettingsLevelView levelFontScale;

  private FragmentImageExtractBinding(ConstraintLayout root, TextView buttonSave,
      TextView buttonShare, LinearLayout container, View horizontalDivider, ImageView imagePreview,
      View imagePreviewBackground, LayoutImageExtractSettingsBackgroundImageBinding backgroundImageLayout,
      LayoutNovelViewerSettingsFontBinding fontFamilyLayout, ScrollView menuContainer,
      NovelViewerSettingsLevelView levelFontScale) {
    this.root = root;
    this.buttonSave = buttonSave;
    this.buttonShare = buttonShare;
    this.container = container;
    this.horizontalDivider = horizontalDivider;
    this.imagePreview = imagePreview;
    this.imagePreviewBackground = imagePreviewBackground;
    this.backgroundImageLayout = backgroundImageLayout;
    this.fontFamilyLayout = fontFamilyLayout;
    this.menuContainer = menuContainer;
    this.levelFontScale = levelFontScale;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Steps run top to bottom and stop at the first absent id, so when several children are missing
   * only the earliest in this order is reported.
   */
  public static FragmentImageExtractBinding bind(View rootView) {
    // On the first missing child view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_share;
      TextView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.image_preview_background;
      View imagePreviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewBackground == null) {
        break missingId;
      }

      id = R.id.layout_background_image;
      // Looked up as a plain View because it is not stored directly; the field keeps the nested
      // binding built from it on the next line.
      View layoutBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundImage == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the nested bind runs even if a later child of this
      // root turns out to be missing.
      LayoutImageExtractSettingsBackgroundImageBinding backgroundImageLayout = LayoutImageExtractSettingsBackgroundImageBinding.bind(layoutBackgroundImage);

      id = R.id.layout_font_family;
      View layoutFontFamily = ViewBindings.findChildViewById(rootView, id);
      if (layoutFontFamily == null) {
        break missingId;
      }
      LayoutNovelViewerSettingsFontBinding fontFamilyLayout = LayoutNovelViewerSettingsFontBinding.bind(layoutFontFamily);

      // The field is named menuContainer while the id is layout_menu_container; the lookup goes by
      // the id.
      id = R.id.layout_menu_container;
      ScrollView menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.level_font_scale;
      // findChildViewById is generic, so the result is cast to NovelViewerSettingsLevelView on
      // assignment. A view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      NovelViewerSettingsLevelView levelFontScale = ViewBindings.findChildViewById(rootView, id);
      if (levelFontScale == null) {
        break missingId;
      }

      // The root cast happens last, after all ten children are found.
      return new FragmentImageExtractBinding((ConstraintLayout) rootView, buttonSave, buttonShare,
          container, horizontalDivider, imagePreview, imagePreviewBackground, backgroundImageLayout,
          fontFamilyLayout, menuContainer, levelFontScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
