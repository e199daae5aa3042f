package com.naver.gfpsdk.debugger.file

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

/**
 * Provider class for debugger which can create a Uri for a given file.
 */
open class GfpAdDebuggerFileProvider : FileProvider() {

    companion object {
        fun getDebuggerUri(context: Context, file: File): Uri {
            // The authority is the package name plus this suffix and has to match the authority
            // this provider is registered under.
            return getUriForFile(context, "${context.packageName}.GfpAdDebuggerFileProvider", file)
        }
    }
}
