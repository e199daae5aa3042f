/*
 * Injects WidgetService's factory field: injectMembers resolves a WidgetViewsFactory from the
 * provider and writes it straight into the field. Because the assignment is a direct field write,
 * that field must not be private.
 */
package com.naver.series.appwidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WidgetService_MembersInjector implements MembersInjector<WidgetService> {
  private final Provider<com.naver.series.appwidget.WidgetViewsFactory> factoryProvider;

  public WidgetService_MembersInjector(Provider<com.naver.series.appwidget.WidgetViewsFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<WidgetService> create(Provider<com.naver.series.appwidget.WidgetViewsFactory> factoryProvider) {
    return new WidgetService_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(WidgetService instance) {
    // Calls the provider on every injection, so each service instance receives whatever the
    // provider yields at that moment.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so a component can set the field with a factory it already holds, bypassing the
   * provider; the annotation records which field is written.
   */
  @InjectedFieldSignature("com.naver.series.appwidget.WidgetService.factory")
  public static void injectFactory(WidgetService instance, com.naver.series.appwidget.WidgetViewsFactory factory) {
    instance.factory = factory;
  }
}
