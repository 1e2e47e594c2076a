/*
 * Static helper that sets the text alignment on a StaticLayout.Builder. That class exists only
 * from API level 23.
 */
package app.ui;

import android.text.Layout;
import android.text.StaticLayout;

public final class StaticLayoutHelper {
    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }
}
