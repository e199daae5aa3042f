/*
 * Declares registering an image's conversion to a temporary file and listing registrations in
 * order.
 */
package com.naver.epub.repository;

import java.util.List;

public interface OnTheFlyMediaFilesContainer {
	void registerImageConversionFromTo(String imagePath, String temporaryFilePath, String imageType);
	List listInRegisteredOrder();
}
