package com.naver.series.di;

import com.naver.series.common.manager.ServerTimeManager;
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
public final class ServerTimeManagerModule_Companion_GetServerTimeManagerFactory implements Factory<ServerTimeManager> {
  @Override
  public ServerTimeManager get() {
    return getServerTimeManager();
  }

  public static ServerTimeManagerModule_Companion_GetServerTimeManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerTimeManager getServerTimeManager() {
    return Preconditions.checkNotNullFromProvides(ServerTimeManagerModule.Companion.getServerTimeManager());
  }

  private static final class InstanceHolder {
    static final ServerTimeManagerModule_Companion_GetServerTimeManagerFactory INSTANCE = new ServerTimeManagerModule_Companion_GetServerTimeManagerFactory();
  }
}
