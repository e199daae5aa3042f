/*
 * Wraps a mutable, replaceable list of KeyFrameData entries used for keyframe effects.
 */
package com.naver.webtoon.toonviewer.items.effect.model.data.keyframe

internal data class KeyFrames(var keyFrameList: MutableList<KeyFrameData>)
