/*
 * Parses a SAX stream in which ContentXmlHandler reports each element as an integer code, and
 * collects a volume number and a volume name into a PreviewAvailableVolume.Builder. The builder is
 * created when the element with code 5861 starts. From then on, each end tag can fill it and is
 * also handed to the ContentXmlParser base.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.PreviewAvailableVolume;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PreviewAvailableVolumeXmlParser extends ContentXmlParser {

    /**
     * Null until the starting element appears. While it is null, onElementEnd drops every end tag,
     * including ones the base class would otherwise handle.
     */
    protected PreviewAvailableVolume.Builder previewAvailableVolumeBuilder;

    private static final String TAG = "PreViewAvailableVolumeXmlPaarser";

    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    @Override
    public void onDocumentStart() {
        super.onDocumentStart();
    }

    @Override
    public void onDocumentEnd() {
        super.onDocumentEnd();
    }

    @Override
    public void onElementStart(int code, Attributes attributes, String namespace) throws SAXException {
        switch (code) {
            case 5861:
                // A new start replaces the builder and discards any values set on the previous
                // one.
                previewAvailableVolumeBuilder = new PreviewAvailableVolume.Builder();
                break;
            default:
                super.onElementStart(code, attributes, namespace);
        }
    }

    @Override
    public void onElementEnd(int code, String value, String namespace) throws SAXException {
        if (previewAvailableVolumeBuilder != null) {
            switch (code) {
                case 2574:
                    try {
                        // A value of "12" gives 12. A value such as " 12" or an empty string
                        // throws, leaves the volume number unset, and only logs a warning.
                        previewAvailableVolumeBuilder.setVolumeNo(Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "NumberFormatException");
                    }
                    break;
                case 547:
                    previewAvailableVolumeBuilder.setVolumeName(String.valueOf(value));
                    break;
            }
            // Runs after the switch for every code, including 2574 and 547, so the base class also
            // sees the same end tag.
            super.onElementEnd(code, value, namespace);
        }
    }
}
