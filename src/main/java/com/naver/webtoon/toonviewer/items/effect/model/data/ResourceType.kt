package com.naver.webtoon.toonviewer.items.effect.model.data

/** The kind of resource a layer shows. */
enum class ResourceType {
    IMAGE,
}
