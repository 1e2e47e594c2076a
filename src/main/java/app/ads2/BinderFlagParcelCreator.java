/*
 * Reads a BinderFlagParcel field by field up to the end position, then checks that reading stopped
 * at that end.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class BinderFlagParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        IBinder binder = null;
        boolean haveFlag = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field: 1 is the flag, 2 is the binder, and
            // any other id is skipped. Absent fields stay false and null.
            char type = (char) header;
            if (type != 1) {
                if (type != 2) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    binder = ParcelReader.readBinder(parcel, header);
                }
            } else {
                haveFlag = ParcelReader.readBoolean(parcel, header);
            }
        }

        ParcelReader.checkEnd(parcel, end);
        return new BinderFlagParcel(haveFlag, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderFlagParcel[size];
    }
}
