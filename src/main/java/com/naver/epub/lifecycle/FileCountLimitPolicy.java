/*
 * Removal policy that keeps at most maxCount files: it sorts the given array in place by access
 * time and selects the oldest files beyond the limit.
 */
package com.naver.epub.lifecycle;

import java.util.Arrays;

public class FileCountLimitPolicy implements LifeCyclePolicy {
	private int maxCount;
	
	public FileCountLimitPolicy(int maxCount) {
		this.maxCount = maxCount;
	}

	private String[] selectExcess(FileAccess[] files) {
		// For example, 5 files with maxCount 3 give 2, the paths of the two oldest. Fewer files
		// than the limit give a negative count, which is clamped to an empty result.
		int numExcessFiles = files.length - maxCount;
		
		if(numExcessFiles < 0) {
			numExcessFiles = 0;
		}
		
		String []excess = new String[numExcessFiles];
		
		for(int i=0;i<numExcessFiles; ++i) {
			excess[i] = files[i].getPath();
		}
		
		return excess;
	}
	
	public String[] selectForRemoval(FileAccess[] files) {
		Arrays.sort(files);
		return selectExcess(files);
	}
}
