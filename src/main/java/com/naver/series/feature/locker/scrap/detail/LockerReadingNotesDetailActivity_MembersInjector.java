/*
 * Sets LockerReadingNotesDetailActivity's two injectable fields, a fragment creator and a client
 * logger, from providers held since construction. injectMembers takes one value from each provider
 * in turn and passes it to a static setter that writes the field directly.
 */
package com.naver.series.feature.locker.scrap.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LockerReadingNotesDetailActivity_MembersInjector implements MembersInjector<LockerReadingNotesDetailActivity> {
  /**
   * Both providers are kept rather than values, so each injectMembers call asks for a value again.
   */
  private final Provider<com.naver.series.navigator.FragmentCreator> fragmentCreatorProvider;

  private final Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider;

  public LockerReadingNotesDetailActivity_MembersInjector(Provider<com.naver.series.navigator.FragmentCreator> fragmentCreatorProvider,
      Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider) {
    this.fragmentCreatorProvider = fragmentCreatorProvider;
    this.clientLoggerProvider = clientLoggerProvider;
  }

  public static MembersInjector<LockerReadingNotesDetailActivity> create(Provider<com.naver.series.navigator.FragmentCreator> fragmentCreatorProvider,
      Provider<com.naver.series.analytics.external.core.ClientLogger> clientLoggerProvider) {
    return new LockerReadingNotesDetailActivity_MembersInjector(fragmentCreatorProvider, clientLoggerProvider);
  }

  /**
   * Fragment creator first, then logger; if the first provider throws, the logger stays unset.
   */
  @Override
  public void injectMembers(LockerReadingNotesDetailActivity instance) {
    injectFragmentCreator(instance, fragmentCreatorProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
  }

  /**
   * The signature string must name the field this setter writes; the field cannot be private.
   */
  @InjectedFieldSignature("com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailActivity.fragmentCreator")
  public static void injectFragmentCreator(LockerReadingNotesDetailActivity instance, com.naver.series.navigator.FragmentCreator fragmentCreator) {
    instance.fragmentCreator = fragmentCreator;
  }

  /**
   * Writes the activity's clientLogger field directly.
   */
  @InjectedFieldSignature("com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailActivity.clientLogger")
  public static void injectClientLogger(LockerReadingNotesDetailActivity instance, com.naver.series.analytics.external.core.ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
