/*
 * Declares a public class with no members, constructor parameters or state.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model

class EffectItemCreator
