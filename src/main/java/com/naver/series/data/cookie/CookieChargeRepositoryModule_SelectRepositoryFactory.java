package com.naver.series.data.cookie;

import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.domain.repository.cookie.CookieChargeRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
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
public final class CookieChargeRepositoryModule_SelectRepositoryFactory implements Factory<CookieChargeRepository> {
  private final CookieChargeRepositoryModule module;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<CookieChargePlaystoreRepositoryImpl> playstoreRepositoryProvider;

  private final Provider<CookieChargeOnestoreRepositoryImpl> onestoreRepositoryProvider;

  public CookieChargeRepositoryModule_SelectRepositoryFactory(CookieChargeRepositoryModule module,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<CookieChargePlaystoreRepositoryImpl> playstoreRepositoryProvider,
      Provider<CookieChargeOnestoreRepositoryImpl> onestoreRepositoryProvider) {
    this.module = module;
    this.applicationInfoProvider = applicationInfoProvider;
    this.playstoreRepositoryProvider = playstoreRepositoryProvider;
    this.onestoreRepositoryProvider = onestoreRepositoryProvider;
  }

  @Override
  public CookieChargeRepository get() {
    return selectRepository(module, applicationInfoProvider.get(), playstoreRepositoryProvider.get(), onestoreRepositoryProvider.get());
  }

  public static CookieChargeRepositoryModule_SelectRepositoryFactory create(
      CookieChargeRepositoryModule module, Provider<ApplicationInfo> applicationInfoProvider,
      Provider<CookieChargePlaystoreRepositoryImpl> playstoreRepositoryProvider,
      Provider<CookieChargeOnestoreRepositoryImpl> onestoreRepositoryProvider) {
    return new CookieChargeRepositoryModule_SelectRepositoryFactory(module, applicationInfoProvider, playstoreRepositoryProvider, onestoreRepositoryProvider);
  }

  public static CookieChargeRepository selectRepository(CookieChargeRepositoryModule instance,
      ApplicationInfo applicationInfo, CookieChargePlaystoreRepositoryImpl playstoreRepository,
      CookieChargeOnestoreRepositoryImpl onestoreRepository) {
    return Preconditions.checkNotNullFromProvides(instance.selectRepository(applicationInfo, playstoreRepository, onestoreRepository));
  }
}
