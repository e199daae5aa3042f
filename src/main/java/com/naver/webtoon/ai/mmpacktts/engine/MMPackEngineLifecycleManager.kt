package com.naver.webtoon.ai.mmpacktts.engine

import android.util.Log
import com.naver.webtoon.ai.mmpacktts.engine.configs.OnnxConfig
import com.naver.webtoon.ai.mmpacktts.engine.onnx.MMPackONNXManagerImpl
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.G2pPreprocessor
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.jamo.Jamo
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.mecab.MecabService
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.Cleaner
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.MBiSTFTVITsPreProcessor
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * MMPackEngine 생명주기를 중앙에서 관리하는 싱글톤.
 *
 * - MMPackEngineImpl은 WeakReference로 추적
 * - 이전 엔진 세션의 취소 및 리소스 해제를 조율
 * - 엔진 수준에서 공유되는 ONNX 및 전처리기 상태를 관리
 */
object MMPackEngineLifecycleManager {

    /** 엔진 생명주기 명령 */
    private sealed class LifecycleCommand {
        /**
         * The caller suspends on result until the processor has run this command and every command
         * queued before it.
         */
        data class Prepare(
            val instance: MMPackEngineImpl,
            val instanceId: String,
            val prepareBlock: suspend () -> Boolean,
            val result: CompletableDeferred<Boolean>
        ) : LifecycleCommand()

        data class Release(
            val instance: MMPackEngineImpl,
            val instanceId: String,
            val releaseBlock: suspend () -> Unit,
            val result: CompletableDeferred<Unit>
        ) : LifecycleCommand()
    }

    // 생명주기 명령 채널
    private val commandChannel = Channel<LifecycleCommand>(Channel.UNLIMITED)
    /**
     * SupervisorJob keeps a failure in one child from cancelling the scope that runs the command
     * loop.
     */
    private val processorScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // 아래 상태는 채널 처리 루프에서 변경됨
    private var previousInstanceRef: WeakReference<MMPackEngineImpl>? = null
    /**
     * Read and written only inside the single processor coroutine, so commands see it strictly in
     * order and need no lock.
     */
    private var heavyJob: Job? = null
    private var commandCounter = 0

    @Volatile
    private var onnxManager: MMPackONNXManagerImpl? = null

    /**
     * Guards onnxManager and modelLoaded between getOrCreateOnnxManager callers and
     * releaseSharedResources.
     */
    private val lock = Any()

    @Volatile
    private var modelLoaded = false

    /** ONNX Manager를 생성하거나 기존 manager를 반환 */
    fun getOrCreateOnnxManager(onnxConfig: OnnxConfig): MMPackONNXManagerImpl {

        return synchronized(lock) {
            if (onnxManager == null) {
                onnxManager = MMPackONNXManagerImpl.getInstance(onnxConfig)
            }
            // onnxManager is cleared only under this same lock, so it cannot become null between
            // the check and this read.
            onnxManager!!
        }
    }

    /** 채널 기반으로 엔진 준비를 조율 (processorScope에서 실행) */
    suspend fun coordinatedPrepare(
        instance: MMPackEngineImpl,
        instanceId: String,
        prepareBlock: suspend () -> Boolean
    ): Boolean {
        val result = CompletableDeferred<Boolean>()
        // The channel is unlimited, so send never suspends. Commands from all engines run one at a
        // time, in send order.
        commandChannel.send(LifecycleCommand.Prepare(instance, instanceId, prepareBlock, result))
        return result.await()
    }

    /** 채널 기반으로 엔진 리소스 해제를 조율 (processorScope에서 실행) */
    suspend fun coordinatedRelease(
        instance: MMPackEngineImpl,
        instanceId: String,
        releaseBlock: suspend () -> Unit
    ) {
        val result = CompletableDeferred<Unit>()
        commandChannel.send(LifecycleCommand.Release(instance, instanceId, releaseBlock, result))
        result.await()
    }

    /** 현재 heavy 작업을 실행 중이면 취소 (processorScope에서 실행) */
    private suspend fun cancelCurrentHeavyJob(requesterId: String) {
        heavyJob?.let { currentJob ->
            if (currentJob.isActive) {
                currentJob.cancel()

                // Waits at most 15 seconds. After that the job is forgotten even if it is still
                // running.
                withTimeoutOrNull(15000L) {
                    currentJob.join()
                }

                heavyJob = null
            } else {
                heavyJob = null
            }
        }
    }

    /** 이전 엔진 인스턴스 처리용 훅 (현재는 아무 작업도 하지 않음) */
    private fun releasePreviousInstance(previousInstance: MMPackEngineImpl) {
        // Actual release will be handled by cancelCurrentHeavyJob
        // which will cancel the previous instance's coroutines
    }

    /** 네이티브 C++ 전처리기 해제 */
    private fun releaseNativeProcessors() {
        try {
            MBiSTFTVITsPreProcessor.release()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to release MBiSTFTVITsPreProcessor: ${e.message}", e)
        }

        try {
            G2pPreprocessor.unloadDictionary()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to release G2pPreprocessor: ${e.message}", e)
        }

        try {
            Cleaner.release()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to release Cleaner: ${e.message}", e)
        }

        try {
            Jamo.release()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to release Jamo: ${e.message}", e)
        }

        try {
            MecabService.release()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to release MecabService: ${e.message}", e)
        }
    }

