/*
 * Fills EntranceActivity's injected fields: injectMembers pulls a dialog creator and a navigator
 * from their providers and writes each through a static helper that assigns the field directly.
 */
package com.naver.series.home;

import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.SeriesDialogCreator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EntranceActivity_MembersInjector implements MembersInjector<EntranceActivity> {
  private final Provider<SeriesDialogCreator> seriesDialogCreatorProvider;

  private final Provider<Navigator> navigatorProvider;

  public EntranceActivity_MembersInjector(Provider<SeriesDialogCreator> seriesDialogCreatorProvider,
      Provider<Navigator> navigatorProvider) {
    this.seriesDialogCreatorProvider = seriesDialogCreatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(EntranceActivity instance) {
    // dialogCreator is set before navigator, and each provider is queried once per injection.
    injectDialogCreator(instance, seriesDialogCreatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Because this helper assigns the field directly from the same package, dialogCreator in
   * EntranceActivity cannot be private.
   */
  public static void injectDialogCreator(EntranceActivity instance,
      SeriesDialogCreator seriesDialogCreator) {
    instance.dialogCreator = seriesDialogCreator;
  }

  public static void injectNavigator(EntranceActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
