/*
 * Entry point for the ClientTelemetry API. A static x3.a_2 ties that name to a c_2 factory and a
 * fresh key. d wraps a q_2 in a one-call request whose body is b_2.a.
 */
package b4;

import android.content.Context;

import u4.i_2;

import y3.k_2;

import z3.q_2;
import z3.r_2;
import z3.s_2;

public final class d_2 extends x3.c_2<s_2> implements r_2 {
    public static final x3.a_2<s_2> i;

    static {
        x3.a_2.f_2 clientKey = new x3.a_2.f_2<>();
        c_2 builder = new c_2();
        i = new x3.a_2<>("ClientTelemetry.API", builder, clientKey);
    }

    public d_2(Context context, s_2 config) {
        super(context, i, config, x3.c_2.a_2.b);
    }

    public final i_2<Void> d(q_2 data) {
        k_2.a_2 callBuilder = new k_2.a_2<>();
        // Declares the k4.d_2.a feature for this call, with b set to false.
        callBuilder.c = new w3.d_2[]{k4.d_2.a};
        callBuilder.b = false;
        // The q_2 becomes b_2's target, and b_2.a parcels it and completes the task.
        callBuilder.a = new b_2(data, 0);
        return c(2, callBuilder.a());
    }
}
