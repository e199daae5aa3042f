/*
 * Implements the builder for ContentsViewModel.Factory by forwarding the four runtime arguments to
 * ContentsViewModel_Factory_Factory, which supplies the use cases and mapper itself.
 */
package com.naver.series.home.content;

import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.domain.model.home.HomeMenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ContentsViewModel_Factory_Builder_Impl implements ContentsViewModel.Factory.Builder {
  private final ContentsViewModel_Factory_Factory factory;

  ContentsViewModel_Factory_Builder_Impl(ContentsViewModel_Factory_Factory factory) {
    this.factory = factory;
  }

  @Override
  public ContentsViewModel.Factory create(ServiceType homeType, HomeMenu homeMenu,
      Integer dailyServedDayNo, int currentDayOfWeek) {
    return factory.get(homeType, homeMenu, dailyServedDayNo, currentDayOfWeek);
  }

  public static Provider<ContentsViewModel.Factory.Builder> create(
      ContentsViewModel_Factory_Factory factory) {
    // InstanceFactory wraps one builder instance, so every get on the returned Provider yields
    // that same builder.
    return InstanceFactory.create(new ContentsViewModel_Factory_Builder_Impl(factory));
  }
}
