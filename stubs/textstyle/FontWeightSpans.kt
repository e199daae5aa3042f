// Stand-in for the "textstyle" font-weight span helper that the login SDK uses and the registry
// does not serve: spans that draw a text range with a numeric font weight (API 28+).
package textstyle

import android.graphics.Typeface
import android.os.Build
import android.text.style.TypefaceSpan
import androidx.annotation.RequiresApi

/**
 * Holds the typeface that weighted spans are derived from; load() takes it from the default
 * typeface once.
 */
object FontWeightSpanSupport {
    var baseTypeface: Typeface? = null
        private set

    @JvmStatic
    fun load() {
        if (baseTypeface == null) {
            baseTypeface = Typeface.DEFAULT
        }
    }
}

/**
 * Spans that draw text with a font weight (100..1000); style takes Typeface.ITALIC into account.
 */
object FontWeightSpans {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.P)
    fun create(style: Int, weight: Int): TypefaceSpan {
        val italic = (style and Typeface.ITALIC) != 0
        return TypefaceSpan(Typeface.create(FontWeightSpanSupport.baseTypeface ?: Typeface.DEFAULT, weight, italic))
    }
}
