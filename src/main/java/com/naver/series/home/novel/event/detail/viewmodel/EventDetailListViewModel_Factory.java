/*
 * Builds EventDetailListViewModel for Dagger from a Provider of CurrentVerPreferences. Nothing is
 * resolved when the factory is constructed; each get() asks the provider for a preferences object
 * at that moment and hands it to newInstance.
 */
package com.naver.series.home.novel.event.detail.viewmodel;

import com.naver.series.common.preferences.CurrentVerPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventDetailListViewModel_Factory implements Factory<EventDetailListViewModel> {
  private final Provider<CurrentVerPreferences> preferencesProvider;

  public EventDetailListViewModel_Factory(Provider<CurrentVerPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EventDetailListViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static EventDetailListViewModel_Factory create(
      Provider<CurrentVerPreferences> preferencesProvider) {
    return new EventDetailListViewModel_Factory(preferencesProvider);
  }

  /**
   * This static path skips the provider, so code that already holds a CurrentVerPreferences can
   * construct the view model directly.
   */
  public static EventDetailListViewModel newInstance(CurrentVerPreferences preferences) {
    return new EventDetailListViewModel(preferences);
  }
}
