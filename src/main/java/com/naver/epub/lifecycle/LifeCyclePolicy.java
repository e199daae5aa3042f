/*
 * Chooses which of the given files should be removed and returns their paths.
 */
package com.naver.epub.lifecycle;

public interface LifeCyclePolicy {
	public String[] selectForRemoval(FileAccess[] files);
}
