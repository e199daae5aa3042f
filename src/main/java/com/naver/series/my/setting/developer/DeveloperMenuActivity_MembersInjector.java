/*
 * Fills the developer menu activity's Navigator. injectMembers takes one Navigator from the
 * provider and passes it to the static helper, which assigns the activity's field.
 */
package com.naver.series.my.setting.developer;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeveloperMenuActivity_MembersInjector implements MembersInjector<DeveloperMenuActivity> {
  private Provider<Navigator> navigatorProvider;

  @Override
  public void injectMembers(DeveloperMenuActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static so a component that already holds a Navigator can set the field without an injector
   * instance. The field must not be private for this assignment to compile.
   */
  public static void injectNavigator(DeveloperMenuActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
