/*
 * Fills the injected field of RankingGroupFragment by taking a StackPriorityHandlerManager from
 * the provider and assigning it directly to the field.
 */
package com.naver.series.feature.home.ranking.group;

import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RankingGroupFragment_MembersInjector implements MembersInjector<RankingGroupFragment> {
  private Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  public RankingGroupFragment_MembersInjector(
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
  }

  public static MembersInjector<RankingGroupFragment> create(
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    return new RankingGroupFragment_MembersInjector(stackPriorityHandlerManagerProvider);
  }

  @Override
  public void injectMembers(RankingGroupFragment instance) {
    // The provider is asked on every call, so each fragment gets whatever the binding's scope
    // yields at that moment.
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
  }

  /**
   * Static, so the field can be set without a provider; the direct write means the field has to
   * stay visible from this package.
   */
  public static void injectStackPriorityHandlerManager(RankingGroupFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
