/*
 * Base for the size parsers. Subclasses parse text, and the stream form reads the whole stream
 * into one string before passing it to that text form.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.parser;

import com.naver.comicviewer.imageloader.imagesizeloader.model.ImageInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public abstract class ImageSizeInfoParser implements ComicImageSizeInfoParsable {

    @Override
    public abstract List<ImageInfo> parse(String sizeInfo) throws IOException;

    @Override
    public List<ImageInfo> parse(InputStream inputStream) throws IOException {
        // Decodes with the platform default charset.
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

        StringBuffer stringBuffer = new StringBuffer();
        String readLine;
        try {
            // readLine drops line terminators, so the lines are joined with nothing between them.
            while ((readLine = br.readLine()) != null) {
                stringBuffer.append(readLine);
            }
        } finally {
            // The stream is closed even when reading fails, and always before parsing starts.
            br.close();
        }

        return parse(stringBuffer.toString());
    }

}
