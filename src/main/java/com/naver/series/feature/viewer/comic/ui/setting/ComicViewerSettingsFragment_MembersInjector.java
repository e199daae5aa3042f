/*
 * Assigns the logger, dialog creator and navigator dependencies of ComicViewerSettingsFragment.
 * Each static method writes one field directly on the fragment, so those fields must be visible
 * from this package, and each method can be called on its own.
 */
package com.naver.series.feature.viewer.comic.ui.setting;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.SeriesDialogCreator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ComicViewerSettingsFragment_MembersInjector implements MembersInjector<ComicViewerSettingsFragment> {
  @Override
  public void injectMembers(ComicViewerSettingsFragment instance) {
    // Members are set through the static injectors below.
  }

  // Overwrites any earlier value; no null check is made before the assignment.
  public static void injectClientLogger(ComicViewerSettingsFragment instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectDialogCreator(ComicViewerSettingsFragment instance,
      SeriesDialogCreator dialogCreator) {
    instance.dialogCreator = dialogCreator;
  }

  public static void injectNavigator(ComicViewerSettingsFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
