/*
 * Multi-role adapter: s holds a target object, and each interface method casts it to the one type
 * that method needs, so calling a method on an instance built for another target throws
 * ClassCastException. Its roles include parcelling data into a one-way binder call, building a
 * pair of renderers, swapping the hm0 held by an rl1 under its lock, and starting timed loads per
 * adapter. Only h reads r to pick a branch.
 */
package b4;

import a7.i_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;

import h3.y;

import h4.af0;
import h4.ai1;
import h4.co0;
import h4.f12;
import h4.fk;
import h4.ft0;
import h4.gt0;
import h4.h02;
import h4.hm0;
import h4.hp2;
import h4.hs;
import h4.ig2;
import h4.im0;
import h4.in;
import h4.jr0;
import h4.kf0;
import h4.ll;
import h4.lq0;
import h4.ml;
import h4.my;
import h4.nb1;
import h4.ne1;
import h4.nn1;
import h4.og2;
import h4.os;
import h4.po;
import h4.qd1;
import h4.qi0;
import h4.qk2;
import h4.rd1;
import h4.rl1;
import h4.rq;
import h4.s02;
import h4.sh2;
import h4.sm1;
import h4.td1;
import h4.ti2;
import h4.tm1;
import h4.tm2;
import h4.uk;
import h4.up2;
import h4.vx1;
import h4.wh1;
import h4.wi2;
import h4.wy1;
import h4.xh1;
import h4.y02;
import h4.yh1;
import h4.zh1;
import h4.zh2;
import h4.zj2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import y3.j_2;

import z3.q_2;

public final class b_2 implements j_2, gt0, fk, co0, h02, ne1, tm1, nb1 {
    /**
     * Role tag set by the creator. d_2 passes 0. h treats 2 and 3 specially and sends every other
     * value to its default branch.
     */
    public final int r;
    /**
     * Target object. Its real type depends on which method is called.
     */
    public final Object s;

    public b_2(Object target, int kind) {
        this.r = kind;
        this.s = target;
    }

    /**
     * Sends s, as q_2, to the telemetry service. The parcel holds the interface token, then a
     * marker of 1 followed by the parcelled data, or a lone 0 when the data is null.
     */
    @Override
    public void a(Object obj, Object obj2) {
        try {
            q_2 data = (q_2) this.s;
            z3.b_2 client = (e_2) obj;
            u4.j_2 taskSource = (u4.j_2) obj2;
            k4.a_2 service = (a_2) client.u();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.s);
            int codecs = k4.c_2.a;
            if (data == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }
            try {
                // Code 1 with flag 1 (IBinder.FLAG_ONEWAY) does not wait for the service, so no
                // reply parcel is passed.
                service.r.transact(1, parcel, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }
            // The task is completed with a null result only after transact returns; an exception
            // skips this line and goes to the catch.
            taskSource.a.q(null);
        } catch (Throwable thrown) {
            // Wrapping as "throw rethrow(...)" lets checked exceptions such as RemoteException
            // escape unchanged, and it tells the compiler this path ends here.
            throw rethrow(thrown);
        }
    }

    @Override
    public lq0 b(sm1 sm1Value) {
        return ((nn1) this.s).b(sm1Value);
    }

    /**
     * Returns two og2 items that share the owner's context, the zj2.d session manager, the i_2.v
     * codec selector and the handler. The wi2 first also gets audioRendererEventListener and a ti2
     * built from an empty sh2 array. The hp2 second gets mediaSourceEventListener.
     */
    public og2[] c(Handler handler, up2 mediaSourceEventListener, zh2 audioRendererEventListener, tm2 textOutput, qk2 metadataOutput) {
        af0 owner = (af0) this.s;
        Context context = owner.t;
        i_2 codecSelector = i_2.v;
        sh2[] audioProcessors = new sh2[0];
        ti2 audioSink = new ti2(audioProcessors, false);
        zj2 sessionManager = zj2.d;
        return new og2[]{new wi2(context, sessionManager, codecSelector, handler, audioRendererEventListener, audioSink), new hp2(owner.t, sessionManager, codecSelector, handler, mediaSourceEventListener)};
    }

    /**
     * Replaces rl1.z with the new hm0 while holding the rl1 lock. a() is called on the old value
     * before the new one is stored, so at most one stored hm0 is left without that call. The new
     * value is then registered with its kf0, if any, wrapped in an im0 for w, and started with
     * b().
     */
    @Override
    public void d(Object obj) {
        hm0 hm0Value = (hm0) obj;
        synchronized (((rl1) this.s)) {
            hm0 previous = ((rl1) this.s).z;
            if (previous != null) {
                previous.a();
            }
            ((rl1) this.s).z = hm0Value;
            kf0 kf0Value = hm0Value.i;
            if (kf0Value != null) {
                kf0Value.Z((rl1) this.s);
            }
            ((rl1) this.s).w.e(new im0(hm0Value, (rl1) this.s, ((rl1) this.s).w));
            hm0Value.b();
        }
    }

    @Override
    public void g(ll llValue) {
        // When the ll's t flag is set, o() runs once and the flag is cleared first, so a later
        // call goes straight to ml.B with the stored string.
        String str = (String) this.s;
        if (llValue.t) {
            llValue.o();
            llValue.t = false;
        }
        ml.B(llValue.s, str);
    }

