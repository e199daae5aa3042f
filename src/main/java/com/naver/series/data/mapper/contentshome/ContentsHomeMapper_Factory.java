/*
 * Assembles ContentsHomeMapper, the widest mapper among these, from eight dependencies. Two are
 * analytics mappers. Four are content-home sub-mappers whose own factories appear alongside this
 * one: offer contents, contents, event and last read. The remaining two are a volume model mapper
 * and a related-info mapper. Providers are stored at construction and all resolved on each get()
 * call, so building one ContentsHomeMapper also triggers the factories beneath it, for example
 * ContentsHomeContentsMapper's twelve dependencies.
 */
package com.naver.series.data.mapper.contentshome;

import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper;
import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.contents.RelatedInfoMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeMapper_Factory implements Factory<ContentsHomeMapper> {
  /**
   * Each final field holds a provider, so none of the eight dependencies is created until get()
   * runs.
   */
  private final Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private final Provider<ContentsHomeOfferContentsMapper> contentsHomeOfferContentsMapperProvider;

  private final Provider<ContentsHomeContentsMapper> contentsHomeContentsMapperProvider;

  private final Provider<ContentsHomeEventMapper> contentsHomeEventMapperProvider;

  private final Provider<ContentsHomeLastReadMapper> contentsHomeLastReadMapperProvider;

  private final Provider<VolumeModelMapper> volumeModelMapperProvider;

  private final Provider<RelatedInfoMapper> relatedInfoMapperProvider;

  /**
   * Stores the eight providers in the order given, with no null checks; a null provider is only
   * noticed when get() calls it.
   */
  public ContentsHomeMapper_Factory(Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<ContentsHomeOfferContentsMapper> contentsHomeOfferContentsMapperProvider,
      Provider<ContentsHomeContentsMapper> contentsHomeContentsMapperProvider,
      Provider<ContentsHomeEventMapper> contentsHomeEventMapperProvider,
      Provider<ContentsHomeLastReadMapper> contentsHomeLastReadMapperProvider,
      Provider<VolumeModelMapper> volumeModelMapperProvider,
      Provider<RelatedInfoMapper> relatedInfoMapperProvider) {
    this.appsFlyerEventMapperProvider = appsFlyerEventMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.contentsHomeOfferContentsMapperProvider = contentsHomeOfferContentsMapperProvider;
    this.contentsHomeContentsMapperProvider = contentsHomeContentsMapperProvider;
    this.contentsHomeEventMapperProvider = contentsHomeEventMapperProvider;
    this.contentsHomeLastReadMapperProvider = contentsHomeLastReadMapperProvider;
    this.volumeModelMapperProvider = volumeModelMapperProvider;
    this.relatedInfoMapperProvider = relatedInfoMapperProvider;
  }

  @Override
  public ContentsHomeMapper get() {
    // Resolves the dependencies left to right, analytics mappers first and related info last.
    // Resolving the contents mapper in fourth place alone pulls in twelve further providers. A
    // failure anywhere aborts the call before the constructor runs.
    return newInstance(appsFlyerEventMapperProvider.get(), integrationLogMapperProvider.get(), contentsHomeOfferContentsMapperProvider.get(), contentsHomeContentsMapperProvider.get(), contentsHomeEventMapperProvider.get(), contentsHomeLastReadMapperProvider.get(), volumeModelMapperProvider.get(), relatedInfoMapperProvider.get());
  }

  /**
   * Direct construction path for code that already holds all eight mappers; the argument order
   * matches the mapper's constructor, and each type is distinct, so a mismatch will not compile.
   */
  public static ContentsHomeMapper newInstance(AppsFlyerEventMapper appsFlyerEventMapper,
      IntegrationLogMapper integrationLogMapper,
      ContentsHomeOfferContentsMapper contentsHomeOfferContentsMapper,
      ContentsHomeContentsMapper contentsHomeContentsMapper,
      ContentsHomeEventMapper contentsHomeEventMapper,
      ContentsHomeLastReadMapper contentsHomeLastReadMapper, VolumeModelMapper volumeModelMapper,
      RelatedInfoMapper relatedInfoMapper) {
    return new ContentsHomeMapper(appsFlyerEventMapper, integrationLogMapper, contentsHomeOfferContentsMapper, contentsHomeContentsMapper, contentsHomeEventMapper, contentsHomeLastReadMapper, volumeModelMapper, relatedInfoMapper);
  }
}
