/*
 * Immutable, deprecated options holder. Callers set the public fields of the nested Builder, whose
 * field initialisers supply the defaults, and then pass the builder to the constructor, which
 * copies every field once.
 */
package app.ads2;

import ads.VideoOptions;

@Deprecated
public final class AdOptions {
    public final boolean startMuted;
    public final int adChoicesPlacement;
    public final int mediaAspectRatio;
    public final boolean requestMultipleImages;
    public final int imageOrientation;
    public final VideoOptions videoOptions;
    public final boolean returnUrlsForImageAssets;

    /**
     * Copies each Builder field, so later changes to the builder do not reach this object. For
     * videoOptions only the reference is copied, and it stays null unless the builder set it.
     */
    public AdOptions(Builder builder) {
        this.startMuted = builder.startMuted;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.imageOrientation = builder.imageOrientation;
        this.videoOptions = builder.videoOptions;
        this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
    }

    public static final class Builder {
        public boolean startMuted = false;
        public int adChoicesPlacement = -1;
        public int mediaAspectRatio = 0;
        public boolean requestMultipleImages = false;
        public int imageOrientation = 1;
        public VideoOptions videoOptions;
        public boolean returnUrlsForImageAssets = false;
    }
}