    @Override
    public void h(Object obj) {
        // r picks both the cast of obj and the cast of s. For example, 2 calls jr0.g0 with an in,
        // 3 calls ft0.v with a uk, and any other value passes ig2.n to my.b.
        switch (this.r) {
            case 2:
                ((jr0) obj).g0((in) this.s);
                return;
            case 3:
                ((ft0) obj).v((uk) this.s);
                return;
            default:
                ((my) obj).b(((ig2) this.s).n);
                return;
        }
    }

    // Starts one load future per adapter entry, each guarded by a timeout, and combines them.
    @Override
    public f12 zza_2() {
        ai1 loader = (ai1) this.s;
        // Flag H6 decides whether adapter names are lowercased with Locale.ROOT. The same test is
        // applied to the fallback name below, so both lookups use one case form.
        hs lowercaseFlag = os.H6;
        po flags = po.d;
        String adapterName;
        if ((Boolean) flags.c.a(lowercaseFlag)) {
            adapterName = loader.e.f.toLowerCase(Locale.ROOT);
        } else {
            adapterName = loader.e.f;
        }
        qd1 registry = loader.c;
        String adUnit = loader.h;
        vx1 adapters;
        // The registry lock is held while its c map is read and copied into adapters, so the loop
        // below works on a snapshot.
        synchronized (registry) {
            // An empty ad unit or adapter name skips the lookup and uses wy1.x.
            if (!TextUtils.isEmpty(adUnit) && !TextUtils.isEmpty(adapterName)) {
                Map<String, List<rd1>> byName = registry.c.get(adUnit);
                if (byName == null) {
                    adapters = wy1.x;
                } else {
                    List<rd1> list = byName.get(adapterName);
                    if (list == null) {
                        // When the direct name has no entry, y.b derives a second name from
                        // registry.e, the adapter name and the ad unit, and that name is tried
                        // once.
                        String fallbackName = y.b(registry.e, adapterName, adUnit);
                        list = byName.get(((Boolean) flags.c.a(lowercaseFlag)).booleanValue() ? fallbackName.toLowerCase(Locale.ROOT) : fallbackName);
                    }
                    if (list == null) {
                        adapters = wy1.x;
                    } else {
                        // Groups entries by their a value and keeps b values in list order. For
                        // example, (g1,x), (g2,y), (g1,z) give g1→[x,z] and g2→[y].
                        HashMap grouped = new HashMap<>();
                        for (rd1 entry : list) {
                            String group = entry.a;
                            if (!grouped.containsKey(group)) {
                                grouped.put(group, new ArrayList<>());
                            }
                            ((List) grouped.get(group)).add(entry.b);
                        }
                        adapters = vx1.c(grouped);
                    }
                }
            } else {
                adapters = wy1.x;
            }
        }
        ArrayList futures = new ArrayList<>();
        Iterator iterator = adapters.entrySet().iterator();
        while (iterator.hasNext()) {
            Bundle bundle = null;
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            Bundle extras = loader.e.d.D;
            // getBundle returns null for a missing key, so the bundle stays null when the extras
            // are absent or hold nothing for this group.
            if (extras != null) {
                bundle = extras.getBundle(key);
            }
            // Each qi0 runs on loader.a. Its future gets a time limit of flag V0, in milliseconds,
            // using loader.b, and is then paired through y02.j with Throwable.class and a wh1
            // named for the key.
            s02 future = s02.r(y02.o(new qi0(loader, key, value, bundle), loader.a));
            hs timeoutFlag = os.V0;
            futures.add(y02.j((s02) y02.s(future, ((Long) po.d.c.a(timeoutFlag)).longValue(), TimeUnit.MILLISECONDS, loader.b),
                    Throwable.class, new wh1(key), loader.a));
        }
        qd1 currentRegistry = loader.c;
        vx1 pending;
        // A second snapshot, of registry.b, is taken under the lock after the first loop. Its td1
        // values go through the same timed wrapping, with yh1 and xh1, into the same futures list.
        synchronized (currentRegistry) {
            pending = vx1.c(currentRegistry.b);
        }
        Iterator pendingIterator = pending.entrySet().iterator();
        while (pendingIterator.hasNext()) {
            td1 value = (td1) ((Map.Entry) pendingIterator.next()).getValue();
            String name = value.a;
            Bundle extras = loader.e.d.D;
            Bundle bundle = extras != null ? extras.getBundle(name) : null;
            s02 future = s02.r(y02.o(new yh1(loader, name, value, bundle), loader.a));
            hs timeoutFlag = os.V0;
            futures.add(y02.j((s02) y02.s(future, ((Long) po.d.c.a(timeoutFlag)).longValue(), TimeUnit.MILLISECONDS, loader.b),
                    Throwable.class, new xh1(name), loader.a));
        }
        // The combined future is mapped through zh1, which gets the same futures list, on
        // loader.a.
        return y02.e(futures).a(new zh1(futures), loader.a);
    }

    @Override
    public void zza_3() {
        // Uses the same lock as d, so clearing z and swapping it never overlap. Unlike d, this
        // does not call a() on the value it drops.
        synchronized ((rl1) this.s) {
            ((rl1) this.s).z = null;
        }
    }

    @Override
    public rq zza() {
        return ((kf0) this.s).p();
    }

    // Rethrows checked exceptions from the binder call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so the original Throwable is thrown as is,
        // and the method never returns normally.
        throw (T) thrown;
    }
}
