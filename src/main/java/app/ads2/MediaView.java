/*
 * Deprecated FrameLayout with no behaviour of its own.
 */
package app.ads2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RecentlyNonNull;

import ads.MediaContent;

@Deprecated
public class MediaView extends FrameLayout {
    public MediaView(@RecentlyNonNull Context context) {
        super(context);
    }

    /**
     * Empty body: the content is neither stored nor shown.
     */
    public void setMediaContent(@RecentlyNonNull MediaContent mediaContent) {
    }

    /**
     * Empty body: the scale type is ignored.
     */
    public void setImageScaleType(@RecentlyNonNull ImageView.ScaleType scaleType) {
    }
}
