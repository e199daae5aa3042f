/*
 * Fills the clientLogger and navigator fields of a LockerReadingNotesDetailFragment from two
 * providers that are held from construction. injectMembers asks each provider for a value at call
 * time, so each call gets a fresh or a shared instance depending on how the providers are scoped.
 * It then passes the values to the static field setters, which other injection code can also call
 * directly.
 */
package com.naver.series.feature.locker.scrap.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LockerReadingNotesDetailFragment_MembersInjector implements MembersInjector<LockerReadingNotesDetailFragment> {
  private final Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider;

  private final Provider<com.naver.series.navigator.Navigator> navigatorProvider;

  public LockerReadingNotesDetailFragment_MembersInjector(Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider,
      Provider<com.naver.series.navigator.Navigator> navigatorProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LockerReadingNotesDetailFragment> create(Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider,
      Provider<com.naver.series.navigator.Navigator> navigatorProvider) {
    return new LockerReadingNotesDetailFragment_MembersInjector(clientLoggerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(LockerReadingNotesDetailFragment instance) {
    // The logger is set before the navigator. Neither setter checks for null, so a provider that
    // returns null leaves that field null.
    injectClientLogger(instance, clientLoggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailFragment.clientLogger")
  public static void injectClientLogger(LockerReadingNotesDetailFragment instance, com.naver.series.analytics.external.core.ClientLogger clientLogger) {
    // The field is written directly, so the fragment's field must stay non-private and visible
    // from this package.
    instance.clientLogger = clientLogger;
  }

  @InjectedFieldSignature("com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailFragment.navigator")
  public static void injectNavigator(LockerReadingNotesDetailFragment instance, com.naver.series.navigator.Navigator navigator) {
    instance.navigator = navigator;
  }
}
