/*
 * Gives any object a log tag from its class's simple name, cut to 23 characters.
 */
package com.naver.series.common.log

val Any.TAG: String
    get() {
        val simpleName = javaClass.simpleName // tag length limit is 23
        return if (simpleName.length > 23) simpleName.substring(0, 23) else simpleName
    }
