/*
 * Assembles ViewerContextMapper from nine mappers covering age restriction, AppsFlyer and Braze
 * events, daily free promotion, end-view items, integration logs, promotion and recommend banners,
 * and volumes. create stores the providers, get resolves every one of them and newInstance calls
 * the constructor. It consumes output of EndViewItemMapper_Factory and the two banner factories in
 * this package, so building one ViewerContextMapper also triggers building an EndViewItemMapper
 * and its own nine dependencies. IntegrationLogMapper and ViewerVolumesMapper are requested both
 * here and by EndViewItemMapper, and whether the two receive the same objects depends on the
 * providers passed in.
 */
package com.naver.series.data.mapper.viewer.end;

import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper;
import com.naver.series.data.mapper.analytics.BrazeEventMapper;
import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.contentshome.DailyFreePromotionModelMapper;
import com.naver.series.data.mapper.viewer.common.ViewerVolumesMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is metadata only; this class holds no cached instance, and get always builds
 * a fresh ViewerContextMapper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewerContextMapper_Factory implements Factory<ViewerContextMapper> {
  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider;

  private Provider<BrazeEventMapper> brazeEventMapperProvider;

  private Provider<DailyFreePromotionModelMapper> dailyFreePromotionModelMapperProvider;

  // Resolving this provider runs EndViewItemMapper construction, which in turn resolves its own
  // nine providers, so this single field pulls in the largest part of the dependency tree.
  private Provider<EndViewItemMapper> endViewItemMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<ViewerEndPromotionBannerMapper> viewerEndPromotionBannerMapperProvider;

  private Provider<ViewerEndRecommendBannerMapper> viewerEndRecommendBannerMapperProvider;

  private Provider<ViewerVolumesMapper> viewerVolumesMapperProvider;

  // Parameters are ordered alphabetically by type, and that same order is kept in create, get and
  // newInstance; changing it in one place and not the others breaks the call chain.
  public ViewerContextMapper_Factory(Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider,
      Provider<BrazeEventMapper> brazeEventMapperProvider,
      Provider<DailyFreePromotionModelMapper> dailyFreePromotionModelMapperProvider,
      Provider<EndViewItemMapper> endViewItemMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<ViewerEndPromotionBannerMapper> viewerEndPromotionBannerMapperProvider,
      Provider<ViewerEndRecommendBannerMapper> viewerEndRecommendBannerMapperProvider,
      Provider<ViewerVolumesMapper> viewerVolumesMapperProvider) {
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.appsFlyerEventMapperProvider = appsFlyerEventMapperProvider;
    this.brazeEventMapperProvider = brazeEventMapperProvider;
    this.dailyFreePromotionModelMapperProvider = dailyFreePromotionModelMapperProvider;
    this.endViewItemMapperProvider = endViewItemMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.viewerEndPromotionBannerMapperProvider = viewerEndPromotionBannerMapperProvider;
    this.viewerEndRecommendBannerMapperProvider = viewerEndRecommendBannerMapperProvider;
    this.viewerVolumesMapperProvider = viewerVolumesMapperProvider;
  }

  public static ViewerContextMapper_Factory create(
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider,
      Provider<BrazeEventMapper> brazeEventMapperProvider,
      Provider<DailyFreePromotionModelMapper> dailyFreePromotionModelMapperProvider,
      Provider<EndViewItemMapper> endViewItemMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<ViewerEndPromotionBannerMapper> viewerEndPromotionBannerMapperProvider,
      Provider<ViewerEndRecommendBannerMapper> viewerEndRecommendBannerMapperProvider,
      Provider<ViewerVolumesMapper> viewerVolumesMapperProvider) {
    // Static equivalent of the constructor, taking the providers in the same alphabetical order.
    return new ViewerContextMapper_Factory(ageRestrictionMapperProvider, appsFlyerEventMapperProvider, brazeEventMapperProvider, dailyFreePromotionModelMapperProvider, endViewItemMapperProvider, integrationLogMapperProvider, viewerEndPromotionBannerMapperProvider, viewerEndRecommendBannerMapperProvider, viewerVolumesMapperProvider);
  }

  @Override
  public ViewerContextMapper get() {
    // Each provider is asked once per call in parameter order; an exception from any of them, for
    // example while building the EndViewItemMapper, stops construction and propagates to the
    // caller.
    return newInstance(ageRestrictionMapperProvider.get(), appsFlyerEventMapperProvider.get(), brazeEventMapperProvider.get(), dailyFreePromotionModelMapperProvider.get(), endViewItemMapperProvider.get(), integrationLogMapperProvider.get(), viewerEndPromotionBannerMapperProvider.get(), viewerEndRecommendBannerMapperProvider.get(), viewerVolumesMapperProvider.get());
  }

  // Builds the mapper from ready-made instances without any provider lookup; every parameter has a
  // distinct type, so a misplaced argument fails to compile.
  public static ViewerContextMapper newInstance(AgeRestrictionMapper ageRestrictionMapper,
      AppsFlyerEventMapper appsFlyerEventMapper, BrazeEventMapper brazeEventMapper,
      DailyFreePromotionModelMapper dailyFreePromotionModelMapper,
      EndViewItemMapper endViewItemMapper, IntegrationLogMapper integrationLogMapper,
      ViewerEndPromotionBannerMapper viewerEndPromotionBannerMapper,
      ViewerEndRecommendBannerMapper viewerEndRecommendBannerMapper,
      ViewerVolumesMapper viewerVolumesMapper) {
    return new ViewerContextMapper(ageRestrictionMapper, appsFlyerEventMapper, brazeEventMapper, dailyFreePromotionModelMapper, endViewItemMapper, integrationLogMapper, viewerEndPromotionBannerMapper, viewerEndRecommendBannerMapper, viewerVolumesMapper);
  }
}
