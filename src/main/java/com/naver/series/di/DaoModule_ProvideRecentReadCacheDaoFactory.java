package com.naver.series.di;

import com.naver.series.core.database.SeriesMemoryDatabase;
import com.naver.series.core.database.recentread.RecentReadCacheDAO;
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
public final class DaoModule_ProvideRecentReadCacheDaoFactory implements Factory<RecentReadCacheDAO> {
  private final DaoModule module;

  private final Provider<SeriesMemoryDatabase> databaseProvider;

  public DaoModule_ProvideRecentReadCacheDaoFactory(DaoModule module,
      Provider<SeriesMemoryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecentReadCacheDAO get() {
    return provideRecentReadCacheDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideRecentReadCacheDaoFactory create(DaoModule module,
      Provider<SeriesMemoryDatabase> databaseProvider) {
    return new DaoModule_ProvideRecentReadCacheDaoFactory(module, databaseProvider);
  }

  public static RecentReadCacheDAO provideRecentReadCacheDao(DaoModule instance,
      SeriesMemoryDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecentReadCacheDao(database));
  }
}
