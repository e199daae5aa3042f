/*
 * Implements LegendViewModel.LegendViewModelFactory by passing both call-time arguments to
 * LegendViewModel_Factory, which adds the injected use cases.
 */
package com.naver.series.feature.legend;

import com.naver.series.domain.model.common.ServiceType;
import com.naver.series.domain.model.contents.legend.LegendLandingType;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LegendViewModel_LegendViewModelFactory_Impl implements LegendViewModel.LegendViewModelFactory {
  private final LegendViewModel_Factory delegateFactory;

  /**
   * The constructor is package-private, so only code in this package can create the
   * implementation.
   */
  LegendViewModel_LegendViewModelFactory_Impl(LegendViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LegendViewModel create(ServiceType serviceType, LegendLandingType legendLandingType) {
    return delegateFactory.newInstance(serviceType, legendLandingType);
  }
}
