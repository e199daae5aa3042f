/*
 * MetadataSource whose constructors always pass null as the fifth superclass argument; the
 * no-argument form leaves every value null.
 */
package com.naver.audio;

import com.naver.playback.MetadataSource;

public class DefaultMetadataSource extends MetadataSource {

    public DefaultMetadataSource() {
        super(null, null, null, null, null);
    }

    public DefaultMetadataSource(String primaryText, String secondaryText, String ticker, String artworkUri) {
        super(primaryText, secondaryText, ticker, artworkUri, null);
    }

}
