/*
 * When the ad debugger is enabled, captures an ad view as a possibly downscaled bitmap and a JSON
 * description of it, then hands the JSON to DebugLogger as a layout event. capture draws the
 * bitmap first, so its scale factor can be applied to every node's bounds; the resulting
 * coordinates are in bitmap pixels, relative to the captured view's top-left corner. The JSON also
 * holds parent, media, size and native-binding details. PNG writing runs on one background thread,
 * which also deletes the oldest snapshots so that at most 50 stay on disk.
 */
package com.naver.gfpsdk.internal.debugger

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.naver.gfpsdk.GfpAdDebugger
import com.naver.gfpsdk.GfpAdMuteView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.internal.debugger.data.ViewLayoutEvent
import com.naver.gfpsdk.internal.debugger.data.ViewLayoutEventType
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.sqrt
import org.json.JSONArray
import org.json.JSONObject

object ViewHierarchyCapturer {
    /**
     * Paths of PNGs written so far, oldest first. Every access synchronizes on the deque itself.
     */
    private val savedFilePaths = ArrayDeque<String>()

    /**
     * Appended to file names so that two captures in the same millisecond still get distinct
     * names.
     */
    private val captureSequence = AtomicLong()

    /**
     * A single thread runs writes one at a time in submission order, so pruning and appending
     * never interleave between snapshots.
     */
    private val writerExecutor: ExecutorService =
        Executors.newSingleThreadExecutor(::newWriterThread)

    private fun newWriterThread(runnable: Runnable): Thread =
        Thread(runnable, "ViewHierarchyCapturer-FileWriter").apply {
            // As a daemon, the writer thread does not keep the JVM from exiting.
            isDaemon = true
            priority = Thread.MIN_PRIORITY
        }

    /**
     * @return 축소 배율(1.0=원본, 0.5=50% 축소). 좌표 scale 계산에 사용
     */
    private fun captureViewBitmap(view: View): Pair<Bitmap, Float> {
        // A zero-size view that has not been laid out still yields a 1-pixel dimension, because
        // createBitmap rejects zero.
        val w = view.width.coerceAtLeast(1)
        val h = view.height.coerceAtLeast(1)
        val area = w.toLong() * h.toLong()
        // The bitmap is capped near 2,000,000 pixels. For 1080x1920 (2,073,600 pixels) the scale
        // is sqrt(2,000,000/2,073,600) ≈ 0.982, giving 1060x1885. For 1000x1500 (1.5M pixels) the
        // scale is 0.5, giving 500x750. Views of at most 1,000,000 pixels are kept at full size.
        val scale = when {
            area > 2_000_000L -> sqrt(2_000_000.0 / area).toFloat()
            area > 1_000_000L -> 0.5f
            else -> 1f
        }
        val scaledW = (w * scale).toInt().coerceAtLeast(1)
        val scaledH = (h * scale).toInt().coerceAtLeast(1)
        return try {
            // RGB_565 uses 2 bytes per pixel and has no alpha channel.
            val bitmap = Bitmap.createBitmap(scaledW, scaledH, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            // Scaling the canvas draws the whole view into the smaller bitmap instead of cropping
            // it.
            if (scale < 1f) canvas.scale(scale, scale)
            view.draw(canvas)
            Pair(bitmap, scale)
        } catch (e: OutOfMemoryError) {
            // On OOM, the 1x1 placeholder is returned with the computed scale, so the JSON bounds
            // stay scaled as if the full image existed.
            Pair(Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565), scale)
        }
    }

    /**
     * Turns a layout-param pixel value into truncated dp. For example, 300 px at density 2.75 is
     * 109.09, written as "109dp". Null means the view had no layoutParams.
     */
    private fun formatDimension(value: Int?, density: Float): String = when {
        value == null -> "unknown"
        value == ViewGroup.LayoutParams.MATCH_PARENT -> "match_parent"
        value == ViewGroup.LayoutParams.WRAP_CONTENT -> "wrap_content"
        else -> "${(value / density).toInt()}dp"
    }

