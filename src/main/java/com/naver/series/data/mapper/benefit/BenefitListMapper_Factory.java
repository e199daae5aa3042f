/*
 * Builds BenefitListMapper for Dagger, passing in a BenefitPanelItemMapper that is taken from a
 * Provider at the moment get() runs.
 */
package com.naver.series.data.mapper.benefit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BenefitListMapper_Factory implements Factory<BenefitListMapper> {
  /**
   * This field is read on each get() and never during construction, so the panel item mapper is
   * not created when this factory is built.
   */
  private final Provider<BenefitPanelItemMapper> benefitPanelItemMapperProvider;

  public BenefitListMapper_Factory(
      Provider<BenefitPanelItemMapper> benefitPanelItemMapperProvider) {
    this.benefitPanelItemMapperProvider = benefitPanelItemMapperProvider;
  }

  @Override
  public BenefitListMapper get() {
    return newInstance(benefitPanelItemMapperProvider.get());
  }

  /**
   * Static path for callers that already hold a BenefitPanelItemMapper; get() resolves one from
   * the Provider and calls this.
   */
  public static BenefitListMapper newInstance(BenefitPanelItemMapper benefitPanelItemMapper) {
    return new BenefitListMapper(benefitPanelItemMapper);
  }
}
