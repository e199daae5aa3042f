/*
 * Serves image requests from a web page bridge by saving a picture to the device gallery or
 * offering it through a share chooser. The picture comes either from a URL loaded with Glide or
 * from a base64 data URI. handle moves the work onto the IO dispatcher, and handleInternal picks a
 * path by action. Each path decodes a Bitmap, writes it (MediaStore or a public folder for saves,
 * the app cache plus FileProvider for shares) and wraps the resulting Uri or Intent in a
 * JavascriptResult. Before Android 10, saves first check and may request WRITE_EXTERNAL_STORAGE,
 * suspending until the user answers.
 */
package com.naver.webtoon.webview.bridge.handler

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.naver.webtoon.webview.bridge.ErrorDescription
import com.naver.webtoon.webview.bridge.ImageActions
import com.naver.webtoon.webview.bridge.JavascriptHandler
import com.naver.webtoon.webview.bridge.JavascriptResult
import com.naver.webtoon.webview.bridge.data.Image
import com.naver.webtoon.webview.bridge.util.getCacheSubDir
import com.naver.webtoon.webview.bridge.util.getPublicStorageDir
import com.naver.webtoon.webview.bridge.util.isAndroid10OrLater
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * The activity supplies the content resolver, the result registry and the Glide scope.
 * cacheSavePath is passed to getCacheSubDir for shared files, externalSavePath is appended under
 * Pictures for saved files, and fileProviderAuthority must match a FileProvider declared in the
 * manifest or getUriForFile fails.
 */
