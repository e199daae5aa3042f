/*
 * Declares an empty abstract class with no members.
 */
package com.naver.comicviewer.imageloader.markingdots;

public abstract class MarkingDotsBase {

}
