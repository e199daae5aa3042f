/*
 * Builds DownloadNotificationFactory instances: get creates one with the no-argument constructor,
 * then sets its navigator field from the provider.
 */
package com.naver.series.common.download.notification;

import com.naver.series.navigator.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadNotificationFactory_Factory implements Factory<DownloadNotificationFactory> {
  private final Provider<Navigator> navigatorProvider;

  public DownloadNotificationFactory_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DownloadNotificationFactory get() {
    // Each get call returns a new instance and asks the provider once, so nothing is cached here.
    DownloadNotificationFactory instance = newInstance();
    DownloadNotificationFactory_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  public static DownloadNotificationFactory_Factory create(Provider<Navigator> navigatorProvider) {
    return new DownloadNotificationFactory_Factory(navigatorProvider);
  }

  // Returns a bare instance whose navigator field is still unset; a caller that needs it must
  // inject it afterwards.
  public static DownloadNotificationFactory newInstance() {
    return new DownloadNotificationFactory();
  }
}
