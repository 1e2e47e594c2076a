/*
 * Rebuilds an AppEventListenerParcel by reading numbered fields up to the object's end position,
 * then checks that reading stopped exactly there.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class AppEventListenerParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean booleanField = false;
        IBinder binderField3 = null;
        IBinder binderField2 = null;

        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps the header's low 16 bits as the field id, so the header 262145
            // written for field 1 lands in case 1. Unknown ids are skipped, and absent fields keep
            // false or null.
            switch ((char) header) {
                case 1:
                    booleanField = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    binderField2 = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    binderField3 = ParcelReader.readBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }

        ParcelReader.checkEnd(parcel, end);
        // Field 2 is passed as the listener binder and field 3 as extraBinder, the same order
        // writeToParcel uses.
        return new AppEventListenerParcel(booleanField, binderField2, binderField3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppEventListenerParcel[size];
    }
}
