package com.naver.series.common.billing

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.naver.series.core.exception.CookieRecoveryAbortedException
import com.naver.series.core.exception.GooglePurchaseProcessingException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Google Play 빌링 결제 복구를 담당하는 Delegator.
 * 빌링 클라이언트 설정과 retryConsume() 재시도를 처리함.
 */
@Singleton
class GoogleBillingRecoveryDelegator @Inject constructor(
    private val billingLifecycle: GoogleBillingLifecycle,
) : CookiePurchaseRecoveryDelegator {

    /** 복구가 현재 진행 중인지 여부. 중복 실행을 방지함. */
    private val recoveryRunning = AtomicBoolean(false)

    /**
     * 억제 구간 중에 복구 요청이 들어왔는지 여부.
     * 억제 해제 시 복구를 재실행해야 하는지 판단함.
     */
    private val retryPending = AtomicBoolean(false)

    /** 쿠키 충전 화면 활성 개수. 복구 억제 여부를 결정함. */
    private val suppressCount = AtomicInteger(0)

    // region CookiePurchaseRecoveryDelegator

    override fun onStart(owner: LifecycleOwner) {
        // Counts rather than flags, so overlapping charge screens each hold suppression until
        // their own onDestroy.
        val count = suppressCount.incrementAndGet()
        Timber.tag(TAG).d("recover() 억제 시작 (쿠키 충전 화면 활성), 억제 수=$count")
    }

    override fun recoverPurchases() {
        Timber.tag(TAG).d("GoogleBillingRecoveryDelegator.recover() 호출, billingClient.isReady=${billingLifecycle.isBillingClientReady()}, 억제 수=${suppressCount.get()}")

        // 쿠키 충전 화면 활성 중(억제)이면 대기열에 등록 후 종료
        val suppressed = suppressCount.get()
        // A suppressed request is not lost: retryPending makes the last onDestroy rerun it.
        // Several suppressed calls collapse into one rerun.
        if (suppressed > 0) {
            retryPending.set(true)
            recoveryAborted(
                CookieRecoveryAbortedException.AbortReason.RECOVERY_SUPPRESSED,
                detail = "쿠키 충전 화면 활성, 억제 수=$suppressed, 억제 해제 시 재실행 대기",
            )
            return
        }

        // 이미 복구가 실행 중이면 중복 실행 방지
        if (recoveryRunning.getAndSet(true)) {
            // The getAndSet above claims the flag atomically. A concurrent caller is only logged
            // here, not queued for a later rerun.
            recoveryAborted(
                CookieRecoveryAbortedException.AbortReason.RECOVERY_ALREADY_RUNNING,
                "복구가 이미 진행 중",
            )
            return
        }

        // The flag is cleared in finally, so a failed run still lets later recoveries start.
        billingLifecycle.scope.launch {
            try {
                try {
                    // 1. setupBillingClient()
                    Timber.tag(TAG).d("recover() BillingClient 설정 시작")
                    // Setup runs first because retryConsume relies on the client that setup
                    // prepares.
                    billingLifecycle.setupBillingClient()

                    // 2. retryConsume()
                    Timber.tag(TAG).d("recover() retryConsume() 시작")
                    val handled = billingLifecycle.retryConsume()
                    Timber.tag(TAG).d("recover() retryConsume() 결과: 소비까지 진행=$handled")
                } catch (throwable: Throwable) {
                    // Errors that are already NeloErrorCode keep their own code. Anything else is
                    // wrapped as RECOVERY_FAILED.
                    val error = throwable
                        .toProcessingErrorOrOriginal(
                            failure = GooglePurchaseProcessingException.Failure.RECOVERY_FAILED,
                            operation = Operation.RECOVER,
                        )
                    Timber.tag(TAG).logException(Log.ERROR, error)
                }
            } finally {
                recoveryRunning.set(false)
                Timber.tag(TAG).d("recover() 완료")
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clamped at zero, so an unmatched onDestroy cannot push the count negative. A negative
        // count would leave the next onStart unsuppressed (0 → 0, not -1).
        val count = suppressCount.updateAndGet { decrementNonNegative(it) }
        Timber.tag(TAG).d("recover() 억제 해제 (쿠키 충전 화면 종료), 억제 수=$count")

        // 억제 해제 후 대기 중 요청 재실행 (모든 화면이 종료되었을 때만)
        if (count == 0 && retryPending.getAndSet(false)) {
            // getAndSet(false) lets only one onDestroy trigger the rerun. recoverPurchases checks
            // suppression and the running flag again.
            Timber.tag(TAG).d("recover() 억제 해제로 대기 중이던 요청 재실행")
            recoverPurchases()
        }
    }

    // endregion

    private fun decrementNonNegative(value: Int): Int = (value - 1).coerceAtLeast(0)

    companion object {
        private const val TAG = "GoogleBilling"
    }
}
