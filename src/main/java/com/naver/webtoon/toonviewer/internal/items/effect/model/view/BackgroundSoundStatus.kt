package com.naver.webtoon.toonviewer.internal.items.effect.model.view

/** Which part of a background sound a cut covers: where it starts, plays on, or ends. */
enum class BackgroundSoundStatus {
    START,
    PLAY,
    END,
}
