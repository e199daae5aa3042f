/*
 * Keeps table-of-contents items in a ContentFlowItemsIntegrator filled by addPlayOrder and answers
 * queries by scanning its item list. Example with items a#x, a#y and b#z: getFileNames gives [a,
 * a, b], one entry per item with duplicates kept. getPathsFor("a") gives [x, y].
 */
package com.naver.epub.repository;

import com.naver.epub.loader.ContentPlayOrder;
import com.naver.epub.loader.TableOfContentsItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MetadataRepositoryImpl implements MetadataRepository {
	private ContentFlowItemsIntegrator contentFlowItems;
	
	public MetadataRepositoryImpl(){
		contentFlowItems = new ContentFlowItemsIntegrator();
	}
	
	private String[] getPathsForFile(String fileName, List itemList){
		ArrayList paths = new ArrayList();
		for(Iterator it = itemList.iterator(); it.hasNext();){
			TableOfContentsItem item = (TableOfContentsItem)it.next();
			if(item.getFileName().equals(fileName)){
				paths.add(item.getAnchor());
			}
		}
		
		return (String[])paths.toArray(new String[0]);
	}
	
	private String[] extractFileNames(List itemList){
		String[] fileNames = new String[itemList.size()];
		for(int i = 0; i < itemList.size(); i++){
			fileNames[i] = ((TableOfContentsItem)itemList.get(i)).getFileName();
		}
		
		return fileNames;
	}
	
	@Override
	public List getItems(){
		return contentFlowItems.getItems();
	}
	
	@Override
	public void numberItems(){
		// Orders start at 1 and follow list order as the strings "1", "2" and so on.
		int index = 1;
		for(Iterator it = contentFlowItems.getItems().iterator(); it.hasNext();){
			TableOfContentsItem item = (TableOfContentsItem)it.next();
			item.setOrder(String.valueOf(index));
			index += 1;
		}
	}
	
	@Override
	public void addPlayOrder(ContentPlayOrder order){
		contentFlowItems.add(order);
	}
	
	@Override
	public void opfFile(String opfPath){}
		
	@Override
	public String[] getFileNames() {
		return extractFileNames(getItems());
	}
	
	@Override
	public String[] getPathsFor(String fileName) {
		return getPathsForFile(fileName, getItems());
	}
	
	@Override
	public ContentFlowItemsIntegrator getContentFlowItems(){
		return contentFlowItems;
	}
}
