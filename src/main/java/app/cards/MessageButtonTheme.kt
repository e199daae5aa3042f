/*
 * Holds the three optional colors of a message button, read from a JSON object, and compares
 * themes by those colors alone.
 */
package app.cards

import com.braze.support.JsonUtils
import org.json.JSONObject

internal class MessageButtonTheme(json: JSONObject) {
    val backgroundColor: Int? = JsonUtils.o(json, "bg_color")
    val textColor: Int? = JsonUtils.o(json, "text_color")
    val borderColor: Int? = JsonUtils.o(json, "border_color")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageButtonTheme) return false

        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false
        if (borderColor != other.borderColor) return false

        return true
    }

    /**
     * This combines the colors with the multiplier 31, and a null color counts as 0, so equal
     * themes hash equally; a theme with all three colors null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = backgroundColor?.hashCode() ?: 0
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageButtonTheme(backgroundColor=$backgroundColor, textColor=$textColor, borderColor=$borderColor)"
    }
}
