// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): reward verification
// data. No ad is loaded, so it is accepted and not kept.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    public static class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String data) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