class ImageHandler(
    private val activity: FragmentActivity,
    private val cacheSavePath: String,
    private val externalSavePath: String,
    private val fileProviderAuthority: String,
) : JavascriptHandler<Image> {

    /**
     * requireActivity throws if the fragment is not attached yet, so this constructor must run
     * only after attachment.
     */
    constructor(
        fragment: Fragment,
        cacheSavePath: String,
        externalSavePath: String,
        fileProviderAuthority: String,
    ) : this(
        fragment.requireActivity(),
        cacheSavePath,
        externalSavePath,
        fileProviderAuthority,
    )

    /**
     * Both are read once at construction and reused for every request handled by this instance.
     */
    private val contentResolver = activity.contentResolver
    private val activityResultRegistry = activity.activityResultRegistry

    override suspend fun handle(image: Image): JavascriptResult {
        // Decoding, compressing, file writes and Glide's blocking get all run inline, so the whole
        // request is moved off the caller's thread.
        return withContext(Dispatchers.IO) {
            handleInternal(image)
        }
    }

    private suspend fun handleInternal(image: Image): JavascriptResult {
        return try {
            when (ImageActions.fromValue(image.action)) {
                ImageActions.SAVE_URL -> {
                    // From Android 10 a MediaStore insert needs no write permission. The
                    // short-circuit therefore skips the check, and the permission dialog can
                    // appear only on older versions.
                    if (isAndroid10OrLater() || checkStoragePermission()) {
                        downloadFromUrl(image)
                    } else {
                        JavascriptResult.Download.Failure(
                            id = image.id,
                            action = image.action,
                            errorDescription = ErrorDescription("PERMISSION_EXTERNAL_STORAGE")
                        )
                    }
                }
                ImageActions.SAVE_BASE64 -> {
                    if (isAndroid10OrLater() || checkStoragePermission()) {
                        downloadBase64(image)
                    } else {
                        JavascriptResult.Download.Failure(
                            id = image.id,
                            action = image.action,
                            errorDescription = ErrorDescription("PERMISSION_EXTERNAL_STORAGE")
                        )
                    }
                }
                ImageActions.SHARE_URL -> shareFromUrl(image)
                ImageActions.SHARE_BASE64 -> shareBase64(image)
                else -> JavascriptResult.UnsupportedActionError(
                    id = image.id,
                    action = image.action,
                )
            }
        } catch (th: Throwable) {
            // The action is parsed again so that a throw from either save path becomes a Download
            // failure and a throw from either share path becomes a Share failure, both with
            // "UNKNOWN" and the throwable attached.
            when (ImageActions.fromValue(image.action)) {
                ImageActions.SAVE_URL,
                ImageActions.SAVE_BASE64 -> JavascriptResult.Download.Failure(
                    id = image.id,
                    action = image.action,
                    errorDescription = ErrorDescription("UNKNOWN"),
                    throwable = th,
                )
                ImageActions.SHARE_URL,
                ImageActions.SHARE_BASE64 -> JavascriptResult.Share.Failure(
                    id = image.id,
                    action = image.action,
                    errorDescription = ErrorDescription("UNKNOWN"),
                    throwable = th,
                )
                else -> JavascriptResult.UnsupportedActionError(
                    id = image.id,
                    action = image.action,
                )
            }
        }
    }

    /**
     * Suspends until Glide finishes the download. A load error surfaces here as an exception and
     * is turned into a failure result by handleInternal.
     */
    private suspend fun downloadFromUrl(image: Image): JavascriptResult {
        val url = image.payload.data
        val bitmap = downloadBitmap(url)
        val contentUri = saveToExternal(bitmap, image)
        return JavascriptResult.Download.Success(
            id = image.id,
            action = image.action,
            uri = contentUri
        )
    }

    private fun downloadBase64(image: Image): JavascriptResult {
        val bitmap = decodeDataUri(image.payload.data)
        val contentUri = saveToExternal(bitmap, image)
        return JavascriptResult.Download.Success(
            id = image.id,
            action = image.action,
            uri = contentUri
        )
    }

    private suspend fun shareFromUrl(image: Image): JavascriptResult {
        val url = image.payload.data
        val bitmap = downloadBitmap(url)
        val contentUri = saveToCache(bitmap, image)
        val intent = buildShareIntent(contentUri, image)
        return JavascriptResult.Share.Success(
            id = image.id,
            action = image.action,
            intent = intent
        )
    }

    private fun shareBase64(image: Image): JavascriptResult {
        val bitmap = decodeDataUri(image.payload.data)
        val contentUri = saveToCache(bitmap, image)
        val intent = buildShareIntent(contentUri, image)
        return JavascriptResult.Share.Success(
            id = image.id,
            action = image.action,
            intent = intent
        )
    }

    /**
     * The file name comes from the page, so resolveChildFile keeps it inside the cache
     * subdirectory. Quality 100 is passed to compress, and JPEG is the format fallback.
     */
    private fun saveToCache(bitmap: Bitmap, image: Image): Uri {
        val file = resolveChildFile(activity.getCacheSubDir(cacheSavePath), image.payload.filename)
        file.outputStream().use {
            val compressFormat = image.getBitmapCompressFormat(Bitmap.CompressFormat.JPEG)
            bitmap.compress(compressFormat, 100, it)
        }

        // for sharing
        return FileProvider.getUriForFile(activity, fileProviderAuthority, file)
    }

    /**
     * The MIME type and compress format are worked out once and shared by both branches, with
     * "jpeg" and JPEG as fallbacks.
     */
    private fun saveToExternal(bitmap: Bitmap, image: Image): Uri {
        val mimeType = image.getMimeType(JPEG_MIME_TYPE_SUBTYPE)
        val compressFormat = image.getBitmapCompressFormat(Bitmap.CompressFormat.JPEG)

        // Android 10+ writes through MediaStore and returns a content Uri. For example,
        // externalSavePath "Saved" yields RELATIVE_PATH "Pictures/Saved". Older versions write the
        // file directly and return a file Uri.
        return if (isAndroid10OrLater()) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, image.payload.filename)
                put(MediaStore.Images.Media.DISPLAY_NAME, image.payload.filename)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + externalSavePath
                )
            }
            // A null insert becomes an exception, which handleInternal reports as a Download
            // failure.
            val imageUri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw IllegalStateException("ContentResolver insert fail")

            contentResolver.openOutputStream(imageUri).use { outputStream ->
                bitmap.compress(compressFormat, 100, outputStream)
            }
            imageUri
        } else {
            val directory = getPublicStorageDir(Environment.DIRECTORY_PICTURES, externalSavePath)
            val file = resolveChildFile(directory, image.payload.filename)
            file.outputStream().use {
                bitmap.compress(compressFormat, 100, it)
            }
            // A file written straight to disk is not in the media index until it is scanned. The
            // scan runs asynchronously with no callback, so the result does not wait for it.
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(file.absolutePath),
                arrayOf(mimeType),
                null
            )
            Uri.fromFile(file)
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before the prefix test. With base /c/img,
     * "../x.jpg" becomes /c/x.jpg and is rejected. The appended separator also rejects a sibling
     * like /c/img2/a.jpg and an empty name that resolves to the base itself.
     */
    private fun resolveChildFile(directory: File, filename: String): File {
        val base = directory.canonicalFile
        val target = File(base, filename).canonicalFile
        if (!target.path.startsWith(base.path + File.separator)) {
            throw IllegalArgumentException("Invalid filename: $filename")
        }
        return target
    }

    /**
     * Only the text after the first comma is decoded. "data:image/png;base64,AAAA" yields "AAAA",
     * while input without a comma is decoded whole because substringAfter then returns the
     * original string.
     */
    private fun decodeDataUri(dataUri: String): Bitmap {
        val base64EncodedString = dataUri.substringAfter(",")
        val imageBytes = Base64.decode(base64EncodedString, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /**
     * submit starts the load at once, and get blocks this IO thread until the bitmap or an error
     * arrives. runCatching turns a load error into an exceptional resume.
     */
    private suspend fun downloadBitmap(url: String): Bitmap {
        val futureTarget = Glide.with(activity)
            .asBitmap()
            .load(url)
            .submit()

        return suspendCancellableCoroutine { cancellableContinuation ->
            cancellableContinuation.invokeOnCancellation {
                // On cancellation the request is cleared so Glide can release the load and its
                // resources.
                Glide.with(activity).clear(futureTarget)
            }

            cancellableContinuation.resumeWith(runCatching { futureTarget.get() })
        }
    }

    /**
     * The chooser carries the read grant so the chosen app can open the FileProvider Uri. The
     * Intent is only returned inside the result and is not started here.
     */
    private fun buildShareIntent(contentUri: Uri, image: Image): Intent {
        val mimeType = image.getMimeType(JPEG_MIME_TYPE_SUBTYPE)

        return ShareCompat.IntentBuilder(activity)
            .setType(mimeType)
            .setStream(contentUri)
            .createChooserIntent()
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * Returns true at once if the permission is already granted. If a rationale should be shown,
     * the user has denied before, so false is returned without prompting. Otherwise the system
     * dialog is shown and its answer is returned.
     */
    private suspend fun checkStoragePermission(): Boolean {
        // WRITE_EXTERNAL_STORAGE 권한 부여 상태 체크
        val permissionState = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return if (permissionState == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            if (activity
                    .shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                // 권한 요청 거부한 경우
                false
            } else {
                requestStoragePermission()
            }
        }
    }

    private suspend fun requestStoragePermission(): Boolean {
        // The launcher is registered under a key unique to this request and is unregistered once
        // the result arrives or if the caller is cancelled while the dialog is open.
        return suspendCancellableCoroutine { continuation ->
            lateinit var launcher: ActivityResultLauncher<String>
            // The lateinit var lets the result callback refer to the launcher returned by this
            // same register call. Registering on the registry directly, rather than through
            // registerForActivityResult, is allowed after the activity has started.
            launcher = activityResultRegistry.register(
                "WRITE_EXTERNAL_STORAGE_${UUID.randomUUID()}",
                ActivityResultContracts.RequestPermission(),
            ) { isGranted ->
                launcher.unregister()
                continuation.resume(isGranted)
            }

            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            continuation.invokeOnCancellation {
                launcher.unregister()
            }
        }
    }

    private companion object {
        /**
         * Fallback subtype passed to getMimeType when the image gives no usable type.
         */
        private const val JPEG_MIME_TYPE_SUBTYPE = "jpeg"
    }
}
