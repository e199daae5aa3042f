/*
 * Composes a shareable image of a novel excerpt: a background picture cropped to the target size,
 * a logo, an optional guideline drawn by a subclass, and the excerpt text with title, volume and
 * author lines beneath it. Callers drive it only through update, which compares the new editor
 * state with the last applied one and reruns just the affected steps (bitmap recreation,
 * background reload, color choice, typeface or text size, layout rebuild) before rendering. The
 * first update runs every step in a fixed order, because automatic colors need the loaded
 * background and layouts need the paint sizes and typefaces. The bitmap, canvas, paints and layout
 * info are shared mutable state, so render must not run before the first update completes.
 */
package com.naver.series.feature.viewer.novel.delegate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

import androidx.appcompat.content.res.AppCompatResources

import com.bumptech.glide.Glide
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectableFont
import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractFontColorInfo
import com.naver.series.extension.kotlin.ceilToInt
import com.naver.series.extension.kotlin.withIO
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.extension.loadTypeface
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerExtractData
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.NovelViewerImageExtractEditorUiState
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.NovelViewerImageExtractSizeInfo
import com.naver.series.feature.viewer.novel.viewmodel.uistate.model.NovelViewerImageExtractTextLayoutInfo

import kotlin.math.max

/**
 * Subclasses implement drawGuideline, and showGuideline decides whether render calls it.
 */
