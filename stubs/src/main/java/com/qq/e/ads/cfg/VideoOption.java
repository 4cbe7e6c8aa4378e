// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): video play options.
// No ad is loaded, so they are accepted and not kept.
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class AutoPlayPolicy {
        public static final int ALWAYS = 1;
    }

    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
