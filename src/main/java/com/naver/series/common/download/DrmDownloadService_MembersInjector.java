/*
 * Writes each dependency of DrmDownloadService straight into the matching field of a given
 * instance, with one static method per field. The methods share no state and do no checks: each
 * only assigns its argument, a null is stored as given, and a field stays unset until its own
 * method has run. Because they assign fields directly, those fields must be visible from this
 * package. No order among the methods is enforced here, and calling a method again overwrites the
 * earlier value.
 */
package com.naver.series.common.download;

import android.app.NotificationManager;
import android.telephony.TelephonyManager;

import com.naver.series.common.download.notification.DownloadNotificationFactory;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.download.AddDownloadBundleRequestUseCase;
import com.naver.series.domain.download.AddDownloadRequestUseCase;
import com.naver.series.domain.download.AddTopPriorityRequestUseCase;
import com.naver.series.domain.download.CancelDownloadUseCase;
import com.naver.series.domain.download.DeleteDownloadStateUseCase;
import com.naver.series.domain.download.GetDownloadNotificationStateUseCase;
import com.naver.series.domain.download.GetDownloadStoragePreferenceUseCase;
import com.naver.series.domain.download.GetNextDownloadRequestUseCase;
import com.naver.series.domain.download.LicenseUpdateUseCase;
import com.naver.series.domain.download.PauseDownloadStateUseCase;
import com.naver.series.domain.download.PopBundleDownloadVolumeUseCase;
import com.naver.series.domain.download.PrepareDownloadUseCase;
import com.naver.series.domain.download.RetryFailedDownloadSessionUseCase;
import com.naver.series.domain.download.RetryFailedDownloadVolumeUseCase;
import com.naver.series.domain.download.UpdateDownloadStateUseCase;
import com.naver.series.domain.download.UpdateFailureDownloadStateUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DrmDownloadService_MembersInjector implements MembersInjector<DrmDownloadService> {
  @Override
  public void injectMembers(DrmDownloadService instance) {
    // Fields are set through the static inject methods below.
    throw new UnsupportedOperationException();
  }

  // An instance that comes from DownloadNotificationFactory_Factory.get already has its navigator
  // set by the time it is stored here.
  public static void injectNotificationFactory(DrmDownloadService instance,
      DownloadNotificationFactory notificationFactory) {
    instance.notificationFactory = notificationFactory;
  }

  // Keeps the NotificationManager reference passed in; a later call replaces it rather than
  // merging with it.
  public static void injectNotificationManager(DrmDownloadService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectClock(DrmDownloadService instance, ServiceClock clock) {
    instance.clock = clock;
  }

  // Stores the OkHttpClient reference itself, not a copy, so the service and the caller hold the
  // same client object.
  public static void injectHttpClient(DrmDownloadService instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  // The TelephonyManager is stored as passed; this method does no check on telephony support or
  // permissions.
  public static void injectTelephonyManager(DrmDownloadService instance,
      TelephonyManager telephonyManager) {
    instance.telephonyManager = telephonyManager;
  }

  public static void injectGetDownloadStoragePreferenceUseCase(DrmDownloadService instance,
      GetDownloadStoragePreferenceUseCase getDownloadStoragePreferenceUseCase) {
    instance.getDownloadStoragePreferenceUseCase = getDownloadStoragePreferenceUseCase;
  }

  // The field is named for notification data but receives a GetDownloadNotificationStateUseCase;
  // search by this type when tracing where the value comes from.
  public static void injectGetDownloadNotificationDataUseCase(DrmDownloadService instance,
      GetDownloadNotificationStateUseCase getDownloadNotificationDataUseCase) {
    instance.getDownloadNotificationDataUseCase = getDownloadNotificationDataUseCase;
  }

  // The field name says get, but the type stored is PopBundleDownloadVolumeUseCase.
  public static void injectGetBundleDownloadVolumeUseCase(DrmDownloadService instance,
      PopBundleDownloadVolumeUseCase getBundleDownloadVolumeUseCase) {
    instance.getBundleDownloadVolumeUseCase = getBundleDownloadVolumeUseCase;
  }

  public static void injectAddTopPriorityRequestUseCase(DrmDownloadService instance,
      AddTopPriorityRequestUseCase addTopPriorityRequestUseCase) {
    instance.addTopPriorityRequestUseCase = addTopPriorityRequestUseCase;
  }

  public static void injectGetNextDownloadRequestUseCase(DrmDownloadService instance,
      GetNextDownloadRequestUseCase getNextDownloadRequestUseCase) {
    instance.getNextDownloadRequestUseCase = getNextDownloadRequestUseCase;
  }

  // AddDownloadRequestUseCase and AddDownloadBundleRequestUseCase, set in the next method, go to
  // separate fields; setting one does not set the other.
  public static void injectAddDownloadRequestUseCase(DrmDownloadService instance,
      AddDownloadRequestUseCase addDownloadRequestUseCase) {
    instance.addDownloadRequestUseCase = addDownloadRequestUseCase;
  }

  public static void injectAddDownloadBundleRequestUseCase(DrmDownloadService instance,
      AddDownloadBundleRequestUseCase addDownloadBundleRequestUseCase) {
    instance.addDownloadBundleRequestUseCase = addDownloadBundleRequestUseCase;
  }

  public static void injectPrepareDownloadUseCase(DrmDownloadService instance,
      PrepareDownloadUseCase prepareDownloadUseCase) {
    instance.prepareDownloadUseCase = prepareDownloadUseCase;
  }

  // The session-level retry use case goes to a field apart from retryFailedDownloadVolumeUseCase,
  // which injectRetryFailedDownloadVolumeUseCase sets.
  public static void injectRetryFailedDownloadSessionUseCase(DrmDownloadService instance,
      RetryFailedDownloadSessionUseCase retryFailedDownloadSessionUseCase) {
    instance.retryFailedDownloadSessionUseCase = retryFailedDownloadSessionUseCase;
  }

  public static void injectLicenseUpdateUseCase(DrmDownloadService instance,
      LicenseUpdateUseCase licenseUpdateUseCase) {
    instance.licenseUpdateUseCase = licenseUpdateUseCase;
  }

  // Pause, cancel and delete each have their own use case type and field, set by separate methods
  // in this class.
  public static void injectPauseDownloadStateUseCase(DrmDownloadService instance,
      PauseDownloadStateUseCase pauseDownloadStateUseCase) {
    instance.pauseDownloadStateUseCase = pauseDownloadStateUseCase;
  }

  public static void injectCancelDownloadUseCase(DrmDownloadService instance,
      CancelDownloadUseCase cancelDownloadUseCase) {
    instance.cancelDownloadUseCase = cancelDownloadUseCase;
  }

  // The stored type is the general UpdateDownloadStateUseCase, though the field and method names
  // speak of in-progress state.
  public static void injectUpdateInProgressDownloadStateUseCase(DrmDownloadService instance,
      UpdateDownloadStateUseCase updateInProgressDownloadStateUseCase) {
    instance.updateInProgressDownloadStateUseCase = updateInProgressDownloadStateUseCase;
  }

  public static void injectDeleteDownloadStateUseCase(DrmDownloadService instance,
      DeleteDownloadStateUseCase deleteDownloadStateUseCase) {
    instance.deleteDownloadStateUseCase = deleteDownloadStateUseCase;
  }

  public static void injectRetryFailedDownloadVolumeUseCase(DrmDownloadService instance,
      RetryFailedDownloadVolumeUseCase retryFailedDownloadVolumeUseCase) {
    instance.retryFailedDownloadVolumeUseCase = retryFailedDownloadVolumeUseCase;
  }

  // Failure-state updates get their own field, apart from updateInProgressDownloadStateUseCase.
  public static void injectUpdateFailureDownloadStateUseCase(DrmDownloadService instance,
      UpdateFailureDownloadStateUseCase updateFailureDownloadStateUseCase) {
    instance.updateFailureDownloadStateUseCase = updateFailureDownloadStateUseCase;
  }
}
