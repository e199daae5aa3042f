/*
 * An empty class with no fields or methods.
 */
package com.naver.series.feature.collection.genre;

public class  BR {
}
