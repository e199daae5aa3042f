/*
 * Flags throwables whose class package name starts with java.net; a missing package gives false.
 */
package com.naver.series.extension.kotlin

val Throwable.isJavaNetException: Boolean
    get() = javaClass.getPackage()?.name?.startsWith("java.net") == true
