/*
 * Binder client for the telemetry service, built by c_2. It keeps the s_2 config, puts the
 * config's api string into the service bundle, and turns the service binder into an a_2. b_2.a
 * then uses that a_2 to send data. The descriptor returned by v is the same string that o queries.
 */
package b4;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

import y3.i_2;

import z3.f_2;
import z3.s_2;

public final class e_2 extends f_2 {
    public final s_2 A;

    public e_2(Context context, Looper looper, z3.c_2 settings, s_2 config, y3.c_2 callbacks, i_2 failureListener) {
        super(context, looper, 270, settings, callbacks, failureListener);
        this.A = config;
    }

    @Override
    public final w3.d_2[] r() {
        return k4.d_2.b;
    }

    @Override
    public final Bundle s() {
        s_2 config = this.A;
        // A null config throws NullPointerException here. A null api string just leaves the "api"
        // key out of the bundle.
        Objects.requireNonNull(config);
        Bundle bundle = new Bundle();
        String str = config.b;
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final int g() {
        return 203390000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the object itself when the service lives in this process.
        // Otherwise the raw binder is wrapped in an a_2 proxy, and a null binder gives null.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof a_2 ? (a_2) queryLocalInterface : new a_2(iBinder);
    }

    @Override
    public final String v() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String w() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean x() {
        return true;
    }
}