abstract class ImageExtractEditorBase(
    private val context: Context,
    private val extractData: NovelViewerExtractData,
    private val showGuideline: Boolean
) {
    /**
     * Replaced by recreateBitmap on every size change, and the previous instance is recycled, so a
     * reference obtained from getBitmap must not be drawn after a later size change.
     */
    internal lateinit var bitmap: Bitmap
    protected lateinit var canvas: Canvas
        private set
    protected lateinit var editorUiState: NovelViewerImageExtractEditorUiState
        private set
    private lateinit var backgroundImage: Bitmap
    protected lateinit var novelViewerExtractTextLayoutInfo: NovelViewerImageExtractTextLayoutInfo
        private set

    /**
     * May be null, in which case drawLogo draws nothing.
     */
    private val logoDrawable = AppCompatResources.getDrawable(context, R.drawable.img_logo)
    private val middleDot = context.getString(R.string.novel_viewer_image_extract_middle_dot)
    /**
     * The order matters because fontFamilyIndex indexes this list directly, so any index outside
     * 0..3 throws.
     */
    private val fonts = listOf(
        NovelViewerSelectableFont.BoneGothic,
        NovelViewerSelectableFont.NanumGothic,
        NovelViewerSelectableFont.NanumMyeongjo,
        NovelViewerSelectableFont.MaruBuri
    ).map { it.loadTypeface(context) }

    private val bodyPaint = TextPaint().apply {
        isAntiAlias = true
    }

    private val infoPaint = TextPaint().apply {
        isAntiAlias = true
        typeface = fonts.first() // 내부 정보 텍스트는 첫 번째 폰트로 고정
    }

    /**
     * Copies the typeface and anti-aliasing of infoPaint at construction; size and color are set
     * separately in recreateBitmap and applyFontColors.
     */
    private val dotPaint = TextPaint(infoPaint)

    /**
     * Blocks an IO thread on Glide's get until decoding finishes; centerCrop plus override makes
     * the result exactly the image size, so drawing it at 0,0 fills the canvas. A failed load
     * throws out of get and aborts the calling update.
     */
    private suspend fun updateBackgroundImage(
        sizeInfo: NovelViewerImageExtractSizeInfo,
        uri: Uri
    ) = withIO {
        backgroundImage = Glide.with(context)
            .asBitmap()
            .load(uri)
            .centerCrop()
            .override(sizeInfo.imageWidth, sizeInfo.imageHeight)
            .submit()
            .get()
    }

    private fun applyBodyTextSize(textSize: Float) {
        bodyPaint.textSize = textSize
    }

    private fun applyFontFamily(fontFamilyIndex: Int) {
        bodyPaint.typeface = fonts[fontFamilyIndex]
    }

    /**
     * Also sizes both info paints from lineSpacing, so info text follows size changes without a
     * separate step.
     */
    private fun recreateBitmap(sizeInfo: NovelViewerImageExtractSizeInfo) {
        // 사이즈 정보가 변경 될 수 있으니 기존 비트맵은 recycle 후 새로 생성
        if (::bitmap.isInitialized) {
            bitmap.recycle()
        }

        bitmap = Bitmap.createBitmap(
            sizeInfo.imageWidth,
            sizeInfo.imageHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas = Canvas(bitmap)

        infoPaint.textSize = sizeInfo.lineSpacing
        dotPaint.textSize = sizeInfo.lineSpacing
    }

    private fun applyFontColors(fontColorInfo: NovelViewerImageExtractFontColorInfo?) {
        // A null color info means automatic: the brightness of the loaded background picks
        // ON_LIGHT or ON_DARK, so this must run after backgroundImage is set.
        val fontColorInfo = fontColorInfo ?: if (isLightBackground(backgroundImage)) {
            NovelViewerImageExtractFontColorInfo.ON_LIGHT
        } else {
            NovelViewerImageExtractFontColorInfo.ON_DARK
        }

        bodyPaint.color = fontColorInfo.bodyTextColor
        infoPaint.color = fontColorInfo.infoTextColor
        dotPaint.color = fontColorInfo.dotColor
    }

    private fun buildTextLayouts(
        data: NovelViewerExtractData,
        sizeInfo: NovelViewerImageExtractSizeInfo,
        bodyTextLineHeight: Float
    ) {
        // Title width is its measured width rounded up, capped at maxBodyHeight; e.g. 180.3
        // becomes 181 unless the cap is lower.
        val titleInfoLayoutWidth = infoPaint.measureText(data.title).ceilToInt()
            .coerceAtMost(sizeInfo.maxBodyHeight)

        val titleLayout = createStaticLayout(
            source = data.title,
            bufEnd = data.title.length,
            paint = infoPaint,
            width = titleInfoLayoutWidth
        )

        val dotLayoutWidth = dotPaint.measureText(middleDot).ceilToInt()
        val dotLayout = createStaticLayout(
            source = middleDot,
            bufEnd = middleDot.length,
            paint = dotPaint,
            width = dotLayoutWidth
        )

        // Volume text gets whatever infoWidth is left after the title and dot, so all three share
        // one row and an overlong volume is cut with an end ellipsis.
        val volumeInfoLayout = createStaticLayout(
            source = data.volumeText,
            bufEnd = data.volumeText.length,
            paint = infoPaint,
            width = sizeInfo.infoWidth - titleInfoLayoutWidth - dotLayoutWidth
        )

        val authorInfoLayout = createStaticLayout(
            source = data.displayAuthorName,
            bufEnd = data.displayAuthorName.length,
            paint = infoPaint,
            width = sizeInfo.bodyWidth
        )

        // The volume height is left out because it sits on the title row; the terms match the
        // translations in drawTextLayouts.
        val infoLayoutHeight =
            (sizeInfo.titleTopMargin + titleLayout.height + sizeInfo.dotSpacing + authorInfoLayout.height).toFloat()

        // The body gets only the content height the info block leaves over.
        val (bodyLayout, bodyLayoutHeight) = fitBodyLayout(
            source = data.text,
            paint = bodyPaint,
            contentWidth = sizeInfo.contentWidth,
            lineHeight = bodyTextLineHeight,
            bodyHeightMax = sizeInfo.contentHeight - infoLayoutHeight
        )

        novelViewerExtractTextLayoutInfo = NovelViewerImageExtractTextLayoutInfo(
            titleLayout,
            dotLayout,
            volumeInfoLayout,
            authorInfoLayout,
            infoLayoutHeight,
            bodyLayout,
            bodyLayoutHeight
        )
    }

    /**
     * Order sets stacking: the background clears and fills first, then the logo, guideline and
     * text on top.
     */
    internal fun render() {
        drawBackgroundImage()
        drawLogo()
        if (showGuideline) drawGuideline()
        drawTextLayouts()
    }

    private fun drawBackgroundImage() {
        // Clears the previous frame so a background with transparent pixels shows no leftover
        // drawing.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawBitmap(backgroundImage, 0f, 0f, null)
    }

    private fun drawLogo() {
        logoDrawable?.apply {
            bounds = editorUiState.sizeInfo.cropRect
            draw(canvas)
        }
    }

    abstract fun drawGuideline()

    private fun drawTextLayouts() {
        val (
            titleLayout,
            dotLayout,
            volumeInfoLayout,
            authorInfoLayout,
            infoLayoutHeight,
            bodyLayout,
            bodyLayoutHeight
        ) = novelViewerExtractTextLayoutInfo

        val sizeInfo = editorUiState.sizeInfo

        val checkpoint = canvas.save()
        // Vertically centers body plus info; e.g. imageHeight 1000, body 600, info 100 places the
        // body top at 150.
        try {
            /* draw body text */
            canvas.translate(
                sizeInfo.horizontalPadding.toFloat(),
                (sizeInfo.imageHeight - bodyLayoutHeight - infoLayoutHeight) / 2f
            )
            bodyLayout.draw(canvas)

            /* draw info text */
            canvas.translate(
                sizeInfo.gap.toFloat(),
                bodyLayoutHeight + sizeInfo.titleTopMargin,
            )

            // Inner save lets the row's horizontal moves be undone, returning to the row start
            // before stepping down to the author line.
            val infoCheckpoint = canvas.save()
            try {
                titleLayout.draw(canvas)
                canvas.translate(titleLayout.width.toFloat(), 0f)
                dotLayout.draw(canvas)
                canvas.translate(dotLayout.width.toFloat(), 0f)
                volumeInfoLayout.draw(canvas)
            } finally {
                canvas.restoreToCount(infoCheckpoint)
            }

            // Steps down by title height plus dotSpacing, the same terms counted in
            // infoLayoutHeight.
            canvas.translate(0f, titleLayout.height.toFloat() + sizeInfo.dotSpacing)

            authorInfoLayout.draw(canvas)
        } finally {
            // Restoring in finally keeps translations from leaking into the next render even if
            // drawing throws.
            canvas.restoreToCount(checkpoint)
        }
    }

    /**
     * First builds the body with no line limit; if lineCount times lineHeight exceeds the limit,
     * it caps lines at lineCount - 1 and then drops one per pass. E.g. lineHeight 40, limit 300:
     * 10 lines (400), 9 (360), 8 (320), 7 (280) fits, and the end ellipsis marks the cut.
     */
    private fun fitBodyLayout(
        source: String,
        paint: TextPaint,
        contentWidth: Int,
        lineHeight: Float,
        bodyHeightMax: Float
    ): Pair<StaticLayout, Float> {
        var maxLines = Int.MAX_VALUE

        while (true) {
            val layout = createStaticLayout(
                source = source,
                bufEnd = source.length,
                paint = paint,
                width = contentWidth,
                lineHeight = lineHeight,
                maxLines = maxLines
            )

            // Height is counted as lines times lineHeight, which matches createStaticLayout giving
            // each line exactly that height.
            val bodyLayoutHeight = layout.lineCount * lineHeight

            if (bodyLayoutHeight <= bodyHeightMax) {
                return layout to bodyLayoutHeight
            }
            // The first cut starts from the real line count rather than from Int.MAX_VALUE,
            // avoiding billions of passes.
            maxLines = if (maxLines == Int.MAX_VALUE) {
                layout.lineCount - 1
            } else {
                maxLines - 1
            }
        }
    }

    /**
     * With a lineHeight, spacing multiplier 0 and addition lineHeight make every line exactly
     * lineHeight tall; without one, natural spacing is used. Defaults of one line and end ellipsis
     * give single-line truncated info text.
     */
    private fun createStaticLayout(
        source: String,
        bufStart: Int = 0,
        bufEnd: Int,
        paint: TextPaint,
        width: Int,
        lineHeight: Float? = null,
        spacingAdd: Float = lineHeight ?: 0f,
        spacingMult: Float = if (lineHeight != null) 0f else 1f,
        includePad: Boolean = false,
        ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.END,
        maxLines: Int = 1
    ): StaticLayout = StaticLayout
        .Builder
        .obtain(source, bufStart, bufEnd, paint, width)
        .setLineSpacing(spacingAdd, spacingMult)
        .setIncludePad(includePad)
        .setEllipsize(ellipsize)
        .setMaxLines(maxLines)
        .build()

    /**
     * Shrinks to 10 by 10, averages each color channel over the 100 pixels and calls the image
     * light if the largest average is at least half of 255. E.g. averages 140, 90, 60 give 140 /
     * 255 ≈ 0.55, so light.
     */
    private fun isLightBackground(bitmap: Bitmap): Boolean {
        val imageBitmap = Bitmap.createScaledBitmap(bitmap, 10, 10, true)
        val bitmapWidth = imageBitmap.width
        val bitmapHeight = imageBitmap.height
        val pixels = bitmapWidth * bitmapHeight
        var redTotal = 0
        var greenTotal = 0
        var blueTotal = 0
        var y = 0
        while (y < pixels) {
            // The flat index walks rows: x is index modulo width, y is index divided by width.
            val color = imageBitmap.getPixel(y % bitmapWidth, y / bitmapWidth)
            redTotal += Color.red(color)
            greenTotal += Color.green(color)
            blueTotal += Color.blue(color)
            y++
        }

        val totalList = listOf(redTotal, greenTotal, blueTotal)
        val highestVarianceScore = totalList.drop(1).fold(totalList.first() / pixels.toDouble()) { highest, colorTotal ->
            val varianceScore = colorTotal / pixels.toDouble()
            max(highest, varianceScore)
        }

        return highestVarianceScore / 0xFF >= .5 // 0xFF는 색 채널값 최대값
    }

    /**
     * Colors are reapplied because automatic colors depend on the new background.
     */
    private suspend fun onBackgroundImageUpdated(state: NovelViewerImageExtractEditorUiState) {
        updateBackgroundImage(state.sizeInfo, state.backgroundUri)
        applyFontColors(state.fontColorInfo)
    }

    private fun onFontUpdated(state: NovelViewerImageExtractEditorUiState) {
        applyFontFamily(state.fontFamilyIndex)
        buildTextLayouts(
            extractData,
            state.sizeInfo,
            state.fontScaleInfo.lineHeight
        )
    }

    private fun onBodyTextSizeUpdated(state: NovelViewerImageExtractEditorUiState) {
        applyBodyTextSize(state.fontScaleInfo.textSize)
        buildTextLayouts(
            extractData,
            state.sizeInfo,
            state.fontScaleInfo.lineHeight
        )
    }

    /**
     * Order matters: bitmap and canvas first, background before colors, and typeface and size
     * before layouts are measured.
     */
    private suspend fun onInitialUpdate(state: NovelViewerImageExtractEditorUiState) {
        recreateBitmap(state.sizeInfo)
        updateBackgroundImage(state.sizeInfo, state.backgroundUri)
        applyFontColors(state.fontColorInfo)
        applyFontFamily(state.fontFamilyIndex)
        applyBodyTextSize(state.fontScaleInfo.textSize)
        buildTextLayouts(
            extractData,
            state.sizeInfo,
            state.fontScaleInfo.lineHeight
        )
    }

    /**
     * Paint colors and typeface persist, so only the bitmap, the background at the new size and
     * the layouts are redone.
     */
    private suspend fun onSizeInfoUpdated(state: NovelViewerImageExtractEditorUiState) {
        recreateBitmap(state.sizeInfo)
        updateBackgroundImage(state.sizeInfo, state.backgroundUri)
        buildTextLayouts(
            extractData,
            state.sizeInfo,
            state.fontScaleInfo.lineHeight
        )
    }

    /**
     * Returns whichever bitmap is current; a size change replaces it.
     */
    fun getBitmap(): Bitmap = bitmap

    fun getExtractData(): NovelViewerExtractData = extractData

    fun getFonts(): List<Typeface> = fonts

    /**
     * Each changed field triggers only its steps; color changes alone do not rebuild layouts,
     * since layout measurement ignores color.
     */
    suspend fun update(editorUiState: NovelViewerImageExtractEditorUiState) {
        if (!::editorUiState.isInitialized) {
            onInitialUpdate(editorUiState)
            // Stored only after onInitialUpdate succeeds, so a failed first call takes the initial
            // path again, but before render because drawLogo and drawTextLayouts read it.
            this.editorUiState = editorUiState

            render()
            return
        }

        // An equal state returns without rendering.
        if (this.editorUiState == editorUiState) return

        // Size is handled first so later steps work on the bitmap and background for the new size.
        if (this.editorUiState.sizeInfo != editorUiState.sizeInfo) {
            onSizeInfoUpdated(editorUiState)
        }

        if (this.editorUiState.backgroundUri != editorUiState.backgroundUri) {
            onBackgroundImageUpdated(editorUiState)
        }

        if (this.editorUiState.fontColorInfo != editorUiState.fontColorInfo) {
            applyFontColors(editorUiState.fontColorInfo)
        }

        if (this.editorUiState.fontFamilyIndex != editorUiState.fontFamilyIndex) {
            onFontUpdated(editorUiState)
        }

        if (this.editorUiState.fontScaleInfo != editorUiState.fontScaleInfo) {
            onBodyTextSizeUpdated(editorUiState)
        }

        // Saved after all steps so the next comparison is against what was actually applied.
        this.editorUiState = editorUiState

        render()
    }

    companion object
}
