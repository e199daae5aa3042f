/*
 * Builds SeriesApplicationLifecycleObserver from eleven dependencies, each read from its own
 * Provider. get pulls one value from every provider in field order and passes them to newInstance,
 * which calls the constructor in the same order. The metadata marks the observer as
 * singleton-scoped and records the application-context qualifier on its Context. The factory
 * itself keeps nothing between calls, so any reuse of a single instance has to come from the
 * component using it.
 */
package com.naver.series;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import com.naver.series.advertisement.gfp.GfpPropertyManager;
import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.common.billing.CookiePurchaseRecoveryDelegator;
import com.naver.series.core.device.secure.NeloHealthChecker;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.domain.event.usecase.ClearEventParticipationStateUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.member.ValidateTermsUseCase;
import com.naver.series.domain.recommend.ClearResponsiveI2IDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SeriesApplicationLifecycleObserver_Factory implements Factory<SeriesApplicationLifecycleObserver> {
  private Provider<Context> contextProvider;

  private Provider<ValidateTermsUseCase> validateTermsUseCaseProvider;

  private Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  private Provider<ClearResponsiveI2IDataUseCase> clearResponsiveI2IDataUseCaseProvider;

  private Provider<CookiePurchaseRecoveryDelegator> cookiePurchaseRecoveryDelegatorProvider;

  private Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  private Provider<ClientLogger> clientLoggerProvider;

  private Provider<AccessibilityManager> accessibilityManagerProvider;

  private Provider<GfpPropertyManager> gfpPropertyManagerProvider;

  private Provider<NeloHealthChecker> neloHealthCheckerProvider;

  private Provider<ClearEventParticipationStateUseCase> clearEventParticipationStateUseCaseProvider;

  @Override
  public SeriesApplicationLifecycleObserver get() {
    // Each call asks every provider again, so whether dependencies are shared depends on how each
    // provider is bound. If any provider throws, no observer is created.
    return newInstance(contextProvider.get(), validateTermsUseCaseProvider.get(), listenLoginStateUseCaseProvider.get(), clearResponsiveI2IDataUseCaseProvider.get(), cookiePurchaseRecoveryDelegatorProvider.get(), defaultSharedPreferenceProvider.get(), clientLoggerProvider.get(), accessibilityManagerProvider.get(), gfpPropertyManagerProvider.get(), neloHealthCheckerProvider.get(), clearEventParticipationStateUseCaseProvider.get());
  }

  // Static, so callers that already hold the resolved dependencies can build an observer without a
  // factory instance. Argument order must match the constructor's parameter order.
  public static SeriesApplicationLifecycleObserver newInstance(Context context,
      ValidateTermsUseCase validateTermsUseCase, ListenLoginStateUseCase listenLoginStateUseCase,
      ClearResponsiveI2IDataUseCase clearResponsiveI2IDataUseCase,
      CookiePurchaseRecoveryDelegator cookiePurchaseRecoveryDelegator,
      DefaultSharedPreference defaultSharedPreference, ClientLogger clientLogger,
      AccessibilityManager accessibilityManager, GfpPropertyManager gfpPropertyManager,
      NeloHealthChecker neloHealthChecker,
      ClearEventParticipationStateUseCase clearEventParticipationStateUseCase) {
    return new SeriesApplicationLifecycleObserver(context, validateTermsUseCase, listenLoginStateUseCase, clearResponsiveI2IDataUseCase, cookiePurchaseRecoveryDelegator, defaultSharedPreference, clientLogger, accessibilityManager, gfpPropertyManager, neloHealthChecker, clearEventParticipationStateUseCase);
  }
}
