package com.naver.series.feature.viewer.comic.ui.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A fully qualified class name key for the ViewModel key set.
 */
@DaggerGenerated
@IdentifierNameString
public final class ComicViewerOnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name. It changes with any rename or package move
   * of that class.
   */
  public static String lazyClassKeyName;

  static {
    lazyClassKeyName = "com.naver.series.feature.viewer.comic.ui.onboarding.ComicViewerOnboardingViewModel";
  }
}
