/*
 * Injects the five dependencies of ContentFileStorageActivity: the e-book viewer starter, client
 * logger, service clock, navigator and the view model's assisted factory. The constructor stores
 * one provider per dependency. injectMembers reads each provider once per call and passes the
 * value to a static setter that assigns the activity's field. The setters can also be called on
 * their own to set a single field.
 */
package com.naver.series.locker.storage.volume;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.feature.locker.ebook.EBookViewerStarter;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentFileStorageActivity_MembersInjector implements MembersInjector<ContentFileStorageActivity> {
  @Override
  public void injectMembers(ContentFileStorageActivity instance) {
    // No setter reads another field, so the order of these calls does not change the result.
    injectEBookViewerStarter(instance, eBookViewerStarterProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
    injectServiceClock(instance, serviceClockProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  private final Provider<EBookViewerStarter> eBookViewerStarterProvider;

  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<ServiceClock> serviceClockProvider;

  private final Provider<Navigator> navigatorProvider;

  // Supplies a ContentFileStorageViewModel.AssistedFactory whose create(int) takes the contents
  // number at runtime; ContentFileStorageViewModel_AssistedFactory_Impl implements that interface.
  private final Provider<ContentFileStorageViewModel.AssistedFactory> assistedFactoryProvider;

  public ContentFileStorageActivity_MembersInjector(
      Provider<EBookViewerStarter> eBookViewerStarterProvider,
      Provider<ClientLogger> clientLoggerProvider, Provider<ServiceClock> serviceClockProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ContentFileStorageViewModel.AssistedFactory> assistedFactoryProvider) {
    this.eBookViewerStarterProvider = eBookViewerStarterProvider;
    this.clientLoggerProvider = clientLoggerProvider;
    this.serviceClockProvider = serviceClockProvider;
    this.navigatorProvider = navigatorProvider;
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static void injectEBookViewerStarter(ContentFileStorageActivity instance,
      EBookViewerStarter eBookViewerStarter) {
    instance.eBookViewerStarter = eBookViewerStarter;
  }

  public static void injectClientLogger(ContentFileStorageActivity instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectServiceClock(ContentFileStorageActivity instance,
      ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }

  public static void injectNavigator(ContentFileStorageActivity instance, Navigator navigator) {
    // Like every setter here, this assigns the field directly, so the activity's fields must be
    // visible within the package.
    instance.navigator = navigator;
  }

  public static void injectAssistedFactory(ContentFileStorageActivity instance,
      ContentFileStorageViewModel.AssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
