/*
 * Interface with no methods; implementing it adds no obligations or behavior.
 */
package com.naver.epub.api;

public interface EPubViewerListenerUser {
}
