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

  @Override
  public void injectMembers(RankingGroupFragment instance) {
    // Each call takes a new value from the provider. Whether it is shared depends on the
    // provider's scope.
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
  }

  /**
   * This writes the field directly, so stackPriorityHandlerManager must stay non-private and keep
   * this name.
   */
  public static void injectStackPriorityHandlerManager(RankingGroupFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
