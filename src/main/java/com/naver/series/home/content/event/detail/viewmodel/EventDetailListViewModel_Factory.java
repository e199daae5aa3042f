/*
 * Builds EventDetailListViewModel objects from a login-state use case and a preferences object.
 * Both are fetched from their providers on each get() call and passed to the constructor in that
 * order.
 */
package com.naver.series.home.content.event.detail.viewmodel;

import com.naver.series.core.preference.CurrentVerPreferencesImpl;
import com.naver.series.domain.member.ListenLoginStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventDetailListViewModel_Factory implements Factory<EventDetailListViewModel> {
  private Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  private Provider<CurrentVerPreferencesImpl> currentVerPreferencesProvider;

  public EventDetailListViewModel_Factory(
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<CurrentVerPreferencesImpl> currentVerPreferencesProvider) {
    this.listenLoginStateUseCaseProvider = listenLoginStateUseCaseProvider;
    this.currentVerPreferencesProvider = currentVerPreferencesProvider;
  }

  /**
   * Skips the providers, for callers that already hold both dependencies. The argument order must
   * match the view model's constructor.
   */
  public static EventDetailListViewModel newInstance(ListenLoginStateUseCase listenLoginStateUseCase,
      CurrentVerPreferencesImpl currentVerPreferences) {
    return new EventDetailListViewModel(listenLoginStateUseCase, currentVerPreferences);
  }

  @Override
  public EventDetailListViewModel get() {
    // A new view model is made on every call. Whether the two dependencies are shared between view
    // models depends on the providers, not on this class.
    return newInstance(listenLoginStateUseCaseProvider.get(), currentVerPreferencesProvider.get());
  }
}
