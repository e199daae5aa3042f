/*
 * Supplies ServerTimeManager from the module's Kotlin companion object. No module instance is
 * held, and the static helper takes no arguments.
 */
package com.naver.series.di;

import com.naver.series.common.manager.ServerTimeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServerTimeManagerModule_Companion_ProvidesServerTimeManagerFactory implements Factory<ServerTimeManager> {
  @Override
  public ServerTimeManager get() {
    return providesServerTimeManager();
  }

  public static ServerTimeManager providesServerTimeManager() {
    return Preconditions.checkNotNullFromProvides(ServerTimeManagerModule.Companion.providesServerTimeManager());
  }

  /**
   * This holder keeps one shared factory instance, and the JVM creates INSTANCE only when this
   * nested class is first touched.
   */
  private static final class InstanceHolder {
    static final ServerTimeManagerModule_Companion_ProvidesServerTimeManagerFactory INSTANCE = new ServerTimeManagerModule_Companion_ProvidesServerTimeManagerFactory();
  }
}
