/*
 * Sets the injectable fields of a SavedNotificationActivity for Dagger. It holds one provider for
 * the Android injector and one for the ViewModel factory. Each injectMembers call takes a value
 * from both providers. The Android injector is written through the shared DaggerAppCompatActivity
 * helper, and the factory goes into the activity's viewModelFactory field.
 */
package com.naver.series.my.notification;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SavedNotificationActivity_MembersInjector implements MembersInjector<SavedNotificationActivity> {
  /**
   * Kept as providers rather than values, so every injection asks for its objects at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SavedNotificationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SavedNotificationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SavedNotificationActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SavedNotificationActivity instance) {
    // The base-class field is set through the parent's helper, so this class never touches the
    // inherited member directly.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so that code already holding a factory can set the field without going through
   * providers. A second call overwrites the earlier value.
   */
  public static void injectViewModelFactory(SavedNotificationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
