/*
 * Gson exclusion strategy that skips fields marked with a chosen annotation and never skips whole
 * classes.
 */
package com.naver.series.core.json

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class GsonAnnotationExclusionStrategy<T : Annotation>(private val annotationToSkip: Class<T>) :
    ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
    override fun shouldSkipField(f: FieldAttributes?): Boolean {
        // A null field descriptor counts as unannotated and is kept.
        return f?.getAnnotation(annotationToSkip) != null
    }
}
