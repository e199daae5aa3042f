/*
 * Entry point installed in the fragment component whose single method injects a
 * TicketDetailPageFragment. Hilt_TicketDetailPageFragment reaches it by casting its component from
 * inject().
 */
package com.naver.series.feature.ticket;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TicketDetailPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TicketDetailPageFragment_GeneratedInjector {
  void injectTicketDetailPageFragment(TicketDetailPageFragment ticketDetailPageFragment);
}
