package com.naver.gfpsdk.internal.services.adcall

/**
 * Direction in which slots are laid out.
 */
enum class Orientation {
    HORIZONTAL,
    VERTICAL,
}
