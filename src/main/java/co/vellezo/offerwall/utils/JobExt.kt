/*
 * Sets a progress flag to true immediately and back to false when the job completes, fails or is
 * cancelled. Both assignments use value, which LiveData accepts only on the main thread.
 */
package co.vellezo.offerwall.utils

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

internal fun Job.trackProgress(isProgress: MutableLiveData<Boolean>) {
    isProgress.value = true
    invokeOnCompletion { isProgress.value = false }
}
