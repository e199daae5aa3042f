/*
 * Rewrites an element's src so that it points at a newly named output image, and records the
 * source-to-output pair in the media container. convert resolves the raw src against the base
 * path. It then builds the output path, registers the pair, strips the inline style and size
 * attributes, and renders the tag with the new src. The counter lives in the instance and rises on
 * every call, so each conversion made through one instance gets a different number.
 */
package com.naver.epub.parser;

import com.naver.epub.loader.RelativePathMaker;
import com.naver.epub.media.EntityTextMaker;
import com.naver.epub.media.TextConverter;
import com.naver.epub.model.DocElement;
import com.naver.epub.repository.FilenameMaker;
import com.naver.epub.repository.OnTheFlyMediaFilesContainer;
import com.naver.epub.utils.FilePathUtils;

import java.io.File;

public class ImagePathConverter implements TextConverter {
    final String attributeName = "src";
    private String baseDirectory;
    private OnTheFlyMediaFilesContainer mediaContainer;
    private String documentName;
    private int imageCounter;

    public ImagePathConverter(OnTheFlyMediaFilesContainer mediaContainerModel, String docName, String baseDir) {
        this.baseDirectory = baseDir;
        this.imageCounter = 0;
        this.mediaContainer = mediaContainerModel;
        documentName = docName;
    }

    /**
     * The dot is kept: "img/cover.jpg" gives ".jpg". A path with no dot falls back to ".png".
     */
    public static String extensionOf(String orgPath) {
        int pos = orgPath.lastIndexOf('.');
        if (pos < 0) {
            return ".png";
        }
        return orgPath.substring(pos);
    }

    /**
     * convert passes the document's base path as sourcePath, so the name uses that path's last
     * element rather than the image's. For example, base "OEBPS/ch1.xhtml", count 3 and ext ".jpg"
     * give getBaseName(docName) + "_ch1.xhtml3.jpg", joined onto baseDir.
     */
    public static String buildOutputPath(String baseDir, String docName, String sourcePath, int count, String ext) {
        String outputFileName = FilenameMaker.getBaseName(docName) + "_" + new File(sourcePath).getName() + count + ext;
        return FilePathUtils.combinePath(baseDir, outputFileName);
    }

    /**
     * Returns the current value and then increments it, so the first call yields 0.
     */
    private int nextImageIndex() {
        return imageCounter++;
    }

    private void removeStyleAttributes(DocElement element) {
        element.removeAttribute("style");
        element.removeAttribute("height");
        element.removeAttribute("width");
    }

    @Override
    public String convert(String basePath, DocElement element) {
        String rawImagePath = element.getAttributeValue(attributeName);
        RelativePathMaker relPathMaker = new RelativePathMaker(basePath);
        // The resolved path is what gets registered as the source, while the extension comes from
        // the unresolved src.
        String relativeImagePath = relPathMaker.resolvePath(rawImagePath);

        // decide output file name and notify
        String imageLocationAtOutput = buildOutputPath(baseDirectory, documentName, basePath, nextImageIndex(), extensionOf(rawImagePath));
        mediaContainer.registerImageConversionFromTo(element.getTagName(), relativeImagePath, imageLocationAtOutput);

        // remove style and size attributes
        removeStyleAttributes(element);

        // build modified source line
        return new EntityTextMaker(element).buildTag(attributeName, imageLocationAtOutput);
    }
}
