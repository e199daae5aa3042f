/*
 * Sets four fields on a StoryTabFragment from Dagger providers: clientLogger, snsDialogBuilder,
 * navigator and stackPriorityHandlerManager. injectMembers asks each provider for one value per
 * call, in that fixed order. Each value goes to a static setter that writes the field directly,
 * and each setter can also be called on its own to set a single field. Because the fields are
 * written directly, they must be visible to this class in the same package.
 */
package com.naver.series.feature.home.storytab;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.StackPriorityHandlerManager;
import com.naver.series.sns.SNSDialogBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StoryTabFragment_MembersInjector implements MembersInjector<StoryTabFragment> {
  private Provider<ClientLogger> clientLoggerProvider;

  private Provider<SNSDialogBuilder> snsDialogBuilderProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public StoryTabFragment_MembersInjector(Provider<ClientLogger> clientLoggerProvider,
      Provider<SNSDialogBuilder> snsDialogBuilderProvider, Provider<Navigator> navigatorProvider,
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.snsDialogBuilderProvider = snsDialogBuilderProvider;
    this.navigatorProvider = navigatorProvider;
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
  }

  public static MembersInjector<StoryTabFragment> create(
      Provider<ClientLogger> clientLoggerProvider,
      Provider<SNSDialogBuilder> snsDialogBuilderProvider, Provider<Navigator> navigatorProvider,
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    return new StoryTabFragment_MembersInjector(clientLoggerProvider, snsDialogBuilderProvider,
        navigatorProvider, stackPriorityHandlerManagerProvider);
  }

  @Override
  public void injectMembers(StoryTabFragment instance) {
    injectClientLogger(instance, clientLoggerProvider.get());
    injectSnsDialogBuilder(instance, snsDialogBuilderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument leaves the field null.
   */
  public static void injectClientLogger(StoryTabFragment instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectSnsDialogBuilder(StoryTabFragment instance,
      SNSDialogBuilder snsDialogBuilder) {
    instance.snsDialogBuilder = snsDialogBuilder;
  }

  public static void injectNavigator(StoryTabFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectStackPriorityHandlerManager(StoryTabFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
