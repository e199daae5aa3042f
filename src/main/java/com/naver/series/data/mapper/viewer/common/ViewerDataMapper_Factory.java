/*
 * Assembles ViewerDataMapper objects for Dagger from nine mapper dependencies, each held as a
 * Provider. create() or the constructor stores the nine Providers; each get() call resolves all of
 * them and hands the results to newInstance(), which passes them to the mapper's constructor in
 * one fixed order. The ViewerVolumesMapper among them can itself be built by
 * ViewerVolumesMapper_Factory, which wraps a ViewerVolumeMapper.
 */
package com.naver.series.data.mapper.viewer.common;

import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper;
import com.naver.series.data.mapper.analytics.BrazeEventMapper;
import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.contentshome.DailyFreePromotionModelMapper;
import com.naver.series.data.mapper.download.DownloadStateMapper;
import com.naver.series.data.mapper.viewer.end.ViewerEndPromotionBannerMapper;
import com.naver.series.data.mapper.viewer.end.ViewerEndRecommendBannerMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewerDataMapper_Factory implements Factory<ViewerDataMapper> {
    /**
     * None of these Providers is resolved when the factory is created; each is read only inside
     * get(), so every dependency is looked up once per mapper built.
     */
    private Provider<IntegrationLogMapper> integrationLogMapperProvider;

    private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

    private Provider<BrazeEventMapper> brazeEventMapperProvider;

    private Provider<DailyFreePromotionModelMapper> dailyFreePromotionModelMapperProvider;

    private Provider<ViewerEndPromotionBannerMapper> viewerEndPromotionBannerMapperProvider;

    private Provider<ViewerEndRecommendBannerMapper> viewerEndRecommendBannerMapperProvider;

    private Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider;

    private Provider<ViewerVolumesMapper> viewerVolumesMapperProvider;

    private Provider<DownloadStateMapper> downloadStateMapperProvider;

    /**
     * All nine parameter types differ, so a swapped pair fails to compile rather than wiring the
     * wrong mapper; adding or removing a dependency still means changing the fields, this
     * constructor, create(), get() and newInstance() together, keeping one order throughout.
     */
    public ViewerDataMapper_Factory(Provider<IntegrationLogMapper> integrationLogMapperProvider,
            Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
            Provider<BrazeEventMapper> brazeEventMapperProvider,
            Provider<DailyFreePromotionModelMapper> dailyFreePromotionModelMapperProvider,
            Provider<ViewerEndPromotionBannerMapper> viewerEndPromotionBannerMapperProvider,
            Provider<ViewerEndRecommendBannerMapper> viewerEndRecommendBannerMapperProvider,
            Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider,
            Provider<ViewerVolumesMapper> viewerVolumesMapperProvider,
            Provider<DownloadStateMapper> downloadStateMapperProvider) {
        this.integrationLogMapperProvider = integrationLogMapperProvider;
        this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
        this.brazeEventMapperProvider = brazeEventMapperProvider;
        this.dailyFreePromotionModelMapperProvider = dailyFreePromotionModelMapperProvider;
        this.viewerEndPromotionBannerMapperProvider = viewerEndPromotionBannerMapperProvider;
        this.viewerEndRecommendBannerMapperProvider = viewerEndRecommendBannerMapperProvider;
        this.appsFlyerEventMapperProvider = appsFlyerEventMapperProvider;
        this.viewerVolumesMapperProvider = viewerVolumesMapperProvider;
        this.downloadStateMapperProvider = downloadStateMapperProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same nine Providers in the same order.
     */
    public static ViewerDataMapper_Factory create(
            Provider<IntegrationLogMapper> integrationLogMapperProvider,
            Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
            Provider<BrazeEventMapper> brazeEventMapperProvider,
            Provider<DailyFreePromotionModelMapper> dailyFreePromotionModelMapperProvider,
            Provider<ViewerEndPromotionBannerMapper> viewerEndPromotionBannerMapperProvider,
            Provider<ViewerEndRecommendBannerMapper> viewerEndRecommendBannerMapperProvider,
            Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider,
            Provider<ViewerVolumesMapper> viewerVolumesMapperProvider,
            Provider<DownloadStateMapper> downloadStateMapperProvider) {
        return new ViewerDataMapper_Factory(integrationLogMapperProvider, ageRestrictionMapperProvider, brazeEventMapperProvider, dailyFreePromotionModelMapperProvider, viewerEndPromotionBannerMapperProvider, viewerEndRecommendBannerMapperProvider, appsFlyerEventMapperProvider, viewerVolumesMapperProvider, downloadStateMapperProvider);
    }

    /**
     * Builds a new mapper on each call; Java evaluates the arguments left to right, so if
     * resolving one Provider throws, the ones after it are never resolved and no mapper is made.
     */
    @Override
    public ViewerDataMapper get() {
        return newInstance(integrationLogMapperProvider.get(), ageRestrictionMapperProvider.get(), brazeEventMapperProvider.get(), dailyFreePromotionModelMapperProvider.get(), viewerEndPromotionBannerMapperProvider.get(), viewerEndRecommendBannerMapperProvider.get(), appsFlyerEventMapperProvider.get(), viewerVolumesMapperProvider.get(), downloadStateMapperProvider.get());
    }

    /**
     * Builds a mapper straight from already resolved dependencies, for callers that skip the
     * Provider layer; the argument order matches ViewerDataMapper's constructor.
     */
    public static ViewerDataMapper newInstance(IntegrationLogMapper integrationLogMapper,
            AgeRestrictionMapper ageRestrictionMapper, BrazeEventMapper brazeEventMapper,
            DailyFreePromotionModelMapper dailyFreePromotionModelMapper,
            ViewerEndPromotionBannerMapper viewerEndPromotionBannerMapper,
            ViewerEndRecommendBannerMapper viewerEndRecommendBannerMapper,
            AppsFlyerEventMapper appsFlyerEventMapper, ViewerVolumesMapper viewerVolumesMapper,
            DownloadStateMapper downloadStateMapper) {
        return new ViewerDataMapper(integrationLogMapper, ageRestrictionMapper, brazeEventMapper, dailyFreePromotionModelMapper, viewerEndPromotionBannerMapper, viewerEndRecommendBannerMapper, appsFlyerEventMapper, viewerVolumesMapper, downloadStateMapper);
    }
}
