/*
 * Builds ProvideEndContentsUseCase for Dagger from a provider of the end model repository and a
 * provider of the server time manager. get() resolves both providers at call time, in
 * constructor-parameter order, and hands the values to newInstance, which constructs a new use
 * case. Nothing is cached, so each get() returns a distinct instance.
 */
package com.naver.series.end.usecase;

import com.naver.series.common.manager.ServerTimeManager;
import com.naver.series.end.repository.EndModelRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProvideEndContentsUseCase_Factory implements Factory<ProvideEndContentsUseCase> {
  private final Provider<EndModelRepository> endModelRepositoryProvider;

  private final Provider<ServerTimeManager> serverTimeManagerProvider;

  public ProvideEndContentsUseCase_Factory(
      Provider<EndModelRepository> endModelRepositoryProvider,
      Provider<ServerTimeManager> serverTimeManagerProvider) {
    this.endModelRepositoryProvider = endModelRepositoryProvider;
    this.serverTimeManagerProvider = serverTimeManagerProvider;
  }

  @Override
  public ProvideEndContentsUseCase get() {
    // Both providers are queried on every call, so each new use case receives whatever those
    // providers return at that moment.
    return newInstance(endModelRepositoryProvider.get(), serverTimeManagerProvider.get());
  }

  public static ProvideEndContentsUseCase_Factory create(
      Provider<EndModelRepository> endModelRepositoryProvider,
      Provider<ServerTimeManager> serverTimeManagerProvider) {
    return new ProvideEndContentsUseCase_Factory(endModelRepositoryProvider, serverTimeManagerProvider);
  }

  public static ProvideEndContentsUseCase newInstance(EndModelRepository endModelRepository,
      ServerTimeManager serverTimeManager) {
    return new ProvideEndContentsUseCase(endModelRepository, serverTimeManager);
  }
}
