/*
 * Static setters that write the navigator and clientLogger fields of a BridgeCollectionActivity
 * one at a time. injectMembers sets nothing, so the fields are filled only through these two
 * setters.
 */
package com.naver.series.feature.bridge;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BridgeCollectionActivity_MembersInjector implements MembersInjector<BridgeCollectionActivity> {
  @Override
  public void injectMembers(BridgeCollectionActivity instance) {
  }

  public static void injectNavigator(BridgeCollectionActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectClientLogger(BridgeCollectionActivity instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
