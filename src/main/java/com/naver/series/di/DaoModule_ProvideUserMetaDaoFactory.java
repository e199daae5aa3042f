package com.naver.series.di;

import com.naver.series.core.database.user.UserMetaDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class DaoModule_ProvideUserMetaDaoFactory implements Factory<UserMetaDao> {
  private final DaoModule module;

  public DaoModule_ProvideUserMetaDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public UserMetaDao get() {
    return provideUserMetaDao(module);
  }

  public static DaoModule_ProvideUserMetaDaoFactory create(DaoModule module) {
    return new DaoModule_ProvideUserMetaDaoFactory(module);
  }

  public static UserMetaDao provideUserMetaDao(DaoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserMetaDao());
  }
}
