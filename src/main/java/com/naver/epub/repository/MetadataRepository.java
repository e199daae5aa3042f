/*
 * Extends the content play flow with the ordered table-of-contents items, their file names and
 * anchors, and the integrator that holds them.
 */
package com.naver.epub.repository;

import com.naver.epub.loader.ContentPlayFlow;

import java.util.List;

public interface MetadataRepository extends ContentPlayFlow {	
	void numberItems();	
	List getItems();
	String[] getFileNames();	
	String[] getPathsFor(String fileName);
	ContentFlowItemsIntegrator getContentFlowItems();
}
