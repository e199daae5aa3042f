/*
 * Immutable banner options that the nested Builder creates, copying its layout type, host param
 * and enabled flag into the new instance at build().
 */
package com.naver.gfpsdk;

public class GfpBannerAdOptions {

    private final BannerViewLayoutType viewLayoutType;
    private final HostParam hostParam;
    private final boolean enabled;

    private GfpBannerAdOptions(Builder builder) {
        this.viewLayoutType = builder.viewLayoutType;
        this.hostParam = builder.hostParam;
        this.enabled = builder.enabled;
    }

    public BannerViewLayoutType getViewLayoutType() {
        return viewLayoutType;
    }

    public HostParam getHostParam() {
        return hostParam;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public static final class Builder {

        /**
         * Defaults are FIXED layout, no host param and disabled; only the layout type has a
         * setter, so every instance built here keeps the other two defaults.
         */
        private BannerViewLayoutType viewLayoutType = BannerViewLayoutType.FIXED;
        private HostParam hostParam = null;
        private boolean enabled = false;

        public Builder setViewLayoutType(BannerViewLayoutType viewLayoutType) {
            this.viewLayoutType = viewLayoutType;
            return this;
        }

        /**
         * Each call makes a new instance, so later builder changes do not reach options already
         * built.
         */
        public GfpBannerAdOptions build() {
            return new GfpBannerAdOptions(this);
        }
    }
}
