/*
 * Builds a Nelo2LogTree from a Context, a PowerManager and an ActivityManager, each taken from its
 * own provider. create() fills the three provider fields on a new factory. get() then resolves
 * them and hands the values to newInstance, which calls the constructor.
 */
package com.naver.series.core.log;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Nelo2LogTree_Factory implements Factory<Nelo2LogTree> {
  private Provider<Context> contextProvider;

  private Provider<PowerManager> powerManagerProvider;

  private Provider<ActivityManager> activityManagerProvider;

  @Override
  public Nelo2LogTree get() {
    // Providers are resolved in the order context, power manager, activity manager. get() needs
    // the fields to have been set through create() first; otherwise it throws a
    // NullPointerException.
    return newInstance(contextProvider.get(), powerManagerProvider.get(), activityManagerProvider.get());
  }

  public static Nelo2LogTree_Factory create(Provider<Context> contextProvider,
      Provider<PowerManager> powerManagerProvider,
      Provider<ActivityManager> activityManagerProvider) {
    Nelo2LogTree_Factory factory = new Nelo2LogTree_Factory();
    factory.contextProvider = contextProvider;
    factory.powerManagerProvider = powerManagerProvider;
    factory.activityManagerProvider = activityManagerProvider;
    return factory;
  }

  public static Nelo2LogTree newInstance(Context context, PowerManager powerManager,
      ActivityManager activityManager) {
    return new Nelo2LogTree(context, powerManager, activityManager);
  }
}