    /** 엔진 리소스 해제 경로에서 공유 리소스(ONNX + native processors)를 해제 */
    private suspend fun releaseSharedResources(instanceId: String) {
        try {
            // The manager is detached under the lock, but shutdown runs outside it, so
            // getOrCreateOnnxManager is not blocked while it shuts down.
            val managerToRelease = synchronized(lock) {
                val current = onnxManager
                onnxManager = null
                modelLoaded = false
                current
            }
            if (managerToRelease != null) {
                managerToRelease.shutdown()
                MMPackONNXManagerImpl.releaseInstance()
            }

            // Native processors are released even when no ONNX manager existed.
            releaseNativeProcessors()

            // Hint GC to reclaim released native and Java-managed resources.
            System.gc()
            System.runFinalization()
        } catch (e: Exception) {
            Log.e(TAG, "[$instanceId] Resource release failed: ${e.message}", e)
        }
    }

    /** 채널 명령 처리 시작 (직렬화를 위해 단일 코루틴에서 실행) */
    private fun startProcessor() {
        // A single consumer coroutine is what serialises every prepare and release.
        processorScope.launch {
            for (command in commandChannel) {
                try {
                    executeCommand(command)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // 개별 명령이 실패해도 처리 루프는 계속 유지
                }
            }
        }
    }

    /** Processor 스레드에서 명령 실행 */
    private suspend fun executeCommand(command: LifecycleCommand) {
        when (command) {
            is LifecycleCommand.Prepare -> executePrepare(command)
            is LifecycleCommand.Release -> executeRelease(command)
        }
    }

    /** Processor 스레드에서 prepare 로직 실행 */
    private suspend fun executePrepare(command: LifecycleCommand.Prepare) {
        val instanceId = command.instanceId
        commandCounter++

        try {
            // 1) Cancel previous heavy job
            cancelCurrentHeavyJob(instanceId)

            // 2) Release previous instance
            val previousInstance = previousInstanceRef?.get()
            // Compared by identity, so preparing the same engine twice does not treat it as a
            // previous instance.
            if (previousInstance != null && previousInstance !== command.instance) {
                releasePreviousInstance(previousInstance)
            }

            // 3) Register current instance
            previousInstanceRef = WeakReference(command.instance)

            // 4) Launch heavy model-loading work on a dedicated IO scope so it is cancellable.
            // Track this job in heavyJob
            val heavyWork = CoroutineScope(Dispatchers.IO + SupervisorJob()).async {
                // This runs in its own scope, not as a child of the processor, so cancelling
                // heavyJob cancels only the load.
                command.prepareBlock()
            }

            heavyJob = heavyWork
            // 대기 중 취소되면 실패로 처리
            val success = try {
                // A failure thrown by prepareBlock is rethrown here and reaches the generic
                // handler below. Cancellation becomes false instead.
                heavyWork.await()
            } catch (e: CancellationException) {
                false
            }
            heavyJob = null

            if (success) {
                // modelLoaded is only set here. A failed prepare leaves its earlier value
                // unchanged.
                modelLoaded = true
            }

            // Every path completes result, so the waiting caller is always answered.
            command.result.complete(success)
        } catch (e: CancellationException) {
            Log.w(TAG, "[$instanceId] Prepare cancelled by processor: ${e.message}")
            heavyJob = null
            command.result.complete(false)
        } catch (e: Exception) {
            Log.e(TAG, "[$instanceId] Prepare failed: ${e.message}", e)
            heavyJob = null
            command.result.complete(false)
        }
    }

    /** Processor 스레드에서 release 로직 실행 */
    private suspend fun executeRelease(command: LifecycleCommand.Release) {
        val instanceId = command.instanceId

        try {
            // 1) Cancel any ongoing heavy work
            cancelCurrentHeavyJob(instanceId)

            // 2) Clear instance references only when this is the tracked engine
            val isCurrentInstance = previousInstanceRef?.get() === command.instance

            // 3) Run cleanup but DO NOT cancel the command processor while waiting
            val releaseWork = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                // join waits until this job ends, whether it succeeded or failed, and does not
                // rethrow its exception.
                command.releaseBlock()
            }

            heavyJob = releaseWork

            // Wait for release to finish, but don't cancel commandChannel consumer because of errors
            releaseWork.join()

            heavyJob = null
            // Shared resources are freed only when the tracked engine is released. Releasing an
            // engine that has already been replaced leaves them for the current one.
            if (isCurrentInstance) {
                previousInstanceRef = null
                modelLoaded = false
                releaseSharedResources(instanceId)
            }
            command.result.complete(Unit)
        } catch (e: CancellationException) {
            heavyJob = null
            command.result.complete(Unit)
        } catch (e: Exception) {
            Log.e(TAG, "[$instanceId] Release failed: ${e.message}", e)
            heavyJob = null
            command.result.complete(Unit)
        }
    }

    /**
     * The loop starts on first access to the object. Commands sent before it reaches the channel
     * stay buffered.
     */
    init {
        // Processor 시작
        startProcessor()
    }
}

private const val TAG = "MMPackTTS-Lifecycle"
