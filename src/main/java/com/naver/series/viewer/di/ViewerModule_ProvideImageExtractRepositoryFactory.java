package com.naver.series.viewer.di;

import android.content.Context;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.viewer.ImageExtractPreference;
import com.naver.series.data.mapper.viewer.novel.extract.ImageExtractAssetMapper;
import com.naver.series.domain.repository.viewer.extract.ImageExtractRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ViewerModule_ProvideImageExtractRepositoryFactory implements Factory<ImageExtractRepository> {
  private final ViewerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ImageExtractPreference> preferenceProvider;

  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<ImageExtractAssetMapper> imageExtractAssetMapperProvider;

  private final Provider<OkHttpClient> resourceDownloadClientProvider;

  public ViewerModule_ProvideImageExtractRepositoryFactory(ViewerModule module,
      Provider<Context> contextProvider, Provider<ImageExtractPreference> preferenceProvider,
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ImageExtractAssetMapper> imageExtractAssetMapperProvider,
      Provider<OkHttpClient> resourceDownloadClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.imageExtractAssetMapperProvider = imageExtractAssetMapperProvider;
    this.resourceDownloadClientProvider = resourceDownloadClientProvider;
  }

  @Override
  public ImageExtractRepository get() {
    return provideImageExtractRepository(module, contextProvider.get(), preferenceProvider.get(), seriesApiServiceProvider.get(), imageExtractAssetMapperProvider.get(), resourceDownloadClientProvider.get());
  }

  public static ViewerModule_ProvideImageExtractRepositoryFactory create(ViewerModule module,
      Provider<Context> contextProvider, Provider<ImageExtractPreference> preferenceProvider,
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ImageExtractAssetMapper> imageExtractAssetMapperProvider,
      Provider<OkHttpClient> resourceDownloadClientProvider) {
    return new ViewerModule_ProvideImageExtractRepositoryFactory(module, contextProvider, preferenceProvider, seriesApiServiceProvider, imageExtractAssetMapperProvider, resourceDownloadClientProvider);
  }

  public static ImageExtractRepository provideImageExtractRepository(ViewerModule instance,
      Context context, ImageExtractPreference preference, SeriesApiService seriesApiService,
      ImageExtractAssetMapper imageExtractAssetMapper, OkHttpClient resourceDownloadClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageExtractRepository(context, preference, seriesApiService, imageExtractAssetMapper, resourceDownloadClient));
  }
}
