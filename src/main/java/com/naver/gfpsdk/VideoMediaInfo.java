/*
 * Deprecated serializable type that has no fields or methods of its own.
 */
package com.naver.gfpsdk;

import java.io.Serializable;

@Deprecated
public class VideoMediaInfo implements Serializable {
}
