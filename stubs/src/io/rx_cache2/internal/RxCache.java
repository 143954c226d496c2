// Stand-in for RxCache (not served): only the Builder flag GlobalConfiguration sets.
package io.rx_cache2.internal;

public final class RxCache {

    public static class Builder {
        boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            this.useExpiredDataIfLoaderNotAvailable = useExpiredDataIfLoaderNotAvailable;
            return this;
        }
    }
}
