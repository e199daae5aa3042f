package com.naver.ads.util

import java.lang.reflect.Field

object ReflectionCompat {
    private val javaVersion = Validate.checkNotNull(System.getProperty("java.version"), "Cannot find java version")
    /**
     * Takes the text before the first dot: "11.0.2" gives 11 and "17" gives 17, while "1.8.0"
     * gives 1, which is below 12.
     */
    private val javaMajorVersion =
        javaVersion
            .substringBefore('.')
            .toInt()

    /**
     * Returns the "modifiers" field of [Field], or null if it cannot be found.
     * From Java 12 on it is looked up through Class#getDeclaredFields0(false).
     */
    fun getModifiersField(): Field? {
        if (javaMajorVersion < 12) {
            try {
                return Field::class.java.getDeclaredField("modifiers")
            } catch (ignored: NoSuchFieldException) {
            }
        } else {
            // From Java 12 on, "modifiers" is filtered out of getDeclaredField, so the full array
            // is read through getDeclaredFields0.
            val getDeclaredFieldsMethod = Class::class.java.getDeclaredMethod("getDeclaredFields0", Boolean::class.java)
            getDeclaredFieldsMethod.isAccessible = true
            val fields = getDeclaredFieldsMethod.invoke(Field::class.java, false) as? Array<Field>
            fields?.find { it.name == "modifiers" }?.let { return it }
        }
        return null
    }
}
