/*
 * A click listener that ignores every click, shared through the single stateless INSTANCE.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
