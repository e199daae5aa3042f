/*
 * Declares the assisted factory contract for the bundle download worker: create takes the Context
 * and WorkerParameters supplied at run time and returns a ListenableWorker.
 */
package com.naver.series.end.bundle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface BundleDownloadWorker_AssistedFactory extends WorkerAssistedFactory {
  @NonNull
  @Override
  public ListenableWorker create(
		@NonNull Context context,
		@NonNull WorkerParameters params
	);
}
