/*
 * Static setters that each assign one LegendActivity dependency: the client logger, the legend
 * ViewModel factory or the navigator. Each setter writes its field directly.
 */
package com.naver.series.feature.legend;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LegendActivity_MembersInjector implements MembersInjector<LegendActivity> {
  @Override
  public void injectMembers(LegendActivity instance) {
    // Injection goes through the static setters below.
  }

  /**
   * Assigns the field with no check, so clientLogger must be visible in this package and a null
   * argument is stored as null.
   */
  public static void injectClientLogger(LegendActivity instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectLegendViewModelFactory(LegendActivity instance,
      LegendViewModel.LegendViewModelFactory viewModelFactory) {
    instance.legendViewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(LegendActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
