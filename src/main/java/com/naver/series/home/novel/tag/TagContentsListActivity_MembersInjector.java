/*
 * Dagger members injector that fills four fields of TagContentsListActivity. injectMembers asks
 * each provider for a value in a fixed order: navigator, ViewModel factory, clock, then logger. It
 * passes each value to the matching static setter. Each setter writes the activity field directly,
 * so those fields cannot be private, and any setter can also be called alone to set a single
 * field.
 */
package com.naver.series.home.novel.tag;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.core.device.clock.ServiceClock;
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
public final class TagContentsListActivity_MembersInjector implements MembersInjector<TagContentsListActivity> {
  private final Provider<Navigator> navigatorProvider;

  // Provides the factory whose create(tagId) builds a TagContentsViewModel for one tag.
  private final Provider<TagContentsViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ServiceClock> serviceClockProvider;

  private final Provider<ClientLogger> clientLoggerProvider;

  public TagContentsListActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<TagContentsViewModel.Factory> viewModelFactoryProvider,
      Provider<ServiceClock> serviceClockProvider,
      Provider<ClientLogger> clientLoggerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.serviceClockProvider = serviceClockProvider;
    this.clientLoggerProvider = clientLoggerProvider;
  }

  @Override
  public void injectMembers(TagContentsListActivity instance) {
    // Every injectMembers call invokes get() on each provider again, so whether this activity
    // shares instances with other objects depends on how each provider is bound.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectServiceClock(instance, serviceClockProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
  }

  public static void injectClientLogger(TagContentsListActivity instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectNavigator(TagContentsListActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectServiceClock(TagContentsListActivity instance, ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }

  public static void injectViewModelFactory(TagContentsListActivity instance,
      TagContentsViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
