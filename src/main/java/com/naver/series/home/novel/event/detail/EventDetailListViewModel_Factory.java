/*
 * Produces an EventDetailListViewModel on each get call. It reads a CurrentVerPreferences from the
 * stored provider and passes it to the constructor.
 */
package com.naver.series.home.novel.event.detail;

import com.naver.series.common.preferences.CurrentVerPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailListViewModel_Factory implements Factory<EventDetailListViewModel> {
  private final Provider<CurrentVerPreferences> preferencesProvider;

  public EventDetailListViewModel_Factory(Provider<CurrentVerPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EventDetailListViewModel get() {
    // The provider is read per call. Whether the same preferences object comes back depends on how
    // that provider is scoped.
    return newInstance(preferencesProvider.get());
  }

  public static EventDetailListViewModel_Factory create(
      Provider<CurrentVerPreferences> preferencesProvider) {
    return new EventDetailListViewModel_Factory(preferencesProvider);
  }

  /**
   * Builds the view model directly from preferences the caller already holds.
   */
  public static EventDetailListViewModel newInstance(CurrentVerPreferences preferences) {
    return new EventDetailListViewModel(preferences);
  }
}
