package com.naver.series.data.viewer.repository.extract;

import android.content.Context;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.viewer.ImageExtractPreference;
import com.naver.series.data.mapper.viewer.novel.extract.ImageExtractAssetMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Supplies ImageExtractRepositoryImpl to Dagger. It mixes an Android Context, a preference, the
 * API service, a mapper and an OkHttpClient.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ImageExtractRepositoryImpl_Factory implements Factory<ImageExtractRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<ImageExtractPreference> preferenceProvider;

  private Provider<SeriesApiService> serviceProvider;

  private Provider<ImageExtractAssetMapper> assetMapperProvider;

  private Provider<OkHttpClient> clientProvider;

  @Override
  public ImageExtractRepositoryImpl get() {
    // Arguments follow the constructor order exactly. Reordering the providers without changing
    // newInstance would not compile, because the types differ.
    return newInstance(contextProvider.get(), preferenceProvider.get(), serviceProvider.get(), assetMapperProvider.get(), clientProvider.get());
  }

  // Static path for callers that already hold the Context and the other four dependencies.
  public static ImageExtractRepositoryImpl newInstance(Context context,
      ImageExtractPreference preference, SeriesApiService service,
      ImageExtractAssetMapper assetMapper, OkHttpClient client) {
    return new ImageExtractRepositoryImpl(context, preference, service, assetMapper, client);
  }
}
