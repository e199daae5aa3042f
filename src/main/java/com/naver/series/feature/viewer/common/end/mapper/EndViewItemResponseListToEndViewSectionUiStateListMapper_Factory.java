/*
 * Supplies EndViewItemResponseListToEndViewSectionUiStateListMapper instances from ten providers,
 * covering a Context, an ApplicationInfo and eight mappers for age restriction, AIRS items and
 * users, contents, integration logs, related info, viewer volumes and related contents items. The
 * providers are set once through the constructor or create(). Every get() call reads all ten and
 * forwards the values to newInstance(), which passes them positionally to the mapper's
 * constructor. Because the order is positional and several parameters are different mapper types,
 * the constructor, create(), get() and newInstance() must all list the dependencies in the same
 * sequence whenever one is added or removed.
 */
package com.naver.series.feature.viewer.common.end.mapper;

import android.content.Context;

import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.contents.ContentsMapper;
import com.naver.series.data.mapper.contents.RelatedInfoMapper;
import com.naver.series.data.mapper.recommend.AirsItemToItemContentsMapper;
import com.naver.series.data.mapper.recommend.AirsUserToItemContentsMapper;
import com.naver.series.data.mapper.viewer.common.ViewerVolumeMapper;
import com.naver.series.data.mapper.viewer.end.RelatedContentsItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier annotations are metadata only. Singleton scope is not enforced by this
 * class, since get() constructs a fresh mapper each time, and the ApplicationContext qualifier
 * belongs to the Context dependency.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EndViewItemResponseListToEndViewSectionUiStateListMapper_Factory implements Factory<EndViewItemResponseListToEndViewSectionUiStateListMapper> {
  private Provider<Context> contextProvider;

  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<AirsItemToItemContentsMapper> airsItemToItemContentsMapperProvider;

  private Provider<AirsUserToItemContentsMapper> airsUserToItemContentsMapperProvider;

  private Provider<ApplicationInfo> applicationInfoProvider;

  private Provider<ContentsMapper> contentsMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<RelatedInfoMapper> relatedInfoMapperProvider;

  private Provider<ViewerVolumeMapper> viewerVolumeMapperProvider;

  private Provider<RelatedContentsItemMapper> relatedContentsItemMapperProvider;

  /**
   * The order here is context, age restriction, AIRS item, AIRS user, application info, contents,
   * integration log, related info, viewer volume, related contents item. get() relies on each
   * field holding the provider for its matching constructor slot.
   */
  public EndViewItemResponseListToEndViewSectionUiStateListMapper_Factory(
      Provider<Context> contextProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<AirsItemToItemContentsMapper> airsItemToItemContentsMapperProvider,
      Provider<AirsUserToItemContentsMapper> airsUserToItemContentsMapperProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<ContentsMapper> contentsMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<RelatedInfoMapper> relatedInfoMapperProvider,
      Provider<ViewerVolumeMapper> viewerVolumeMapperProvider,
      Provider<RelatedContentsItemMapper> relatedContentsItemMapperProvider) {
    this.contextProvider = contextProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.airsItemToItemContentsMapperProvider = airsItemToItemContentsMapperProvider;
    this.airsUserToItemContentsMapperProvider = airsUserToItemContentsMapperProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.contentsMapperProvider = contentsMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.relatedInfoMapperProvider = relatedInfoMapperProvider;
    this.viewerVolumeMapperProvider = viewerVolumeMapperProvider;
    this.relatedContentsItemMapperProvider = relatedContentsItemMapperProvider;
  }

  /**
   * This static factory method takes exactly the constructor's arguments in the same order and
   * adds no checks of its own, so a null provider only fails later when get() dereferences it.
   */
  public static EndViewItemResponseListToEndViewSectionUiStateListMapper_Factory create(
      Provider<Context> contextProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<AirsItemToItemContentsMapper> airsItemToItemContentsMapperProvider,
      Provider<AirsUserToItemContentsMapper> airsUserToItemContentsMapperProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<ContentsMapper> contentsMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<RelatedInfoMapper> relatedInfoMapperProvider,
      Provider<ViewerVolumeMapper> viewerVolumeMapperProvider,
      Provider<RelatedContentsItemMapper> relatedContentsItemMapperProvider) {
    return new EndViewItemResponseListToEndViewSectionUiStateListMapper_Factory(contextProvider, ageRestrictionMapperProvider, airsItemToItemContentsMapperProvider, airsUserToItemContentsMapperProvider, applicationInfoProvider, contentsMapperProvider, integrationLogMapperProvider, relatedInfoMapperProvider, viewerVolumeMapperProvider, relatedContentsItemMapperProvider);
  }

  @Override
  public EndViewItemResponseListToEndViewSectionUiStateListMapper get() {
    // Each of the ten providers is asked for one value per call, left to right. A provider that
    // throws partway through aborts the whole construction, and the values already obtained are
    // discarded.
    return newInstance(contextProvider.get(), ageRestrictionMapperProvider.get(), airsItemToItemContentsMapperProvider.get(), airsUserToItemContentsMapperProvider.get(), applicationInfoProvider.get(), contentsMapperProvider.get(), integrationLogMapperProvider.get(), relatedInfoMapperProvider.get(), viewerVolumeMapperProvider.get(), relatedContentsItemMapperProvider.get());
  }

  /**
   * This builds the mapper directly from ready dependencies. Because ApplicationInfo sits between
   * the AIRS user mapper and the contents mapper, swapping adjacent same-looking arguments here
   * would not be caught unless their types differ.
   */
  public static EndViewItemResponseListToEndViewSectionUiStateListMapper newInstance(Context context,
      AgeRestrictionMapper ageRestrictionMapper,
      AirsItemToItemContentsMapper airsItemToItemContentsMapper,
      AirsUserToItemContentsMapper airsUserToItemContentsMapper,
      ApplicationInfo applicationInfo, ContentsMapper contentsMapper,
      IntegrationLogMapper integrationLogMapper, RelatedInfoMapper relatedInfoMapper,
      ViewerVolumeMapper viewerVolumeMapper, RelatedContentsItemMapper relatedContentsItemMapper) {
    return new EndViewItemResponseListToEndViewSectionUiStateListMapper(context, ageRestrictionMapper, airsItemToItemContentsMapper, airsUserToItemContentsMapper, applicationInfo, contentsMapper, integrationLogMapper, relatedInfoMapper, viewerVolumeMapper, relatedContentsItemMapper);
  }
}
