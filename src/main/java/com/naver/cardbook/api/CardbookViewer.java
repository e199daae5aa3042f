/*
 * One viewer interface combining repository, navigation and rendering operations.
 */
package com.naver.cardbook.api;

public interface CardbookViewer extends CardbookIO, CardbookNavigation, CardbookRenderer {
}
