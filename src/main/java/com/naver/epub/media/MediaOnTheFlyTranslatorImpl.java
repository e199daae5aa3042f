/*
 * Produces converted media files for the mappings in a container, in the order the container lists
 * them. For each mapping the source file is opened from the EPubComponentFileContainer, a
 * MediaProcessor is built by the factory registered under the mapping's media type, and, unless
 * the processor reports the target as already made, its output is written at the configured width
 * and height to a stream from the MediaOutputStreamBuilder. Factories must be registered through
 * registerFactory before translate runs.
 */
package com.naver.epub.media;

import com.naver.epub.io.FileIOUtility;
import com.naver.epub.model.EPubContentsMediaFileMapping;
import com.naver.epub.repository.OnTheFlyMediaFilesContainer;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

public class MediaOnTheFlyTranslatorImpl implements MediaOnTheFlyTranslator {

    private HashMap factories;
    private EPubComponentFileContainer fileContainer;
    private MediaOutputStreamBuilder outputBuilder;
    private int height;
    private int width;

    public MediaOnTheFlyTranslatorImpl(EPubComponentFileContainer fileContainer, int width, int height) {
        this(fileContainer, new MediaFileOutputStreamBuilder(), width, height);
    }

    public MediaOnTheFlyTranslatorImpl(EPubComponentFileContainer fileContainer, MediaOutputStreamBuilder outputBuilder,
                                       int width, int height) {
        this.factories = new HashMap();
        this.fileContainer = fileContainer;
        this.outputBuilder = outputBuilder;
        this.width = width;
        this.height = height;
    }

    private MediaProcessor createProcessor(String converterName, InputStream source)
            throws MediaHandlerFactoryNotFoundException {
        MediaHandlerFactory converter = (MediaHandlerFactory) factories.get(converterName);
        if(converter == null) {
            // A media type with no factory ends here; the exception is caught in translateMapping,
            // so that mapping is just skipped.
            throw new MediaHandlerFactoryNotFoundException(converterName);
        }
        return converter.createProcessor(source);
    }

    private void translateMapping(EPubContentsMediaFileMapping mapping) {
        InputStream source = null;
        // Any exception in this block is caught and dropped, so one bad mapping never stops the
        // rest; the source is closed in every case.
        try {
            source = fileContainer.openFile(mapping.getSourcePath());
            MediaProcessor processor =
                    createProcessor(mapping.getMediaType(), source);

            // The check comes before the output stream is opened, because opening it with the file
            // builder truncates the target and would destroy a finished file.
            if(!processor.isAlreadyCreated(mapping.getTargetPath(), width, height)) {
                OutputStream outputStream = outputBuilder.createOutputStream(mapping.getTargetPath());
                try {
                    processor.writeOutput(outputStream, width, height);
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
            }
        } catch (Exception e) {
        } finally {
            FileIOUtility.closeQuietly(source);
        }
    }

    @Override
    public void translate(OnTheFlyMediaFilesContainer container) {
        List<EPubContentsMediaFileMapping> list = container.listInRegisteredOrder();
        for (EPubContentsMediaFileMapping mapping : list) {
            translateMapping(mapping);
        }
    }

    public void registerFactory(String tagName, MediaHandlerFactory factory) {
        factories.put(tagName, factory);
    }
}
