/*
 * Parcelable pair of a flag and a binder, written as fields 1 and 2. BinderFlagParcelCreator reads
 * them back in whatever order they appear.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import parcel.ParcelableBase;

public final class BinderFlagParcel extends ParcelableBase {

    @RecentlyNonNull public static final Parcelable.Creator<BinderFlagParcel> CREATOR =
            new BinderFlagParcelCreator();

    public final boolean enabled;

    public final IBinder binder;

    public BinderFlagParcel(boolean enabled,
            IBinder parcelableParcelable) {
        this.enabled = enabled;
        this.binder = parcelableParcelable;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        // The returned start value is kept so it can be passed to the closing call after both
        // fields are written.
        int start = androidx.lifecycle.b_2.l(dest, 20293);
        boolean enabled = this.enabled;
        // field 1 header with a payload size of 4
        dest.writeInt(262145);
        // The flag is written as an int: 1 for true, 0 for false.
        dest.writeInt(enabled ? 1 : 0);
        androidx.lifecycle.b_2.e(dest, 2, this.binder, false);
        androidx.lifecycle.b_2.n(dest, start);
    }
}
