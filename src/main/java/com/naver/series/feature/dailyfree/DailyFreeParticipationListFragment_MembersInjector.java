/*
 * Supplies DailyFreeParticipationListFragment's navigator: injectMembers fetches a Navigator from
 * its provider and hands it to the static setter.
 */
package com.naver.series.feature.dailyfree;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DailyFreeParticipationListFragment_MembersInjector implements MembersInjector<DailyFreeParticipationListFragment> {
  private Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(DailyFreeParticipationListFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(DailyFreeParticipationListFragment instance,
      Navigator navigator) {
    // This is a direct field write, so the navigator field must be visible from this package, not
    // private.
    instance.navigator = navigator;
  }
}
