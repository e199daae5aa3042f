package com.naver.series.feature.ticket.vm;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TicketDetailViewModel.class
)
public final class TicketDetailViewModel_HiltModules {
  /**
   * provide() is constant true. The binding registers TicketDetailViewModel's key in
   * ActivityRetainedComponent.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Deliberately empty, installed in ViewModelComponent.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }
}