    /**
     * Returns only the entry name of the id, or null when the view has no id or the lookup throws,
     * for example for an id missing from resources.
     */
    private fun lookupResourceName(view: View): String? =
        if (view.id != View.NO_ID) {
            try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

    private fun visibilityName(vis: Int): String = when (vis) {
        View.VISIBLE -> "VISIBLE"
        View.INVISIBLE -> "INVISIBLE"
        View.GONE -> "GONE"
        else -> "GONE"
    }

    /**
     * Each child's position is its parent's absolute position plus child.left/top, minus the
     * parent's scroll, so that it matches what was drawn. A parent at x=100 with scrollX=30 and
     * child.left=50 puts the child at x=120.
     */
    private fun collectChildNodes(
        parent: ViewGroup,
        rootLeft: Int,
        rootTop: Int,
        parentAbsLeft: Int,
        parentAbsTop: Int,
        scale: Float,
    ): JSONArray {
        val children = JSONArray()
        for (child in parent.children) {
            val absLeft = parentAbsLeft + child.left - parent.scrollX
            val absTop = parentAbsTop + child.top - parent.scrollY
            appendViewNode(child, rootLeft, rootTop, absLeft, absTop, scale, children)
        }
        return children
    }

    private fun appendViewNode(
        view: View,
        rootLeft: Int,
        rootTop: Int,
        absLeft: Int,
        absTop: Int,
        scale: Float,
        universalAdToolContainer: JSONArray,
    ) {
        // Mute views are left out together with their whole subtree.
        if (view is GfpAdMuteView) return
        // A ViewGroup without an id is flattened: it gets no node, and its children go into the
        // same array, with the skipped group's offset and scroll added in. The root is exempt,
        // because capture calls buildViewNode directly.
        if (view is ViewGroup && view.id == View.NO_ID) {
            for (grandChild in view.children) {
                val absLeft = absLeft + grandChild.left - view.scrollX
                val absTop = absTop + grandChild.top - view.scrollY
                appendViewNode(grandChild, rootLeft, rootTop, absLeft, absTop, scale, universalAdToolContainer)
            }
            return
        }

        val child = buildViewNode(view, rootLeft, rootTop, absLeft, absTop, scale)
        universalAdToolContainer.put(child)
    }

    private fun buildViewNode(
        view: View,
        rootLeft: Int,
        rootTop: Int,
        absLeft: Int,
        absTop: Int,
        scale: Float,
    ): JSONObject {
        // Bounds are made relative to the root and multiplied by the capture scale. With the root
        // at screen (0,200), a view at (40,260), scale 0.5 and width 200, this gives left 20, top
        // 30 and right 120.
        val left = (absLeft - rootLeft) * scale
        val top = (absTop - rootTop) * scale
        // Recursion goes as deep as the view hierarchy.
        val children = if (view is ViewGroup) collectChildNodes(view, rootLeft, rootTop, absLeft, absTop, scale)
        else JSONArray()
        return JSONObject().apply {
            put("className", view.javaClass.simpleName)
            put("resourceId", lookupResourceName(view).orEmpty())
            put(
                "bounds",
                JSONObject().apply {
                    put("left", left)
                    put("top", top)
                    put("right", left + view.width * scale)
                    put("bottom", top + view.height * scale)
                },
            )
            put("visibility", visibilityName(view.visibility))
            put("alpha", view.alpha)
            put("children", children)
        }
    }

    /**
     * Every known key is always emitted. For an unbound key, bound is false, and because
     * org.json's put with a null value removes the mapping, no viewType key appears.
     */
    private fun buildNativeAdBindings(adView: GfpNativeAdView): JSONObject {
        val bindings = JSONObject()
        val views = adView.clickableViews
        val knownKeys = listOf(
            "advertiser",
            "title",
            "body",
            "main_image",
            "icon",
            "call_to_action",
            "notice",
            "social_context",
        )
        for (key in knownKeys) {
            val view = views[key]
            bindings.put(
                key,
                JSONObject().apply {
                    put("bound", view != null)
                    put("viewType", view?.javaClass?.simpleName)
                },
            )
        }
        // clickableViews에 포함된 커스텀 추가 뷰 키
        for ((key, view) in views) {
            // Keys outside the known list come from clickableViews itself, so they are always
            // bound.
            if (key !in knownKeys) {
                bindings.put(
                    key,
                    JSONObject().apply {
                        put("bound", true)
                        put("viewType", view.javaClass.simpleName)
                    },
                )
            }
        }
        return bindings
    }

    /**
     * The media view is always reported as bound. The two containers count as bound only when they
     * hold at least one child, and each extra ad view is bound.
     */
    private fun buildSimpleAdBindings(adView: GfpNativeSimpleAdView): JSONObject {
        val bindings = JSONObject()
        bindings.put(
            "mediaView",
            JSONObject().apply {
                put("bound", true)
                put("viewType", adView.mediaView.javaClass.simpleName)
            },
        )
        bindings.put(
            "overlayContainer",
            JSONObject().apply {
                put("bound", adView.overlayContainer.childCount != 0)
                put("viewType", adView.overlayContainer.javaClass.simpleName)
            },
        )
        bindings.put(
            "additionalContainer",
            JSONObject().apply {
                put("bound", adView.additionalContainer.childCount != 0)
                put("viewType", adView.additionalContainer.javaClass.simpleName)
            },
        )
        for ((key, view) in adView.extraAdViews) {
            bindings.put(
                key,
                JSONObject().apply {
                    put("bound", true)
                    put("viewType", view.javaClass.simpleName)
                },
            )
        }
        return bindings
    }

    /**
     * Returns null for other view types, so capture leaves out the "nativeBindings" key.
     */
    private fun buildNativeBindings(view: View): JSONObject? = when (view) {
        is GfpNativeAdView -> buildNativeAdBindings(view)
        is GfpNativeSimpleAdView -> buildSimpleAdBindings(view)
        else -> null
    }

    /**
     * Media width and height are raw pixels, neither scaled nor converted to dp. The object stays
     * empty when the view is not one of the two native types.
     */
    private fun buildMediaLayout(view: View): JSONObject {
        val mediaView = when (view) {
            is GfpNativeAdView -> view.mediaView
            is GfpNativeSimpleAdView -> view.mediaView
            else -> null
        }
        return JSONObject().apply {
            if (mediaView != null) {
                put("width", mediaView.width)
                put("height", mediaView.height)
            }
        }
    }

    /**
     * Reports the requested layout params, not the measured size.
     */
    private fun buildAdViewSize(view: View, density: Float): JSONObject {
        val size = JSONObject()
        size.put("width", formatDimension(view.layoutParams?.width, density))
        size.put("height", formatDimension(view.layoutParams?.height, density))
        return size
    }

    private fun pruneOldFiles() {
        synchronized(savedFilePaths) {
            // keep fewer than 50 snapshot files on disk
            while (savedFilePaths.size >= 50) {
                val path = savedFilePaths.removeFirst()
                try {
                    File(path).delete()
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Takes ownership of the bitmap, which is recycled in finally whether or not the write
     * succeeded, so callers must not touch it afterwards. Only paths of completed writes are
     * recorded for later pruning. PNG is lossless, so the quality argument has no effect.
     */
    private fun saveBitmapAsync(bitmap: Bitmap, filePath: String) {
        writerExecutor.execute {
            try {
                pruneOldFiles()
                FileOutputStream(File(filePath)).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, out)
                }
                synchronized(savedFilePaths) { savedFilePaths.addLast(filePath) }
            } catch (_: Exception) {
                // non-critical
            } finally {
                bitmap.recycle()
            }
        }
    }

    fun capture(
        view: View,
        adCallId: String,
        cacheDir: File,
        adType: String?,
    ) {
        // With the debugger disabled, nothing is drawn and the sequence counter is not advanced.
        if (!GfpAdDebugger.isEnabled()) return

        val timestamp = System.currentTimeMillis()
        val fileName = "layout_${timestamp}_${captureSequence.incrementAndGet()}"

        // 1) bitmap + 레이아웃 트리 캡처 (캡처 시점의 좌표계를 그대로 고정)
        val (bitmap, captureScale) = captureViewBitmap(view)
        val rawLocation = IntArray(2)
        // The captured view's own screen position serves as the origin, so the root node's bounds
        // start at (0,0).
        view.getLocationOnScreen(rawLocation)
        val capturedLeft = rawLocation[0]
        val capturedTop = rawLocation[1]
        val root = buildViewNode(
            view,
            rootLeft = capturedLeft,
            rootTop = capturedTop,
            absLeft = capturedLeft,
            absTop = capturedTop,
            scale = captureScale,
        )

        // 2) 필드 구성
        val parentView = view.parent as? View
        val parentClassName = parentView?.javaClass?.simpleName
        // The parent's position and size are raw screen pixels, unlike the scaled layoutData
        // bounds.
        val parentLayoutData = parentView?.let { p ->
            val loc = IntArray(2)
            p.getLocationOnScreen(loc)
            JSONObject().apply {
                put("className", p.javaClass.simpleName)
                put("width", p.width)
                put("height", p.height)
                put("x", loc[0])
                put("y", loc[1])
            }
        }
        val nativeBindings = buildNativeBindings(view)
        val adViewType = view.javaClass.simpleName
        // This path is recorded in the JSON before the background writer has created the file, and
        // the file may never appear if the write fails.
        val snapshotImagePath = File(cacheDir, "$fileName.png").absolutePath
        val screenDensity = view.resources.displayMetrics.density
        val mediaLayout = buildMediaLayout(view)
        val adViewSize = buildAdViewSize(view, screenDensity)

        // 3) JSON 조립
        val data = JSONObject().apply {
            put("type", adType ?: "UNKNOWN")
            put("adViewSize", adViewSize)
            put("layoutData", root)
            put("mediaLayoutData", mediaLayout)
            put("parentClassName", parentClassName.orEmpty())
            put("parentLayoutData", parentLayoutData ?: JSONObject())
            put("snapshotImagePath", snapshotImagePath)
            put("screenDensity", screenDensity)
            put("captureScale", captureScale)
            put("adViewType", adViewType)
            if (nativeBindings != null) put("nativeBindings", nativeBindings)
        }

        // 4) PNG 저장은 백그라운드 writerExecutor에 위임
        val layoutJson = data.toString()
        // After this call the bitmap belongs to the writer thread, so every use of it must come
        // before this line.
        saveBitmapAsync(bitmap, snapshotImagePath)

        // The event carries the file name without its .png extension, together with the serialized
        // layout JSON.
        val event = ViewLayoutEvent(
            adCallId,
            fileName,
            timestamp,
            ViewLayoutEventType.CAPTURED_LAYOUT,
            layoutJson,
            adType,
        )

        DebugLogger.addViewLayoutEvent(event)
    }
}
