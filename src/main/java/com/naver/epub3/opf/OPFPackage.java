/*
 * Collects what the OPF parser reports: addFile fills the manifest, addFlow the spine, and scheme
 * the rendition metadata. getMimeType tries font suffixes, then manifest hrefs, then fixed video
 * and audio extensions, and falls back to XHTML. fillSpineItems turns the spine into Items with
 * spread sides and reads the rendition direction, so scheme should run before it.
 */
package com.naver.epub3.opf;

import com.naver.epub.jni.FlowContainer;
import com.naver.epub.loader.FileEntryContainer;
import com.naver.epub3.repository.ContentMediaMapping;

import java.util.Iterator;
import java.util.List;

public class OPFPackage implements FlowContainer, FileEntryContainer, ContentMediaMapping {
    private String version = "3.0";
    private Manifest manifest;
    private Metadata metadata;
    private Spine spine;

    public OPFPackage() {
        metadata = new Metadata();
        manifest = new Manifest();
        spine = new Spine();
    }

    @Override
    public boolean addFile(String fileName, String properties, String mimeType) {
        // Space-separated properties become the item's keyword array, and each file is marked
        // mandatory.
        Item item = new Item(fileName, true, properties.split(" "), mimeType);
        manifest.addItem(item);
        return false;
    }

    @Override
    public void addFlow(int start, String filePath, String mediaType, String idList, int matchStart, boolean matchResult, String flowId, boolean opt, String linkHash) {
        String trimmedFlowId = flowId.trim();
        // The first argument is the count of itemrefs already added, so entries are numbered 0, 1,
        // 2 in call order; the trimmed flow id is split on spaces.
        Itemref itemRef = new Itemref(spine.getItemrefs().size(), mediaType, matchResult, trimmedFlowId.split(" "), linkHash);
        spine.addItemref(itemRef);
    }

    @Override
    public void metadata(String name, String property) {

    }

    @Override
    public boolean hasFile(String filePath) {
        // Reports every path as present.
        return true;
    }

    @Override
    public String getMimeType(String fileName) {
        // Font suffixes are checked first and without a dot, so any name ending in "ttf" or "otf"
        // gets the font type.
        if(fileName.endsWith("ttf") || fileName.endsWith("otf")) {
            return "application/x-font";
        }

        Iterator iterator;
        Item item;

        for (iterator = manifest.getItems().iterator(); iterator.hasNext(); ){
            item = (Item) iterator.next();
            // A manifest href matches when the requested name ends with it, e.g. "OEBPS/img/a.png"
            // matches href "img/a.png"; the first such item wins.
            if(fileName.endsWith(item.getHref())) {
                return item.getMediaType();
            }
        }

        String[] videoExtensions = new String[]{".mp4", ".m4a", ".m4p", ".m4b", ".m4r", ".m4v"};
        for (int i = 0; i < 6; i++) {
            if(fileName.endsWith(videoExtensions[i])) {
                return "video/mp4";
            }
        }

        String[] audioExtensions = new String[]{".mp3"};
        for (int i = 0; i < 1; i++) {
            if(fileName.endsWith(audioExtensions[i])) {
                return "audio/mp3";
            }
        }

        return "application/xhtml+xml";
    }

    @Override
    public void opfFile(String filePath) {

    }

    @Override
    public void scheme(String source, String layout, String orientation, boolean rightToLeft) {
        // Replaces the metadata object, so anything set on the previous one is dropped and only
        // this rendition remains.
        metadata = new Metadata();
        Rendition rendition = new Rendition();
        rendition.setSource(source);
        rendition.setLayout(layout);
        rendition.setOrientation(orientation);
        rendition.setRightToLeft(rightToLeft);
        metadata.setRendition(rendition);
    }

    /**
     * Rebuilds target from scratch; explicit page-spread properties decide the side first, then
     * the item's position in target.
     */
    public void fillSpineItems(List target) {
        target.clear();
        for(Iterator iterator = spine.getItemrefs().iterator(); iterator.hasNext(); ) {
            Itemref ref = (Itemref) iterator.next();
            Item item = new Item(ref.getHref(), ref.isMandatory(), ref.getProperties(), ref.getMediaType());
            if(item.isPageSpreadLeft()) {
                item.setSpread(0);
            } else if(item.isPageSpreadRight()) {
                item.setSpread(1);
            } else if(getMetadata().getRendition().isRightToLeft()) {
                if(target.size() % 2 == 0)
                    item.setSpread(1);
                else
                    item.setSpread(0);
            } else if(target.size() % 2 == 0) {
                item.setSpread(0);
            } else {
                item.setSpread(1);
            }
            target.add(item);
        }
    }

    public Manifest getManifest() { return manifest; }
    public Metadata getMetadata() { return metadata; }
}
