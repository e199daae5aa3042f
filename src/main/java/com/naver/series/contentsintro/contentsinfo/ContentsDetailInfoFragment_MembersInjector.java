/*
 * Sets the navigator on a ContentsDetailInfoFragment, reading one value from its provider each
 * time injectMembers runs.
 */
package com.naver.series.contentsintro.contentsinfo;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ContentsDetailInfoFragment_MembersInjector implements MembersInjector<ContentsDetailInfoFragment> {
  private final Provider<Navigator> navigatorProvider;

  public ContentsDetailInfoFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ContentsDetailInfoFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly, which relies on the fragment's navigator field being visible
   * within this package.
   */
  public static void injectNavigator(ContentsDetailInfoFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
