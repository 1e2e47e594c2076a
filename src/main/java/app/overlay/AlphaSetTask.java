/*
 * Runnable that makes a view fully opaque or fully transparent. Either way the view stays in its
 * window and keeps its layout.
 */
package app.overlay;

import android.view.View;

public final class AlphaSetTask implements Runnable {
    public final View view;
    public final boolean visible;

    @Override
    public final void run() {
        view.setAlpha(this.visible ? 1.0f : 0.0f);
    }

    public AlphaSetTask(View view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }
}
