package com.naver.webtoon.comment.model

/** Colour of the app bar's title and icons; DEFAULT follows the theme. */
enum class AppBarContentColor {
    DEFAULT,
    WHITE,
    BLACK,
}

enum class AppBarTitleAlign {
    START,
    CENTER,
}

/** The icon that closes the comment screen, or none. */
enum class AppBarCloseIconType {
    ARROW,
    X_MARK,
    NONE,
}
