/*
 * Dagger members injector for ConcernSuggestionPopup; the static injectClientLogger writes a
 * ClientLogger straight into the popup's clientLogger field.
 */
package com.naver.series.common.ui.concern;

import com.naver.series.analytics.external.core.ClientLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConcernSuggestionPopup_MembersInjector implements MembersInjector<ConcernSuggestionPopup> {
  @Override
  public void injectMembers(ConcernSuggestionPopup instance) {
  }

  public static void injectClientLogger(ConcernSuggestionPopup instance,
      ClientLogger clientLogger) {
    // Direct field assignment needs clientLogger to be visible from this package, so making that
    // field private would break this line.
    instance.clientLogger = clientLogger;
  }
}
