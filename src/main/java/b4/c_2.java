/*
 * Client factory for the ClientTelemetry API: it casts the options to s_2 and returns a new e_2,
 * passing the other arguments through unchanged.
 */
package b4;

import android.content.Context;
import android.os.Looper;

import y3.i_2;

import z3.s_2;

public final class c_2 extends x3.a_2.a_3 {
    @Override
    public final x3.a_2.e_2 b(Context context, Looper looper, z3.c_2 settings, Object options, y3.c_2 callbacks, i_2 failureListener) {
        s_2 config = (s_2) options;
        return new e_2(context, looper, settings, config, callbacks, failureListener);
    }
}
