package com.naver.series.di;

import android.content.Context;
import androidx.room.RoomDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class DaoModule_ProvideRoomDatabaseFactory implements Factory<RoomDatabase> {
  private final DaoModule module;

  private final Provider<Context> contextProvider;

  public DaoModule_ProvideRoomDatabaseFactory(DaoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDatabase get() {
    return provideRoomDatabase(module, contextProvider.get());
  }

  public static DaoModule_ProvideRoomDatabaseFactory create(DaoModule module,
      Provider<Context> contextProvider) {
    return new DaoModule_ProvideRoomDatabaseFactory(module, contextProvider);
  }

  public static RoomDatabase provideRoomDatabase(DaoModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDatabase(context));
  }
}
