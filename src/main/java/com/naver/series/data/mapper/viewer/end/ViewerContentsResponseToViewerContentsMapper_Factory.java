/*
 * Produces ViewerContentsResponseToViewerContentsMapper from a StringToServiceTypeMapper and an
 * AgeRestrictionMapper held as providers. create wraps the two providers, get resolves both and
 * passes them to newInstance, which calls the constructor. The mapper built here is the first
 * dependency handed to EndViewItemMapper by its factory.
 */
package com.naver.series.data.mapper.viewer.end;

import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewerContentsResponseToViewerContentsMapper_Factory implements Factory<ViewerContentsResponseToViewerContentsMapper> {
  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  // Only stores the providers; neither dependency is created until get runs.
  public ViewerContentsResponseToViewerContentsMapper_Factory(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
  }

  public static ViewerContentsResponseToViewerContentsMapper_Factory create(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider) {
    return new ViewerContentsResponseToViewerContentsMapper_Factory(stringToServiceTypeMapperProvider, ageRestrictionMapperProvider);
  }

  @Override
  public ViewerContentsResponseToViewerContentsMapper get() {
    // Resolves the service-type mapper first and the age-restriction mapper second, then builds a
    // new mapper object on every call regardless of the Singleton scope metadata on the class.
    return newInstance(stringToServiceTypeMapperProvider.get(), ageRestrictionMapperProvider.get());
  }

  // Direct construction path for callers that already hold both mappers; the argument order must
  // match the ViewerContentsResponseToViewerContentsMapper constructor.
  public static ViewerContentsResponseToViewerContentsMapper newInstance(
      StringToServiceTypeMapper stringToServiceTypeMapper,
      AgeRestrictionMapper ageRestrictionMapper) {
    return new ViewerContentsResponseToViewerContentsMapper(stringToServiceTypeMapper, ageRestrictionMapper);
  }
}
