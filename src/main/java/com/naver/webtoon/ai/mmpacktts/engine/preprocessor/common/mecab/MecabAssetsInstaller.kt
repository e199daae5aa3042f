/*
 * Copies the bundled dictionary asset tree into app storage and writes an rc file naming that
 * directory, then returns both paths. install decides whether to copy by checking dicrc and a
 * marker file, walks AssetManager listings through copyAssetTree, and streams each leaf with
 * copyAssetFile. loadNative only loads the JNI library, and install does not call it.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.mecab

import android.content.Context
import android.content.res.AssetManager
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

/** Installs bundled `assets/mecab/dic` and generates `files/mecab/mecabrc` for MeCab initialization. */
object MecabAssetsInstaller {
    data class InstallResult(
        val dicDir: File,
        val rcFile: File,
    )

    @JvmStatic
    fun loadNative() {
        System.loadLibrary("mecab_jni")
    }

    @JvmStatic
    fun install(
        context: Context,
        assetDicDir: String = "mecab/dic",
        installRootDir: File = File(context.filesDir, "mecab"),
        force: Boolean = false,
    ): InstallResult {
        val dicDir = File(installRootDir, "dic")
        val dicrc = File(dicDir, "dicrc")
        val rcFile = File(installRootDir, "mecabrc")
        val installedMarker = File(installRootDir, ".dic_installed")

        // The dictionary counts as installed once dicrc exists and the marker written after a
        // complete copy is present; force recopies every asset over what is already there.
        if (force || !dicrc.exists() || !installedMarker.exists()) {
            // The marker is removed before copying, so a copy that is cut off leaves no marker and
            // the next call copies again.
            installedMarker.delete()
            dicDir.mkdirs()
            copyAssetTree(context.assets, assetDicDir, dicDir)
            // The marker is created only after copyAssetTree returns without throwing.
            installedMarker.createNewFile()
        }

        // The rc file is handled apart from the dictionary: without force, an existing rc file is
        // kept even when the dictionary was just recopied.
        if (force || !rcFile.exists()) {
            // Point the rc file at the absolute dictionary directory.
            installRootDir.mkdirs()
            val content = buildString {
                append("dicdir = ").append(dicDir.absolutePath).append('\n')
            }
            rcFile.writeText(content)
        }

        return InstallResult(dicDir = dicDir, rcFile = rcFile)
    }

    private fun copyAssetTree(assets: AssetManager, assetPath: String, destDir: File) {
        // A null listing ends the copy without any error. An empty listing is taken to mean
        // assetPath is a single file, which is copied into destDir under its own name.
        val children = assets.list(assetPath) ?: return
        if (children.isEmpty()) {
            val destFile = File(destDir, File(assetPath).name)
            copyAssetFile(assets, assetPath, destFile)
            return
        }

        for (child in children) {
            val childAssetPath = if (assetPath.isEmpty()) child else "$assetPath/$child"
            // Each child is probed with list. An empty result means a file, which is copied
            // directly. A non-empty result means a directory, which is created and recursed into.
            // For example, child "sys.dic" under "mecab/dic" is copied to destDir/sys.dic.
            val grandChildren = assets.list(childAssetPath) ?: emptyArray()
            if (grandChildren.isEmpty()) {
                copyAssetFile(assets, childAssetPath, File(destDir, child))
            } else {
                val childDir = File(destDir, child)
                childDir.mkdirs()
                copyAssetTree(assets, childAssetPath, childDir)
            }
        }
    }

    private fun copyAssetFile(assets: AssetManager, assetPath: String, destFile: File) {
        // use closes both streams even if copyTo throws, and an existing destination file is
        // overwritten.
        assets.open(assetPath).use { input ->
            FileOutputStream(destFile).use { output ->
                input.copyTo(output)
            }
        }
    }
}
