/*
 * Fills three fields of an AuthorOthersFragment: navigator, view-model factory and service clock.
 * Each field has its own Provider, which is read once per injectMembers call. A static method
 * writes each value, and other code can call that method directly with a value it already has.
 */
package com.naver.series.contentsintro.authorothers;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AuthorOthersFragment_MembersInjector implements MembersInjector<AuthorOthersFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthorOthersViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ServiceClock> serviceClockProvider;

  public AuthorOthersFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<AuthorOthersViewModel.Factory> viewModelFactoryProvider,
      Provider<ServiceClock> serviceClockProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.serviceClockProvider = serviceClockProvider;
  }

  @Override
  public void injectMembers(AuthorOthersFragment instance) {
    // Runs in a fixed order of navigator, factory, then clock. Each Provider.get() runs just
    // before its own assignment, so if one provider throws, the fields after it stay unset.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectServiceClock(instance, serviceClockProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible to this class. AuthorOthersFragment
   * is in the same package, so package-private access is enough.
   */
  public static void injectNavigator(AuthorOthersFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(AuthorOthersFragment instance,
      AuthorOthersViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectServiceClock(AuthorOthersFragment instance, ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }
}
