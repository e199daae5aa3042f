/*
 * Builds ItemClickHandler objects for Dagger. Each get() call pulls a Navigator from the stored
 * provider and passes it to the constructor.
 */
package com.naver.series.home.common;

import com.naver.series.navigator.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton mark records the scope for the component. get() itself builds a new handler on
 * every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ItemClickHandler_Factory implements Factory<ItemClickHandler> {
  private Provider<Navigator> navigatorProvider;

  public ItemClickHandler_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static ItemClickHandler_Factory create(Provider<Navigator> navigatorProvider) {
    return new ItemClickHandler_Factory(navigatorProvider);
  }

  public static ItemClickHandler newInstance(Navigator navigator) {
    return new ItemClickHandler(navigator);
  }

  @Override
  public ItemClickHandler get() {
    return newInstance(navigatorProvider.get());
  }
}
