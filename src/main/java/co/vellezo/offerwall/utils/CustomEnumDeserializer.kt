/*
 * Gson deserializer base for enums. It maps a JSON string to the constant whose @SerializedName
 * value equals it. It returns a fixed fallback constant when nothing matches or the target type is
 * not an enum Class. Subclasses only supply that fallback through the constructor.
 */
package co.vellezo.offerwall.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

abstract class CustomEnumDeserializer<T : Enum<T>>(private val fallbackEnumValue: T) :
    JsonDeserializer<T> {

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): T {
        var enumValue: Enum<*>? = null
        // A null element leaves jsonValue null, so no constant can match and the fallback is
        // returned.
        val jsonValue = json?.asString

        if (typeOfT is Class<*> && typeOfT.isEnum) {
            val enumType = typeOfT as? Class<out Enum<*>>
            enumType?.enumConstants?.let { enumConstants ->
                // the first constant whose @SerializedName matches the JSON value wins
                for (enumInstance in enumConstants) {
                    // The annotation is read from the public static field named after the
                    // constant. Constants without @SerializedName are skipped, so a constant FOO
                    // annotated "foo" matches JSON "foo" but never "FOO".
                    val serializedNameAnnotation =
                        enumInstance.javaClass.getField((enumInstance as Enum<*>).name)
                            .getAnnotation(SerializedName::class.java)

                    val serializedName = serializedNameAnnotation?.value
                    if (serializedName != null && serializedName == jsonValue) {
                        enumValue = enumInstance
                        break
                    }
                }
            }

            if (enumValue != null)
                return enumValue as T
        }

        // Also reached when typeOfT is a parameterized or other non-Class Type.
        return fallbackEnumValue
    }
}
