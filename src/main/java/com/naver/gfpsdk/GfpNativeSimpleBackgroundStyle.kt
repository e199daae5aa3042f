/*
 * Holds the background styling of a native simple ad: color, alpha, corner radius, four margins,
 * max width and shadow values, plus four read-only extra properties. Their setters are private, so
 * outside code can only read them. toStyleRecord packs the background fields into a StyleRecord
 * for internal use. equals, hashCode and toString all cover the same seventeen fields in the same
 * order. Two instances are therefore equal only when every styling value matches, and equal
 * instances always hash alike.
 */
package com.naver.gfpsdk

import com.naver.gfpsdk.internal.services.adcall.StyleRecord

class GfpNativeSimpleBackgroundStyle internal constructor() {

    private var color = 0
    private var alpha = 0f

    private var cornerRadius = 0
    private var leftMargin = 0
    private var topMargin = 0
    private var rightMargin = 0
    private var bottomMargin = 0
    private var maxWidth = 0
    /**
     * Nullable, unlike the other fields. equals compares it with !=, which handles null on either
     * side, and hashCode maps null to 0.
     */
    private var shadowColor: Int? = null
    private var shadowAlpha = 0f
    private var shadowX = 0
    private var shadowY = 0
    private var shadowBlur = 0

    var extendedBottomBackgroundHeight = 0f
        private set

    var useBottomGradient = false
        private set

    var specialDAGradientHeight = 0f
        private set

    var specialDAAdditionalMargin = 0f
        private set

    /**
     * Only the thirteen private background fields go into the record. The four public properties
     * have no StyleRecord slot here, so two styles that differ only in them produce identical
     * records. Slots this style does not supply are filled with null or 0.
     */
    internal fun toStyleRecord(): StyleRecord {
        // Arguments follow StyleRecord's parameter order; unused slots are null or 0.
        return StyleRecord(
            null,
            null,
            alpha,
            cornerRadius,
            leftMargin,
            topMargin,
            rightMargin,
            bottomMargin,
            null,
            shadowAlpha,
            shadowX,
            shadowY,
            shadowBlur,
            0,
            maxWidth,
            0,
            color,
            shadowColor
        )
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GfpNativeSimpleBackgroundStyle) return false

        if (color != other.color) return false
        // Floats are compared with compareTo, not ==. This gives a total order, so NaN equals NaN
        // and 0.0f differs from -0.0f. That matches Float.hashCode used below and keeps equals
        // consistent with hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (cornerRadius != other.cornerRadius) return false
        if (leftMargin != other.leftMargin) return false
        if (topMargin != other.topMargin) return false
        if (rightMargin != other.rightMargin) return false
        if (bottomMargin != other.bottomMargin) return false
        if (maxWidth != other.maxWidth) return false
        if (shadowColor != other.shadowColor) return false
        if (shadowAlpha.compareTo(other.shadowAlpha) != 0) return false
        if (shadowX != other.shadowX) return false
        if (shadowY != other.shadowY) return false
        if (shadowBlur != other.shadowBlur) return false
        if (extendedBottomBackgroundHeight.compareTo(other.extendedBottomBackgroundHeight) != 0) return false

        if (useBottomGradient != other.useBottomGradient) return false
        if (specialDAGradientHeight.compareTo(other.specialDAGradientHeight) != 0) return false
        return specialDAAdditionalMargin.compareTo(other.specialDAAdditionalMargin) == 0
    }

    override fun hashCode(): Int {
        // Starts from color and folds in each field as 31 * result + hash, in the same field order
        // as equals.
        var result = color
        result = 31 * result + alpha.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + leftMargin.hashCode()
        result = 31 * result + topMargin.hashCode()
        result = 31 * result + rightMargin.hashCode()
        result = 31 * result + bottomMargin.hashCode()
        result = 31 * result + maxWidth.hashCode()
        result = 31 * result + (shadowColor?.hashCode() ?: 0)
        result = 31 * result + shadowAlpha.hashCode()
        result = 31 * result + shadowX.hashCode()
        result = 31 * result + shadowY.hashCode()
        result = 31 * result + shadowBlur.hashCode()
        result = 31 * result + extendedBottomBackgroundHeight.hashCode()
        result = 31 * result + useBottomGradient.hashCode()
        result = 31 * result + specialDAGradientHeight.hashCode()
        result = 31 * result + specialDAAdditionalMargin.hashCode()
        return result
    }

    override fun toString(): String {
        return "GfpNativeSimpleBackgroundStyle(" +
                "color=$color, " +
                "alpha=$alpha, " +
                "cornerRadius=$cornerRadius, " +
                "leftMargin=$leftMargin, " +
                "topMargin=$topMargin, " +
                "rightMargin=$rightMargin, " +
                "bottomMargin=$bottomMargin, " +
                "maxWidth=$maxWidth, " +
                "shadowColor=$shadowColor, " +
                "shadowAlpha=$shadowAlpha, " +
                "shadowX=$shadowX, " +
                "shadowY=$shadowY, " +
                "shadowBlur=$shadowBlur, " +
                "extendedBottomBackgroundHeight=$extendedBottomBackgroundHeight, " +
                "useBottomGradient=$useBottomGradient, " +
                "specialDAGradientHeight=$specialDAGradientHeight, " +
                "specialDAAdditionalMargin=$specialDAAdditionalMargin" +
                ")"
    }
}
