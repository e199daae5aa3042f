package com.naver.series.viewer.ui.novel.extract

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation
import com.bumptech.glide.Glide
import com.naver.series.R
import com.naver.series.extension.ceilToInt
import com.naver.series.extension.withIO
import com.naver.series.viewer.ui.novel.extract.model.ExtractImageSizeInfo
import com.naver.series.viewer.ui.novel.extract.model.FontColorInfo
import com.naver.series.viewer.ui.novel.extract.model.ImageExtractEditorUiState
import com.naver.series.viewer.ui.novel.extract.model.TextLayoutInfo
import com.naver.series.viewer.ui.novel.model.NovelViewerSelectableFont

/**
 * Renders an extract image onto its own bitmap. update() compares each new UI state with the last
 * one, rebuilds only the affected pieces (bitmap, background, paints, text layouts) and then
 * redraws everything. Subclasses supply only the guideline drawing.
 */
abstract class ImageExtractEditorBase(
    private val context: Context,
    val data: NovelViewerExtractData,
    private val showGuideline: Boolean,
) {
    /**
     * May be null, in which case drawLogo skips the logo.
     */
    private val logoDrawable = AppCompatResources.getDrawable(context, R.drawable.img_logo)
    private val middleDot = context.getString(R.string.novel_viewer_image_extract_middle_dot)
    /**
     * The typefaces keep this fixed order, and fontFamilyIndex from the UI state indexes into it,
     * so setBodyTypeface throws for an index outside 0..3.
     */
    val typefaceList = listOf(
        NovelViewerSelectableFont.BoneGothic,
        NovelViewerSelectableFont.NanumGothic,
        NovelViewerSelectableFont.NanumMyeongjo,
        NovelViewerSelectableFont.MaruBuri
    ).map { it.typeface(context) }

    private val bodyPaint = TextPaint().apply {
        isAntiAlias = true
    }
    private val infoPaint = TextPaint().apply {
        isAntiAlias = true
        typeface = typefaceList.first()
    }
    /**
     * Copies infoPaint's settings, including the first typeface. Its size and color are then set
     * separately in recreateBitmap and applyFontColors.
     */
    private val dotPaint = TextPaint(infoPaint)
    /**
     * Written only by layoutText and read by drawTextLayouts. onInitialUpdate builds it before the
     * first draw.
     */
    protected lateinit var textLayoutInfo: TextLayoutInfo
        private set

    private lateinit var backgroundImage: Bitmap

    /**
     * Replaced whenever the size info changes, and the old bitmap is recycled, so a reference held
     * across a size change points to a recycled bitmap.
     */
    lateinit var bitmap: Bitmap
        private set
    protected lateinit var canvas: Canvas
        private set

    /**
     * Stays uninitialized until the first update, and update() uses that to recognise the initial
     * call.
     */
    protected lateinit var editorUiState: ImageExtractEditorUiState
        private set

    /**
     * Each step paints over the previous one, so the background goes first and the text goes last,
     * on top.
     */
    private fun drawEditor() {
        drawBackground()
        drawLogo()
        if (showGuideline) drawGuideline()
        drawTextLayouts()
    }

    private fun drawBackground() {
        // Clears the whole bitmap first so nothing from the previous frame shows through wherever
        // the background image is transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawBitmap(backgroundImage, 0f, 0f, null)
    }

    private fun drawLogo() {
        val logoDrawable = logoDrawable ?: return
        // Bounds must be set before drawing, and they are taken from the current size info on
        // every draw.
        logoDrawable.bounds = editorUiState.sizeInfo.logoRect
        logoDrawable.draw(canvas)
    }

    abstract fun drawGuideline()

    private fun drawTextLayouts() {
        val info = textLayoutInfo
        val sizeInfo = editorUiState.sizeInfo
        // Vertically centers body plus info block. For example, with imageHeight 1000, body 600
        // and info 200, the block starts at y = (1000 - 600 - 200) / 2 = 100.
        canvas.withTranslation(
            x = sizeInfo.contentMargin,
            y = (sizeInfo.imageHeight - info.bodyLayoutHeight - info.infoLayoutHeight) / 2f
        ) {
            info.bodyLayout.draw(canvas)
            // Moves below the body and indents by marginLeftGap. infoMarginTop is also counted in
            // infoLayoutHeight, so the centering above matches what is drawn.
            canvas.translate(
                sizeInfo.marginLeftGap,
                info.bodyLayoutHeight + sizeInfo.infoMarginTop,
            )
            // The save lets the horizontal shifts for title, dot and volume be undone, so the
            // author line starts back at the left edge of the info block.
            canvas.withSave {
                info.titleLayout.draw(canvas)
                canvas.translate(info.titleLayout.width.toFloat(), 0f)
                info.dotLayout.draw(canvas)
                canvas.translate(info.dotLayout.width.toFloat(), 0f)
                info.volumeInfoLayout.draw(canvas)
            }
            // The author line sits below the title row by the title height plus authorMarginTop,
            // the same terms that infoLayoutHeight adds up.
            canvas.translate(0f, info.titleLayout.height.toFloat() + sizeInfo.authorMarginTop)
            info.authorInfoLayout.draw(canvas)
        }
    }

    // Lowers the max line count until the body fits in the available height.
    private fun fitBodyLayout(
        content: String,
        paint: TextPaint,
        layoutWidth: Int,
        lineHeight: Float,
        bodyLayoutMaxHeight: Float,
    ): Pair<StaticLayout, Float> {
        // Int.MAX_VALUE marks the first pass, which lays out the full text to learn its natural
        // line count.
        var ellipsizeMaxLine = Int.MAX_VALUE
        var layout: StaticLayout
        var layoutHeight: Float
        do {
            layout = buildStaticLayout(
                content = content,
                paint = paint,
                width = layoutWidth,
                lineHeight = lineHeight,
                maxLines = ellipsizeMaxLine,
            )
            // Height is counted as lines times lineHeight rather than layout.height, in line with
            // the additive spacing set in buildStaticLayout.
            layoutHeight = layout.lineCount * lineHeight
            // Example with 300px available and a 30px lineHeight. The first pass gives 12 lines,
            // which is 360px, so the limit becomes 11. That pass gives 330px, so the limit becomes
            // 10. 10 × 30 = 300 ends the loop, with the text ellipsized at the end of the last
            // line.
            if (ellipsizeMaxLine == Int.MAX_VALUE) {
                ellipsizeMaxLine = layout.lineCount - 1
            } else {
                ellipsizeMaxLine--
            }
        } while (layoutHeight > bodyLayoutMaxHeight)

        return layout to layoutHeight
    }

    /**
     * The defaults produce a single line ellipsized at the end. Given a lineHeight, spacing uses
     * multiplier 0 and addition lineHeight, so line spacing comes from lineHeight alone. Without
     * one, the font's own spacing is kept (multiplier 1, addition 0).
     */
    private fun buildStaticLayout(
        content: String,
        start: Int = 0,
        end: Int = content.length,
        paint: TextPaint,
        width: Int,
        lineHeight: Float? = null,
        spacingAddition: Float = lineHeight ?: 0f,
        spacingMultiplier: Float = if (lineHeight == null) 1f else 0f,
        includePad: Boolean = false,
        ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.END,
        maxLines: Int = 1
    ): StaticLayout =
        StaticLayout.Builder.obtain(content, start, end, paint, width)
            .setLineSpacing(spacingAddition, spacingMultiplier)
            .setIncludePad(includePad)
            .setEllipsize(ellipsize)
            .setMaxLines(maxLines)
            .build()

    // Light when the brightest average color channel is at least half of the maximum.
    private fun isLightBackground(bitmap: Bitmap): Boolean {
        // Downscales to 10×10 with filtering, so 100 blended samples stand in for the whole image.
        val calcBitmap = Bitmap.createScaledBitmap(bitmap, 10, 10, true)
        val one = calcBitmap.width * calcBitmap.height
        var redSum = 0
        var greenSum = 0
        var blueSum = 0

        // Walks the pixels row by row: index i maps to column i % width and row i / width.
        for (i in 0 until one) {
            val color = calcBitmap.getPixel(i % calcBitmap.width, i / calcBitmap.width)
            redSum += Color.red(color)
            greenSum += Color.green(color)
            blueSum += Color.blue(color)
        }
        // Example: channel averages of 140, 90 and 60 give 140 / 255 ≈ 0.55, so the background
        // counts as light.
        val maxRgb = listOf(
            redSum, greenSum, blueSum
        ).maxOf { it.toDouble() / one }

        val maxRgbNormalized = maxRgb / 255
        return maxRgbNormalized >= 0.5
    }

    private suspend fun onBackgroundImageUpdated(
        editorUiState: ImageExtractEditorUiState
    ) {
        val sizeInfo = editorUiState.sizeInfo
        val backgroundUri = editorUiState.backgroundUri
        updateBackgroundImage(sizeInfo, backgroundUri)
        // Colors are reapplied because, when fontColorInfo is null, they are derived from the
        // newly loaded background.
        applyFontColors(editorUiState.fontColorInfo)
    }

    /**
     * A new typeface changes glyph widths, so all text layouts are rebuilt.
     */
    private fun onFontFamilyUpdated(editorUiState: ImageExtractEditorUiState) {
        setBodyTypeface(editorUiState.fontFamilyIndex)
        layoutText(data, editorUiState.sizeInfo, editorUiState.fontScaleInfo.lineHeight)
    }

    private fun onFontScaleUpdated(editorUiState: ImageExtractEditorUiState) {
        setBodyTextSize(editorUiState.fontScaleInfo.textSize)
        layoutText(data, editorUiState.sizeInfo, editorUiState.fontScaleInfo.lineHeight)
    }

    /**
     * This order is required. The bitmap and info text size must exist before layoutText measures
     * info text, and the background must be loaded before applyFontColors may inspect it.
     */
    private suspend fun onInitialUpdate(editorUiState: ImageExtractEditorUiState) {
        recreateBitmap(editorUiState.sizeInfo)
        updateBackgroundImage(editorUiState.sizeInfo, editorUiState.backgroundUri)
        applyFontColors(editorUiState.fontColorInfo)
        setBodyTypeface(editorUiState.fontFamilyIndex)
        setBodyTextSize(editorUiState.fontScaleInfo.textSize)
        layoutText(data, editorUiState.sizeInfo, editorUiState.fontScaleInfo.lineHeight)
    }

    private suspend fun onSizeInfoUpdated(editorUiState: ImageExtractEditorUiState) {
        // recreateBitmap also resets the info text size, which layoutText then uses for the title,
        // dot, volume and author.
        recreateBitmap(editorUiState.sizeInfo)
        updateBackgroundImage(editorUiState.sizeInfo, editorUiState.backgroundUri)
        layoutText(data, editorUiState.sizeInfo, editorUiState.fontScaleInfo.lineHeight)
    }

    /**
     * Loads the image center-cropped to exactly imageWidth × imageHeight. get() waits for the load
     * and throws if it fails.
     */
    private suspend fun updateBackgroundImage(sizeInfo: ExtractImageSizeInfo, backgroundUri: Uri) {
        withIO {
            backgroundImage = Glide.with(context)
                .asBitmap()
                .load(backgroundUri)
                .centerCrop()
                .override(sizeInfo.imageWidth, sizeInfo.imageHeight)
                .submit()
                .get()
        }
    }

    private fun setBodyTextSize(textSize: Float) {
        bodyPaint.textSize = textSize
    }

    private fun setBodyTypeface(fontFamilyIndex: Int) {
        bodyPaint.typeface = typefaceList[fontFamilyIndex]
    }

    /**
     * The previous bitmap is recycled here, so it must not be drawn or displayed after this call.
     */
    private fun recreateBitmap(sizeInfo: ExtractImageSizeInfo) {
        if (::bitmap.isInitialized) {
            bitmap.recycle()
        }
        bitmap = Bitmap.createBitmap(
            sizeInfo.imageWidth,
            sizeInfo.imageHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas = Canvas(bitmap)

        // The info paints are sized here because their text size comes from the size info.
        val infoTextSizePx = sizeInfo.infoTextSize
        infoPaint.textSize = infoTextSizePx
        dotPaint.textSize = infoTextSizePx
    }

    private fun applyFontColors(fontColorInfo: FontColorInfo?) {
        // An explicit fontColorInfo takes precedence. Null means automatic, choosing ON_LIGHT or
        // ON_DARK from the background brightness.
        val colorInfo = fontColorInfo ?: if (isLightBackground(backgroundImage)) {
            FontColorInfo.ON_LIGHT
        } else {
            FontColorInfo.ON_DARK
        }

        bodyPaint.color = colorInfo.bodyTextColor
        infoPaint.color = colorInfo.infoTextColor
        dotPaint.color = colorInfo.dotColor
    }
    private fun layoutText(
        data: NovelViewerExtractData,
        sizeInfo: ExtractImageSizeInfo,
        bodyTextLineHeight: Float,
    ) {
        // Title width is its measured width capped at titleMaxWidth, so longer titles are
        // ellipsized at the end.
        val titleWidth = ceilToInt(infoPaint.measureText(data.title))
            .coerceAtMost(sizeInfo.titleMaxWidth)
        val titleLayout = buildStaticLayout(
            content = data.title,
            paint = infoPaint,
            width = titleWidth,
        )
        val dotWidth = ceilToInt(dotPaint.measureText(middleDot))
        val dotLayout = buildStaticLayout(
            content = middleDot,
            paint = dotPaint,
            width = dotWidth,
        )
        // Volume text gets what remains of titleDotVolumeMaxWidth after the title and dot, for
        // example 600 - 420 - 20 = 160px.
        val volumeInfoLayout = buildStaticLayout(
            content = data.volumeText,
            paint = infoPaint,
            width = sizeInfo.titleDotVolumeMaxWidth - titleWidth - dotWidth,
        )
        val authorInfoLayout = buildStaticLayout(
            content = data.displayAuthorName,
            paint = infoPaint,
            width = sizeInfo.authorWidth,
        )
        // Includes both top margins. The body is then limited to contentMaxHeight minus this
        // height.
        val infoLayoutHeight = sizeInfo.infoMarginTop + titleLayout.height +
            sizeInfo.authorMarginTop + authorInfoLayout.height
        val (bodyLayout, bodyLayoutHeight) = fitBodyLayout(
            data.text,
            bodyPaint,
            sizeInfo.contentWidth,
            bodyTextLineHeight,
            sizeInfo.contentMaxHeight - infoLayoutHeight,
        )
        textLayoutInfo = TextLayoutInfo(
            titleLayout = titleLayout,
            dotLayout = dotLayout,
            volumeInfoLayout = volumeInfoLayout,
            authorInfoLayout = authorInfoLayout,
            infoLayoutHeight = infoLayoutHeight,
            bodyLayout = bodyLayout,
            bodyLayoutHeight = bodyLayoutHeight
        )
    }

    /**
     * The first call builds everything. Later calls return early on an equal state. Otherwise they
     * run each handler whose field changed, in the order size, background, font family, font
     * scale, colors, then store the state and redraw.
     */
    suspend fun update(editorUiState: ImageExtractEditorUiState) {
        if (!::editorUiState.isInitialized) {
            onInitialUpdate(editorUiState)
            // Stored before drawing because drawLogo and drawTextLayouts read sizeInfo from this
            // field.
            this.editorUiState = editorUiState
            drawEditor()
            return
        }
        if (this.editorUiState == editorUiState) return
        // A size change already reloads the background. If the URI also changed, the next check
        // loads the background once more.
        if (this.editorUiState.sizeInfo != editorUiState.sizeInfo) {
            onSizeInfoUpdated(editorUiState)
        }
        if (this.editorUiState.backgroundUri != editorUiState.backgroundUri) {
            onBackgroundImageUpdated(editorUiState)
        }
        if (this.editorUiState.fontFamilyIndex != editorUiState.fontFamilyIndex) {
            onFontFamilyUpdated(editorUiState)
        }
        if (this.editorUiState.fontScaleInfo != editorUiState.fontScaleInfo) {
            onFontScaleUpdated(editorUiState)
        }
        if (this.editorUiState.fontColorInfo != editorUiState.fontColorInfo) {
            applyFontColors(editorUiState.fontColorInfo)
        }
        // Stored before drawEditor for the same reason as on the first call.
        this.editorUiState = editorUiState
        drawEditor()
    }

    companion object
}
