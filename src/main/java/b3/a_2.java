/*
 * Abstract base declaring two hooks for subclasses: a, taking a k_2, and b, taking an Activity.
 */
package b3;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import z2.k_2;

public abstract class a_2 {
    public abstract void a(k_2 callback);

    public abstract void b(@RecentlyNonNull Activity activity);
}
