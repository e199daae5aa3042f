/*
 * Connects LockerReadingNotesDetailActivity to a Hilt activity component. The constructor
 * registers a listener, so fields are injected once as soon as the activity has a context.
 * onCreate then fetches the component's SavedStateHandleHolder and fills it with ViewModel
 * creation extras, and onDestroy clears it. The component comes from a manager that
 * componentManager() creates once, and the default ViewModel factory is wrapped to route through
 * Hilt.
 */
package com.naver.series.feature.locker.scrap.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.naver.series.core.ui.NavigationBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LockerReadingNotesDetailActivity extends NavigationBaseActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes one fully built
   * manager to every thread.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null unless the application is a Hilt component holder, which is why onDestroy checks
   * it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the component manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Get the SavedStateHandleHolder for this activity and ensure that it has been initialized.
   */
  private void initSavedStateHandleHolder() {
    // Without a Hilt application there is no component to provide a holder, so the step is
    // skipped.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder, so a holder that is already set up keeps its
      // existing extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  Hilt_LockerReadingNotesDetailActivity() {
    // The constructor has no context yet, so injection waits for the context-available callback.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Flag set before the call, so a repeated context callback never injects twice.
    if (!injected) {
      injected = true;
      ((LockerReadingNotesDetailActivity_GeneratedInjector) generatedComponent()).injectLockerReadingNotesDetailActivity(((LockerReadingNotesDetailActivity) UnsafeCasts.<LockerReadingNotesDetailActivity>unsafeCast(this)));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is set up once the base activity has finished
    // creating.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clearing after super.onDestroy releases the holder's state along with the activity.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
