/*
 * Builds a DeviceIdProvider from a Context and an ApplicationInfo that come from two providers.
 */
package com.naver.series.core.device.id;

import android.content.Context;

import com.naver.series.core.environment.ApplicationInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class DeviceIdProvider_Factory implements Factory<DeviceIdProvider> {
  private Provider<Context> contextProvider;

  private Provider<ApplicationInfo> infoProvider;

  @Override
  public DeviceIdProvider get() {
    // Both providers are resolved on each call, context first, and a new DeviceIdProvider is built
    // each time. The argument order must match newInstance and the DeviceIdProvider constructor.
    return newInstance(contextProvider.get(), infoProvider.get());
  }

  public static DeviceIdProvider newInstance(Context context, ApplicationInfo info) {
    return new DeviceIdProvider(context, info);
  }
}
