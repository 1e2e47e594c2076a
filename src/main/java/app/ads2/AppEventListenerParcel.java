/*
 * Parcelable that holds a flag, an app event listener and a second binder, written as numbered
 * fields 1 to 3. The constructor turns the raw listener binder into an AppEventListener, and
 * writeToParcel turns that listener back into a binder. AppEventListenerParcelCreator rebuilds the
 * object from fields 2 and 3.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import adclient.AppEventListener;
import adclient.AppEventListenerProxy;
import adclient.ClientConstants;

import parcel.ParcelableBase;

@Deprecated
public final class AppEventListenerParcel extends ParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<AppEventListenerParcel> CREATOR = new AppEventListenerParcelCreator();

    public final boolean manualMode;
    public final AppEventListener appEventListener;
    public final IBinder extraBinder;

    public AppEventListenerParcel(boolean manualMode, IBinder appEventListenerBinder, IBinder extraBinder) {
        AppEventListener listener = null;
        this.manualMode = manualMode;

        // A null binder leaves appEventListener null. Otherwise queryLocalInterface returns the
        // local object when the listener lives in this process, and a proxy over the binder is
        // used when it does not.
        if (appEventListenerBinder != null) {
            String interfaceName = "com.google.android.gms.ads.internal.client.IAppEventListener";
            int initMarker = ClientConstants.initMarker;
            IInterface iface = appEventListenerBinder.queryLocalInterface(interfaceName);
            if (iface instanceof AppEventListener) {
                listener = (AppEventListener) iface;
            } else {
                listener = new AppEventListenerProxy(appEventListenerBinder);
            }
        }

        this.appEventListener = listener;
        this.extraBinder = extraBinder;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        int start = androidx.lifecycle.b_2.l(dest, 20293);
        int manualModeInt = this.manualMode ? 1 : 0;
        // field 1 header with a payload size of 4
        dest.writeInt(262145);
        dest.writeInt(manualModeInt);

        AppEventListener iface = this.appEventListener;
        // A missing listener is written as a null binder, which the constructor turns back into a
        // null listener.
        IBinder binder = (iface == null) ? null : iface.asBinder();
        androidx.lifecycle.b_2.e(dest, 2, binder, false);
        androidx.lifecycle.b_2.e(dest, 3, this.extraBinder, false);
        androidx.lifecycle.b_2.n(dest, start);
    }
}
