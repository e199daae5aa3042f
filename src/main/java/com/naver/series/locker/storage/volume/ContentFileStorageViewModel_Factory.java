/*
 * Builds ContentFileStorageViewModel by combining three provided dependencies with a contents
 * number supplied by the caller. createViewModel reads the context, login-state use case and
 * service clock providers on each call and passes them with contentsNo to newInstance, which only
 * calls the constructor. The class-level qualifier metadata marks the Context as the application
 * context.
 */
package com.naver.series.locker.storage.volume;

import android.content.Context;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.member.ListenLoginStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentFileStorageViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  private final Provider<ServiceClock> serviceClockProvider;

  public ContentFileStorageViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<ServiceClock> serviceClockProvider) {
    this.contextProvider = contextProvider;
    this.listenLoginStateUseCaseProvider = listenLoginStateUseCaseProvider;
    this.serviceClockProvider = serviceClockProvider;
  }

  public ContentFileStorageViewModel createViewModel(int contentsNo) {
    // Each call makes a new view model; with contentsNo 42 the constructor receives (context, 42,
    // useCase, clock) in that argument order.
    return newInstance(contextProvider.get(), contentsNo, listenLoginStateUseCaseProvider.get(), serviceClockProvider.get());
  }

  public static ContentFileStorageViewModel newInstance(Context context, int contentsNo,
      ListenLoginStateUseCase listenLoginStateUseCase, ServiceClock serviceClock) {
    return new ContentFileStorageViewModel(context, contentsNo, listenLoginStateUseCase, serviceClock);
  }
}
