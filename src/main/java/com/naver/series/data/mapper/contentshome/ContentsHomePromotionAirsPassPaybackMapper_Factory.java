/*
 * Supplies ContentsHomePromotionAirsPassPaybackMapper to Dagger with an IntegrationLogMapper, and
 * that mapper becomes the last input of ContentsHomePromotionMapper_Factory.
 */
package com.naver.series.data.mapper.contentshome;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomePromotionAirsPassPaybackMapper_Factory implements Factory<ContentsHomePromotionAirsPassPaybackMapper> {
  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public ContentsHomePromotionAirsPassPaybackMapper_Factory(
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public ContentsHomePromotionAirsPassPaybackMapper get() {
    // The IntegrationLogMapper is fetched from its provider on each call. No instance is cached
    // here, so every call constructs a new payback mapper.
    return newInstance(integrationLogMapperProvider.get());
  }

  /**
   * Static path taking an existing IntegrationLogMapper; it is forwarded unchanged with no null
   * check.
   */
  public static ContentsHomePromotionAirsPassPaybackMapper newInstance(
      IntegrationLogMapper integrationLogMapper) {
    return new ContentsHomePromotionAirsPassPaybackMapper(integrationLogMapper);
  }
}
