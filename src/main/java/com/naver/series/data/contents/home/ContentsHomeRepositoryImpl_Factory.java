/*
 * Creates ContentsHomeRepositoryImpl for Dagger from three providers: a
 * CrmAbscondParticipationMapper, a ContentsHomePromotionMapper and a SeriesApiService. get()
 * resolves them in that order and passes the results unchanged to newInstance and then to the
 * constructor. In both signatures the two mappers come before the service.
 */
package com.naver.series.data.contents.home;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contentshome.ContentsHomePromotionMapper;
import com.naver.series.data.mapper.contentshome.CrmAbscondParticipationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ContentsHomeRepositoryImpl_Factory implements Factory<ContentsHomeRepositoryImpl> {
  private Provider<CrmAbscondParticipationMapper> crmAbscondParticipationMapperProvider;

  private Provider<ContentsHomePromotionMapper> promotionMapperProvider;

  private Provider<SeriesApiService> serviceProvider;

  public ContentsHomeRepositoryImpl_Factory(
      Provider<CrmAbscondParticipationMapper> crmAbscondParticipationMapperProvider,
      Provider<ContentsHomePromotionMapper> promotionMapperProvider,
      Provider<SeriesApiService> serviceProvider) {
    this.crmAbscondParticipationMapperProvider = crmAbscondParticipationMapperProvider;
    this.promotionMapperProvider = promotionMapperProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ContentsHomeRepositoryImpl get() {
    // No value is cached between calls, so every get() makes a fresh repository and asks each
    // provider again; the Singleton metadata above does not change this.
    return newInstance(crmAbscondParticipationMapperProvider.get(), promotionMapperProvider.get(), serviceProvider.get());
  }

  /**
   * Each parameter has a distinct type, so arguments given in the wrong order fail to compile
   * instead of mixing up the dependencies.
   */
  public static ContentsHomeRepositoryImpl newInstance(
      CrmAbscondParticipationMapper crmAbscondParticipationMapper,
      ContentsHomePromotionMapper promotionMapper, SeriesApiService service) {
    return new ContentsHomeRepositoryImpl(crmAbscondParticipationMapper, promotionMapper, service);
  }
}
