/*
 * Base activity that injects the comic viewer when its context becomes available, building the
 * ActivityComponentManager lazily in S0 under double-checked locking; onCreate sets up the
 * saved-state holder after super.onCreate and onDestroy clears it.
 */
package com.naver.series.viewer.comic;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import c.b_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ComicViewerActivity extends AppCompatActivity implements m30.c_2 {
  Hilt_ComicViewerActivity() {
    initContextAvailableListener();
  }

  // Injects as soon as a context is available to the activity.
  private void initContextAvailableListener() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        Hilt_ComicViewerActivity.this.inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return k30.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object r0() {
    // Delegates to the lazily created manager, so the first call here builds it.
    return S0().r0();
  }

  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager S0() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandles() {
    // Only when the application is an m30.b_2 is the holder fetched; otherwise it stays null and
    // onDestroy skips clear.
    if (getApplication() instanceof m30.b_2) {
      savedStateHandleHolder = S0().getSavedStateHandleHolder();
      // An invalid holder receives the default view model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Raised before the injector call, so a second context callback or a throwing injection
      // never injects again.
      injected = true;
      ((ComicViewerEntryPoint) r0()).injectComicViewerActivity((ComicViewerActivity) m30.e_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs after super.onCreate, by which point the context listener has already injected.
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }
}
