/*
 * Adapts the Builder interface to RankingContentsViewModel_Factory_Factory: create forwards the
 * service type, and each call returns a new Factory built with fresh use-case lookups.
 */
package com.naver.series.home.common.ranking;

import com.naver.series.domain.model.badge.ServiceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class RankingContentsViewModel_Factory_Builder_Impl implements RankingContentsViewModel.Factory.Builder {
  private final RankingContentsViewModel_Factory_Factory factory;

  RankingContentsViewModel_Factory_Builder_Impl(RankingContentsViewModel_Factory_Factory factory) {
    this.factory = factory;
  }

  @Override
  public RankingContentsViewModel.Factory create(ServiceType serviceType) {
    return factory.get(serviceType);
  }

  /**
   * Wraps one builder in a Provider, so every get returns that same builder instance.
   */
  public static Provider<RankingContentsViewModel.Factory.Builder> create(
      RankingContentsViewModel_Factory_Factory factory) {
    return InstanceFactory.create(new RankingContentsViewModel_Factory_Builder_Impl(factory));
  }
}
