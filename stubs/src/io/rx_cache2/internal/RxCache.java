// Stand-in for RxCache (not served): only the Builder call GlobalConfiguration makes; no cache is built from it.
package io.rx_cache2.internal;

public final class RxCache {

    public static class Builder {
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            return this;
        }
    }
}
