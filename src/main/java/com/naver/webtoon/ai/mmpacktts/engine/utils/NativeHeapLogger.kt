/*
 * Declares a singleton object in the engine utilities package, with no members.
 */
package com.naver.webtoon.ai.mmpacktts.engine.utils

object NativeHeapLogger
