/*
 * Entry point installed in the fragment component for injecting the popup's members.
 * Hilt_ConcernSuggestionPopup.inject casts its component to this interface and calls the single
 * method.
 */
package com.naver.series.common.ui.concern;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConcernSuggestionPopup.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConcernSuggestionPopup_GeneratedInjector {
  void injectConcernSuggestionPopup(ConcernSuggestionPopup concernSuggestionPopup);
}
