/*
 * Fills RankingFragment's viewModelFactoryBuilder field. injectMembers takes one builder from the
 * provider and hands it to the static setter. The setter writes the field directly, so the field
 * must be reachable from this package.
 */
package com.naver.series.home.common.ranking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RankingFragment_MembersInjector implements MembersInjector<RankingFragment> {
  private final Provider<RankingContentsViewModel.Factory.Builder> viewModelFactoryBuilderProvider;

  public RankingFragment_MembersInjector(
      Provider<RankingContentsViewModel.Factory.Builder> viewModelFactoryBuilderProvider) {
    this.viewModelFactoryBuilderProvider = viewModelFactoryBuilderProvider;
  }

  public static MembersInjector<RankingFragment> create(
      Provider<RankingContentsViewModel.Factory.Builder> viewModelFactoryBuilderProvider) {
    return new RankingFragment_MembersInjector(viewModelFactoryBuilderProvider);
  }

  @Override
  public void injectMembers(RankingFragment instance) {
    // One provider call per injection, so each fragment gets whatever builder the provider yields
    // at that moment.
    injectViewModelFactoryBuilder(instance, viewModelFactoryBuilderProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.home.common.ranking.RankingFragment.viewModelFactoryBuilder")
  public static void injectViewModelFactoryBuilder(RankingFragment instance,
      RankingContentsViewModel.Factory.Builder viewModelFactoryBuilder) {
    // Static so code that already holds a builder can set the field without a provider; null is
    // stored as given.
    instance.viewModelFactoryBuilder = viewModelFactoryBuilder;
  }
}
