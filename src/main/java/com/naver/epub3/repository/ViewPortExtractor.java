/*
 * Finds the viewport of the navigator's current item by reading that item's content from the book
 * and parsing it. The parse starts from the device screen size, and a result with zero width and
 * zero height falls back to a fixed size.
 */
package com.naver.epub3.repository;

import com.naver.epub3.api.DeviceInfo;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.opf.Item;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.view.loader.ViewPortJNIParser;

import java.io.IOException;

public class ViewPortExtractor {
    private EPubEntryFileReader entryFileReader;
    private EPub3Navigator navigator;
    private String bookPath;

    public ViewPortExtractor(String bookPath, EPub3Navigator navigator, EPubEntryFileReader entryFileReader) {
        this.bookPath = bookPath;
        this.navigator = navigator;
        this.entryFileReader = entryFileReader;
    }

    public ViewPort extractViewPort() throws IOException {
        ViewPort viewPort = new ViewPort();
        viewPort.setWidth(DeviceInfo.screenWidth);
        viewPort.setHeight(DeviceInfo.screenHeight);
        // The parser's result replaces the seeded object.
        viewPort = new ViewPortJNIParser(viewPort).parse(readCurrentItemContent());

        // When both dimensions come out zero, 768 by 1024 is used instead.
        if (viewPort.getWidth() == 0 && viewPort.getHeight() == 0) {
            viewPort.setWidth(768);
            viewPort.setHeight(1024);
        }

        return viewPort;
    }

    private String readCurrentItemContent() throws IOException {
        Item item = navigator.getCurrentItem();
        // The entry path is the book path joined with the item href made relative by
        // PathGenerator.
        String pathPrefix = bookPath + new PathGenerator(bookPath).getRelativePath(item.getHref());
        return new String(entryFileReader.read(pathPrefix));
    }

}
