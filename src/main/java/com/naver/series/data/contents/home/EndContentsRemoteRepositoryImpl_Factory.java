/*
 * Builds EndContentsRemoteRepositoryImpl for Dagger from three providers: a SeriesApiService, a
 * ContentsHomeMapper and a DefaultSharedPreference. get() resolves the three in that order and
 * forwards them through newInstance to the constructor, so the repository gets the network
 * service, the mapper and the preference store together.
 */
package com.naver.series.data.contents.home;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.contentshome.ContentsHomeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EndContentsRemoteRepositoryImpl_Factory implements Factory<EndContentsRemoteRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<ContentsHomeMapper> mapperProvider;

  private Provider<DefaultSharedPreference> preferenceProvider;

  public EndContentsRemoteRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<ContentsHomeMapper> mapperProvider,
      Provider<DefaultSharedPreference> preferenceProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public EndContentsRemoteRepositoryImpl get() {
    // No instance is kept on the factory, so each call builds a new repository from freshly
    // resolved dependencies.
    return newInstance(serviceProvider.get(), mapperProvider.get(), preferenceProvider.get());
  }

  public static EndContentsRemoteRepositoryImpl newInstance(SeriesApiService service,
      ContentsHomeMapper mapper, DefaultSharedPreference preference) {
    return new EndContentsRemoteRepositoryImpl(service, mapper, preference);
  }
}
