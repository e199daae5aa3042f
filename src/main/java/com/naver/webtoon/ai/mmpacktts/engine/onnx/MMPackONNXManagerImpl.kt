/*
 * Keeps one shared, reference-counted ONNX Runtime environment and inference session for the TTS
 * engine. Callers get the instance through getInstance, which raises a count, then call initialize
 * and loadModel; releaseInstance lowers the count and shuts the instance down only when it reaches
 * zero. A model comes either from a readable custom file path or from a raw resource that is
 * copied once into no-backup storage. loadModel and shutdown both close the old session under
 * loadMutex and raise the unloading flag, which is cleared only after a new session has been
 * created.
 */
package com.naver.webtoon.ai.mmpacktts.engine.onnx

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import android.os.Build
import android.util.Log
import com.naver.webtoon.ai.mmpacktts.engine.configs.OnnxConfig
import com.naver.webtoon.ai.mmpacktts.interfaces.MMPackTTSModelManager
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * ONNX implementation for MMPackTTSModelManager interface.
 */
class MMPackONNXManagerImpl private constructor(
    private val config: OnnxConfig
) : MMPackTTSModelManager {
    
    /**
     * Set by initialize and never nulled, so after shutdown the same reference stays here until
     * initialize replaces it.
     */
    private var environment: OrtEnvironment? = null
    private var session: OrtSession? = null
    /**
     * Volatile so that isInitialized reads from other threads see the value written inside the
     * synchronized initialize, loadModel or the suspending shutdown.
     */
    @Volatile
    private var initialized = false
    
    companion object {
        @Volatile
        private var instance: MMPackONNXManagerImpl? = null
        /**
         * Raised whenever a session is being closed and lowered only by a successful loadModel or
         * an outside clearUnloading call, so a failed load leaves it true.
         */
        @Volatile
        var unloading = false
            private set
        /**
         * Counts getInstance calls not yet matched by releaseInstance.
         */
        private val refCount = AtomicInteger(0)
        
        /**
         * Serializes materializeModel, so two loads never write the same temporary file at the
         * same time.
         */
        private val loadLock = Any()
        /**
         * Public so that other code can take the same lock that loadModel and shutdown hold while
         * closing the session.
         */
        val loadMutex = Mutex()

        /**
         * The config is used only when no instance exists yet. For example, a first call with
         * config A creates the instance and sets the count to 1; a second call with config B
         * returns that same instance and sets the count to 2.
         */
        fun getInstance(config: OnnxConfig): MMPackONNXManagerImpl {
            return synchronized(this) {
                refCount.incrementAndGet()
                instance ?: MMPackONNXManagerImpl(config).also {
                    instance = it
                }
            }
        }

        /**
         * True if any ABI the device reports is armeabi-v7a, which includes 64-bit devices that
         * also list it.
         */
        private fun supportsArmV7(): Boolean {
            return Build.SUPPORTED_ABIS.any { it.equals("armeabi-v7a", ignoreCase = true) }
        }

        private fun markUnloading() {
            unloading = true
        }

        fun clearUnloading() {
            unloading = false
        }

        /**
         * With a count of 2, a release drops it to 1 and returns at once. A release from 1 to 0
         * detaches the instance inside the lock and calls shutdown outside it, because shutdown
         * suspends. An extra release at 0 gives -1, which is reset to 0, and since no instance is
         * held nothing is shut down.
         */
        suspend fun releaseInstance() {
            val released = synchronized(this) {
                val current = refCount.decrementAndGet()
                // synchronized is inline, so this return leaves releaseInstance itself.
                if (current > 0) return
                refCount.set(0) // Ensure no negative count
                // Yields the old instance while clearing the field.
                instance.also { instance = null }
            }
            released?.let {
                try {
                    it.shutdown()
                } catch (e: Exception) {
                    Log.e("MMPackTTS-ONNX", "Failed to shutdown instance", e)
                }
            }
        }

    }
    
    /**
     * Returns null when there is no environment, when the custom file is missing or unreadable,
     * when materializing fails, or when session creation throws.
     */
    private fun createSession(context: Context, modelName: String, customModelPath: String?): OrtSession? {
        val env = environment ?: run {
            Log.e("MMPackTTS-ONNX", "Failed to create ONNX session; ortEnvironment is null")
            return null
        }
        
        // Declared outside the try so that the catch block can close it too.
        var sessionOptions: OrtSession.SessionOptions? = null
        
        return try {
            val modelPath = if (customModelPath != null) {
                val file = File(customModelPath)
                val exists = file.exists()
                val readable = file.canRead()
                if (!exists || !readable) {
                    Log.e("MMPackTTS-ONNX", "Custom model file not found or not readable: $customModelPath (exists=$exists, readable=$readable)")
                    return null
                }
                customModelPath
            } else {
                // Use raw resource name
                val rawPath = materializeModel(context, modelName)
                if (rawPath.isNullOrBlank()) {
                    Log.e("MMPackTTS-ONNX", "Failed to materialize raw model file for: $modelName")
                    return null
                }
                rawPath
            }
            
            // Custom models on armeabi-v7a devices use single-threaded, unoptimized CPU options
            sessionOptions = if (customModelPath != null && supportsArmV7()) {
                OrtSession.SessionOptions().apply {
                    addCPU(true)
                    setInterOpNumThreads(1)
                    setIntraOpNumThreads(1)
                    setExecutionMode(OrtSession.SessionOptions.ExecutionMode.SEQUENTIAL)
                    setOptimizationLevel(OrtSession.SessionOptions.OptLevel.NO_OPT)
                    addConfigEntry("session.intra_op.allow_spinning", "0")
                    addConfigEntry("session.inter_op.allow_spinning", "0")
                }
            } else {
                // Raw resources, and custom models on devices without armeabi-v7a, use the options
                // built from the config.
                config.buildSessionOptions()
            }
            
            val session = env.createSession(modelPath, sessionOptions)

            try {
                // The options are closed once the session exists, and they are also closed on the
                // failure path below.
                sessionOptions?.close()
            } catch (e: Exception) {
                Log.e("MMPackTTS-ONNX", "Failed to close session options", e)
            }

            session
        } catch (e: Exception) {
            Log.e("MMPackTTS-ONNX", "Failed to create ONNX session: ${e.message}", e)
            try {
                sessionOptions?.close()
            } catch (closeEx: Exception) {
                Log.e("MMPackTTS-ONNX", "Failed to close session options after exception", closeEx)
            }
            null
        }
    }
    
    /**
     * Materialize a raw resource into the app's no-backup files directory and return its absolute path.
     * If it already exists, the cached file path is returned. Returns null on failure.
     */
    private fun materializeModel(context: Context, modelName: String): String? {
        synchronized(loadLock) {
            try {
                val appContext = context.applicationContext
                // getIdentifier returns 0 when no raw resource has this name in the app package.
                val resId = appContext.resources.getIdentifier(modelName, "raw", appContext.packageName)
                if (resId == 0) {
                    Log.e("MMPackTTS-ONNX", "Raw model resource not found: name=$modelName")
                    return null
                }
                val noBackupDir = File(appContext.noBackupFilesDir, "mmpack_tts_models").apply { mkdirs() }
                val outFile = File(noBackupDir, "$modelName.onnx")
                // A cached copy is reused only if it is readable and non-empty; a zero-length file
                // is copied again.
                if (outFile.exists() && outFile.canRead() && outFile.length() > 0L) {
                    return outFile.absolutePath
                }
                // Copy from raw resource to internal storage
                val tmpFile = File(noBackupDir, "$modelName.onnx.tmp")
                // The copy goes to a temporary name first, so an interrupted copy never leaves a
                // partial file under the final name.
                appContext.resources.openRawResource(resId).use { input ->
                    tmpFile.outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        var read: Int
                        // read returns -1 at the end of the stream, which ends the loop.
                        while (input.read(buffer).also { read = it } > 0) {
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                    }
                }
                // The result of renameTo is not checked; the file test below decides success.
                tmpFile.renameTo(outFile)
                if (outFile.exists() && outFile.canRead() && outFile.length() > 0L) {
                    return outFile.absolutePath
                } else {
                    Log.e("MMPackTTS-ONNX", "Failed to materialize")
                    return null
                }
            } catch (e: Exception) {
                Log.e("MMPackTTS-ONNX", "Failed to materialize raw model file: ${e.message}", e)
                return null
            }
        }
    }
    
    override val currentEnvironment: OrtEnvironment?
        get() = environment
    
    override val currentSession: OrtSession?
        get() = session
    
    /**
     * Repeated calls return true without asking for the environment again, until shutdown clears
     * the flag.
     */
    @Synchronized
    override fun initialize(): Boolean {
        if (initialized) {
            return true
        }
        
        return try {
            environment = OrtEnvironment.getEnvironment()
            initialized = true
            true
        } catch (e: Exception) {
            Log.e("MMPackTTS-ONNX", "initialize() failed: ${e.message}", e)
            initialized = false
            false
        }
    }
    
    override val isInitialized: Boolean
        get() = initialized
    
    @Synchronized
    override fun loadModel(context: Context, modelName: String, customModelPath: String?): Boolean {
        // Initializes on demand, so loadModel can be called first.
        if (!initialized) {
            if (!initialize()) {
                return false
            }
        }
        
        // Close existing session if any before creating a new one
        try {
            // Ensure any previous heavy native refs are released before creating a new session
            runBlocking {
                // runBlocking holds this thread, and the instance monitor, until loadMutex is
                // free, so a running shutdown finishes before the old session is dropped.
                loadMutex.withLock {
                    markUnloading()
                    try {
                        session?.close()
                    } catch (e: Exception) {
                        Log.e("MMPackTTS-ONNX", "Failed to close existing session before loadModel", e)
                    } finally {
                        session = null
                    }
                }
            }
            // Run GC a few times with short pauses
            for (i in 0..2) {
                // Three passes with 50 ms pauses block the caller for at least 150 ms before the
                // new session is built.
                System.gc()
                System.runFinalization()
                Thread.sleep(50)
            }
        } catch (e: Exception) {
            Log.e("MMPackTTS-ONNX", "Failed to close existing session before loadModel", e)
            session = null
        }
        
        return try {
            session = createSession(context, modelName, customModelPath)
            // On failure the session stays null and the unloading flag stays raised.
            if (session != null) {
                clearUnloading()
            }
            session != null
        } catch (e: Exception) {
            Log.e("MMPackTTS-ONNX", "loadModel() failed: ${e.message}", e)
            session = null
            false
        }
    }
    
    /**
     * Leaves the environment open but clears initialized, so the next loadModel calls initialize
     * again, which fetches the environment anew.
     */
    override suspend fun shutdown() {
        try {
            loadMutex.withLock {
                markUnloading()
                // Close the session
                try {
                    session?.close()
                } catch (e: Exception) {
                    Log.e("MMPackTTS-ONNX", "Failed to close session: ${e.message}", e)
                } finally {
                    session = null
                }
            }
            
            // Force GC after closing the session
            try {
                // Runs after the mutex is released, so other waiters on loadMutex are not held up
                // by collection.
                System.gc()
                System.runFinalization()
                System.gc()
            } catch (e: Exception) {
                Log.e("MMPackTTS-ONNX", "Failed to run GC during shutdown: ${e.message}", e)
            }
            // The shared environment is not closed here.
            initialized = false
        } catch (e: Exception) {
            Log.e("MMPackTTS-ONNX", "Failed to complete shutdown: ${e.message}", e)
        }
    }
}
