/*
 * Builds one HomeBanner for a parser that delegates element ends to it. The owner calls
 * onElementStart to open a builder, then offers each element end to onElementEnd. That method
 * either fills a banner field and returns true, or returns false so the owner handles the element
 * itself. The end of element 5527 builds the banner and passes it to the OtherDelegaterSetterable
 * given at construction.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.home.HomeBanner;

public class FloatingBannerParsingDelegator<T extends HomeBanner> {

    private HomeBanner.Builder floatingBannerBuilder;

    private OtherDelegaterSetterable<T> result;

    public FloatingBannerParsingDelegator(final OtherDelegaterSetterable<T> result) {
        this.result = result;
    }

    public void onElementStart() {
        // Any unfinished banner builder is discarded.
        floatingBannerBuilder = new HomeBanner.Builder();
    }

    public boolean onElementEnd(int elementType, String contents, String qName) {
        // Before onElementStart, and after 5527 ends, every end returns false.
        if (floatingBannerBuilder != null) {
            switch (elementType) {
                case 5543: {
                    floatingBannerBuilder.setBannerType(contents);
                    return true;
                }
                case 5: {
                    floatingBannerBuilder.setThumbnailImageURL(contents);
                    return true;
                }
                case 24:
                    try {
                        // Any parse failure, including null or "abc", sets 0; "19" sets 19.
                        floatingBannerBuilder.setAgeRestrictionType(Integer.valueOf(contents));
                    } catch (Exception e) {
                        floatingBannerBuilder.setAgeRestrictionType(0);

                    }
                    return true;

                case 5517:
                    floatingBannerBuilder.setTargetType(contents);
                    return true;

                case 5518: {
                    floatingBannerBuilder.setTargetKey(contents);
                    return true;
                }
                case 5532: {
                    floatingBannerBuilder.setTargetUrl(contents);
                    return true;
                }
                case 5528: {
                    floatingBannerBuilder.setBackgroundColor(contents);
                    return true;
                }
                case 5529: {
                    floatingBannerBuilder.setCopyPhrase(contents);
                    return true;
                }

                case 5527:
                    if (floatingBannerBuilder != null) {
                        ((OtherDelegaterSetterable) result).setResult(floatingBannerBuilder.build());

                        // Clearing the builder stops later ends from changing a banner that has
                        // already been handed over.
                        floatingBannerBuilder = null;
                        return true;
                    }
                    break;
            }
        }
        // Elements not listed in the switch return false even while a builder is open.
        return false;
    }
}
