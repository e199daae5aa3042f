/*
 * Supplies EndViewItemMapper objects to the Dagger graph by keeping one Provider for each of its
 * nine constructor dependencies and resolving them only when an instance is requested. create
 * wires the providers into a new factory. get pulls one value from every provider and hands them
 * to newInstance, which calls the constructor directly. Two of these dependencies,
 * RelatedContentsItemMapper and ViewerContentsResponseToViewerContentsMapper, are built by
 * factories in this package. ViewerContextMapper_Factory consumes the mapper produced here through
 * its own provider.
 */
package com.naver.series.data.mapper.viewer.end;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.contents.ContentsMapper;
import com.naver.series.data.mapper.contents.RelatedInfoMapper;
import com.naver.series.data.mapper.recommend.AirsItemToItemContentsMapper;
import com.naver.series.data.mapper.recommend.AirsUserToItemContentsMapper;
import com.naver.series.data.mapper.recommend.RemindItemMapper;
import com.naver.series.data.mapper.viewer.common.ViewerVolumesMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only recorded as metadata here; get still constructs a new mapper on every
 * call, so any sharing of one instance depends on whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EndViewItemMapper_Factory implements Factory<EndViewItemMapper> {
  // Providers are kept instead of resolved values, so no dependency is created while the factory
  // itself is being built, only later inside get.
  private Provider<ViewerContentsResponseToViewerContentsMapper> viewerContentsResponseMapperProvider;

  private Provider<ViewerVolumesMapper> viewerVolumesMapperProvider;

  private Provider<RelatedInfoMapper> relatedInfoMapperProvider;

  private Provider<ContentsMapper> contentsMapperProvider;

  private Provider<RelatedContentsItemMapper> relatedContentsItemMapperProvider;

  private Provider<AirsItemToItemContentsMapper> airsItemToItemContentsMapperProvider;

  private Provider<AirsUserToItemContentsMapper> airsUserToItemContentsMapperProvider;

  private Provider<RemindItemMapper> remindItemMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  // Stores the nine providers without calling any of them; the parameter order is the same in
  // create, get and newInstance.
  public EndViewItemMapper_Factory(
      Provider<ViewerContentsResponseToViewerContentsMapper> viewerContentsResponseMapperProvider,
      Provider<ViewerVolumesMapper> viewerVolumesMapperProvider,
      Provider<RelatedInfoMapper> relatedInfoMapperProvider,
      Provider<ContentsMapper> contentsMapperProvider,
      Provider<RelatedContentsItemMapper> relatedContentsItemMapperProvider,
      Provider<AirsItemToItemContentsMapper> airsItemToItemContentsMapperProvider,
      Provider<AirsUserToItemContentsMapper> airsUserToItemContentsMapperProvider,
      Provider<RemindItemMapper> remindItemMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.viewerContentsResponseMapperProvider = viewerContentsResponseMapperProvider;
    this.viewerVolumesMapperProvider = viewerVolumesMapperProvider;
    this.relatedInfoMapperProvider = relatedInfoMapperProvider;
    this.contentsMapperProvider = contentsMapperProvider;
    this.relatedContentsItemMapperProvider = relatedContentsItemMapperProvider;
    this.airsItemToItemContentsMapperProvider = airsItemToItemContentsMapperProvider;
    this.airsUserToItemContentsMapperProvider = airsUserToItemContentsMapperProvider;
    this.remindItemMapperProvider = remindItemMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  public static EndViewItemMapper_Factory create(
      Provider<ViewerContentsResponseToViewerContentsMapper> viewerContentsResponseMapperProvider,
      Provider<ViewerVolumesMapper> viewerVolumesMapperProvider,
      Provider<RelatedInfoMapper> relatedInfoMapperProvider,
      Provider<ContentsMapper> contentsMapperProvider,
      Provider<RelatedContentsItemMapper> relatedContentsItemMapperProvider,
      Provider<AirsItemToItemContentsMapper> airsItemToItemContentsMapperProvider,
      Provider<AirsUserToItemContentsMapper> airsUserToItemContentsMapperProvider,
      Provider<RemindItemMapper> remindItemMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    // Static entry point used by the component wiring, equivalent to calling the constructor with
    // the same nine providers in the same order.
    return new EndViewItemMapper_Factory(viewerContentsResponseMapperProvider, viewerVolumesMapperProvider, relatedInfoMapperProvider, contentsMapperProvider, relatedContentsItemMapperProvider, airsItemToItemContentsMapperProvider, airsUserToItemContentsMapperProvider, remindItemMapperProvider, integrationLogMapperProvider);
  }

  @Override
  public EndViewItemMapper get() {
    // Arguments are evaluated left to right, so the providers are resolved in constructor order;
    // if one throws, the later ones are never asked and no EndViewItemMapper is built.
    return newInstance(viewerContentsResponseMapperProvider.get(), viewerVolumesMapperProvider.get(), relatedInfoMapperProvider.get(), contentsMapperProvider.get(), relatedContentsItemMapperProvider.get(), airsItemToItemContentsMapperProvider.get(), airsUserToItemContentsMapperProvider.get(), remindItemMapperProvider.get(), integrationLogMapperProvider.get());
  }

  // Takes ready-made dependencies so the mapper can be built without providers; the nine parameter
  // types are all distinct, so a reordered argument fails to compile instead of silently swapping
  // dependencies.
  public static EndViewItemMapper newInstance(
      ViewerContentsResponseToViewerContentsMapper viewerContentsResponseMapper,
      ViewerVolumesMapper viewerVolumesMapper, RelatedInfoMapper relatedInfoMapper,
      ContentsMapper contentsMapper, RelatedContentsItemMapper relatedContentsItemMapper,
      AirsItemToItemContentsMapper airsItemToItemContentsMapper,
      AirsUserToItemContentsMapper airsUserToItemContentsMapper, RemindItemMapper remindItemMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new EndViewItemMapper(viewerContentsResponseMapper, viewerVolumesMapper, relatedInfoMapper, contentsMapper, relatedContentsItemMapper, airsItemToItemContentsMapper, airsUserToItemContentsMapper, remindItemMapper, integrationLogMapper);
  }
}
