/*
 * Creates FreeBoxLNBMenuRepositoryImpl from a SeriesApiService and a FreeBoxLNBMenuMapper supplied
 * through providers. The constructor only keeps the providers, and get() resolves both on each
 * call before passing them to newInstance, which invokes the repository constructor. Repeated
 * calls therefore yield separate repositories.
 */
package com.naver.series.data.freebox;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.freebox.FreeBoxLNBMenuMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class FreeBoxLNBMenuRepositoryImpl_Factory implements Factory<FreeBoxLNBMenuRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<FreeBoxLNBMenuMapper> freeBoxLNBMenuMapperProvider;

  public FreeBoxLNBMenuRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<FreeBoxLNBMenuMapper> freeBoxLNBMenuMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.freeBoxLNBMenuMapperProvider = freeBoxLNBMenuMapperProvider;
  }

  @Override
  public FreeBoxLNBMenuRepositoryImpl get() {
    return newInstance(serviceProvider.get(), freeBoxLNBMenuMapperProvider.get());
  }

  // Can be used directly when both dependencies are already at hand. It does no checks of its own
  // and forwards the arguments unchanged.
  public static FreeBoxLNBMenuRepositoryImpl newInstance(SeriesApiService service,
      FreeBoxLNBMenuMapper freeBoxLNBMenuMapper) {
    return new FreeBoxLNBMenuRepositoryImpl(service, freeBoxLNBMenuMapper);
  }
}
