package com.naver.series.di;

import com.naver.series.core.database.SeriesDatabase;
import com.naver.series.core.database.end.MultiPurchaseVolumeDAO;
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
public final class DaoModule_ProvideMultiPurchaseVolumeDaoFactory implements Factory<MultiPurchaseVolumeDAO> {
  private final DaoModule module;

  private final Provider<SeriesDatabase> databaseProvider;

  public DaoModule_ProvideMultiPurchaseVolumeDaoFactory(DaoModule module,
      Provider<SeriesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MultiPurchaseVolumeDAO get() {
    return provideMultiPurchaseVolumeDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideMultiPurchaseVolumeDaoFactory create(DaoModule module,
      Provider<SeriesDatabase> databaseProvider) {
    return new DaoModule_ProvideMultiPurchaseVolumeDaoFactory(module, databaseProvider);
  }

  public static MultiPurchaseVolumeDAO provideMultiPurchaseVolumeDao(DaoModule instance,
      SeriesDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiPurchaseVolumeDao(database));
  }
}
