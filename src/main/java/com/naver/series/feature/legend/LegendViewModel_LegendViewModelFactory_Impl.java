package com.naver.series.feature.legend;

import com.naver.series.domain.model.common.ServiceType;
import com.naver.series.domain.model.contents.legend.LegendLandingType;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LegendViewModel_LegendViewModelFactory_Impl implements LegendViewModel.LegendViewModelFactory {
  private LegendViewModel_Factory delegateFactory;

  @Override
  public LegendViewModel create(ServiceType serviceType, LegendLandingType legendLandingType) {
    return delegateFactory.newInstance(serviceType, legendLandingType);
  }
}
