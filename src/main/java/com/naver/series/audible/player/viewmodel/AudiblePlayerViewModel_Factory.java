/*
 * Builds AudiblePlayerViewModel objects for Dagger from two injected providers, one for recently
 * opened contents and one for audible contents. The providers are stored when the factory is
 * created and consulted only when get is called, so a ViewModel's dependencies are resolved at
 * that moment and not earlier. newInstance is the single place that calls the constructor, and
 * both get and any direct caller go through it.
 */
package com.naver.series.audible.player.viewmodel;

import com.naver.series.audible.AudibleContentsRepository;
import com.naver.series.recommend.RecentOpenContentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudiblePlayerViewModel_Factory implements Factory<AudiblePlayerViewModel> {
  private final Provider<RecentOpenContentsRepository> recentOpenContentsRepositoryProvider;

  private final Provider<AudibleContentsRepository> audibleContentsRepositoryProvider;

  public AudiblePlayerViewModel_Factory(
      Provider<RecentOpenContentsRepository> recentOpenContentsRepositoryProvider,
      Provider<AudibleContentsRepository> audibleContentsRepositoryProvider) {
    this.recentOpenContentsRepositoryProvider = recentOpenContentsRepositoryProvider;
    this.audibleContentsRepositoryProvider = audibleContentsRepositoryProvider;
  }

  @Override
  public AudiblePlayerViewModel get() {
    // Both providers are asked again on each call, so every get returns a new ViewModel. Whether
    // the repositories it receives are shared depends on how those providers are scoped.
    return newInstance(recentOpenContentsRepositoryProvider.get(), audibleContentsRepositoryProvider.get());
  }

  public static AudiblePlayerViewModel_Factory create(
      Provider<RecentOpenContentsRepository> recentOpenContentsRepositoryProvider,
      Provider<AudibleContentsRepository> audibleContentsRepositoryProvider) {
    return new AudiblePlayerViewModel_Factory(recentOpenContentsRepositoryProvider, audibleContentsRepositoryProvider);
  }

  public static AudiblePlayerViewModel newInstance(
      RecentOpenContentsRepository recentOpenContentsRepository,
      AudibleContentsRepository audibleContentsRepository) {
    // The argument order must match the ViewModel constructor, with recently opened contents first
    // and audible contents second.
    return new AudiblePlayerViewModel(recentOpenContentsRepository, audibleContentsRepository);
  }
}
