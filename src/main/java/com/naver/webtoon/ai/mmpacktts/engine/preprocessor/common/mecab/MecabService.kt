/*
 * Holds one native MeCab tagger for the process, built from the rc file the installer writes, and
 * turns its text output into surface and feature tokens. Before init, or after release, analyze
 * returns an empty list. initLock guards creation and teardown. parseLock serializes parsing with
 * the native delete, so a tagger is not deleted while a parse on it is running.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.mecab

import android.content.Context
import android.util.Log
import kotlin.jvm.JvmStatic

/** Process-level MeCab singleton that initializes native resources and exposes thread-safe parsing APIs. */
object MecabService {
    data class Token(
        val surface: String,
        val feature: String,
    )

    @Volatile private var initialized = false

    private val initLock = Any()
    private val parseLock = Any()

    @Volatile private var tagger: org.chasen.mecab.Tagger? = null

    @Volatile private var initArgs: String? = null

    @JvmStatic
    fun init(
        context: Context,
        forceDicInstall: Boolean = false,
    ) {
        if (initialized) return

        // This runs before the lock on every call that passes the fast check; loading an already
        // loaded library again has no effect.
        MecabAssetsInstaller.loadNative()

        synchronized(initLock) {
            if (initialized) return

            try {
                val rc = MecabAssetsInstaller.install(context, force = forceDicInstall)
                // The result looks like "-r /…/files/mecab/mecabrc".
                val args = "-r ${rc.rcFile.absolutePath}"
                initArgs = args

                tagger = org.chasen.mecab.Tagger(args)
                // tagger is written before the flag, so a thread that sees initialized true also
                // sees the tagger.
                initialized = true
            } catch (e: Exception) {
                Log.e("MecabService", "Failed to initialize MeCab: ${e.message}", e)
                // initialized stays false, so a later init call tries again.
                throw e
            }
        }
    }

    @JvmStatic
    fun analyze(sentence: String): List<Token> {
        // Local copy; it is checked again under parseLock in case release ran in between.
        val t = tagger
        if (!initialized || t == null) return emptyList()

        val result: String? =
            synchronized(parseLock) {
                // The result is null when release swapped the tagger out; a parse exception also
                // becomes null, which ends as an empty list.
                if (tagger !== t) null else runCatching { t.parse(sentence) }.getOrNull()
            }
        val text = result.orEmpty()
        if (text.isBlank()) return emptyList()

        val out = ArrayList<Token>(64)
        // Each line looks like "cat\tNN,*", which gives Token("cat", "NN,*"). A line without a tab
        // gives a token with an empty feature.
        for (line0 in text.lineSequence()) {
            val line = line0.trimEnd()
            if (line.isEmpty() || line == "EOS") continue

            val tab = line.indexOf('\t')
            if (tab < 0) {
                out.add(Token(line, ""))
                continue
            }

            val surface = line.substring(0, tab)
            val feature = line.substring(tab + 1)
            // A line that begins with a tab has an empty surface and is dropped.
            if (surface.isNotEmpty()) {
                out.add(Token(surface, feature))
            }
        }

        return out
    }

    @JvmStatic
    fun release() {
        val old: org.chasen.mecab.Tagger?

        synchronized(initLock) {
            // Calling release before init, or twice, does nothing.
            if (!initialized) return

            initialized = false

            old = tagger
            tagger = null
            initArgs = null
        }

        // The delete waits for any parse still running on old, and later analyze calls see tagger
        // !== t and skip it.
        synchronized(parseLock) {
            if (old != null) {
                try {
                    old.delete()
                } catch (e: Exception) {
                    Log.w("MecabService", "Failed to delete Tagger during release: ${e.message}")
                }
            }
        }
    }
}
