/*
 * Declares an empty interface, with no members, to mark implementing types.
 */
package com.naver.series.extension.android

interface EdgeToEdgeSnackbarInsetOwner
