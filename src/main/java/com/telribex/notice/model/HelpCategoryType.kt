/*
 * Levels of the help category hierarchy: root, major, minor and sub.
 */
package com.telribex.notice.model

enum class HelpCategoryType {
    ROOT,
    MAJOR,
    MINOR,
    SUB,
}
