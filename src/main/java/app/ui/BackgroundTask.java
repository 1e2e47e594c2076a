/*
 * Runs one of two jobs chosen by kind. Kind 0 calls showFinalState on a BoostActivity, which posts
 * it with a delay for the "Ultra Boost" type. Any other kind treats the target as a Firebase
 * AppStartTrace. It builds one metric tagged "_as" that holds three sub-metrics tagged "_astui",
 * "_astfd" and "_asti", then hands the metric off to run elsewhere.
 */
package app.ui;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.ArrayList;

public final class BackgroundTask implements Runnable {
    public final Object target;
    public final int kind;

    public BackgroundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                BoostActivity activity = (BoostActivity) this.target;
                activity.showFinalState();
                break;
            default:
                AppStartTrace trace = (AppStartTrace) this.target;
                // All four builders follow the same steps: create, call q, set the tag with z,
                // then fill two values taken from a pair of the trace's fields. The three
                // sub-metrics are built with o and collected in that order.
                t7.m_2.b_2 metric = t7.m_2.R();
                metric.q();
                t7.m_2.z(metric.s, "_as");
                metric.u(trace.w.r);
                metric.v(trace.w.b(trace.z));
                ArrayList subtraces = new ArrayList(3);
                t7.m_2.b_2 uiMetric = t7.m_2.R();
                uiMetric.q();
                t7.m_2.z(uiMetric.s, "_astui");
                uiMetric.u(trace.w.r);
                uiMetric.v(trace.w.b(trace.x));
                subtraces.add((t7.m_2) uiMetric.o());
                t7.m_2.b_2 firstDrawMetric = t7.m_2.R();
                firstDrawMetric.q();
                t7.m_2.z(firstDrawMetric.s, "_astfd");
                firstDrawMetric.u(trace.x.r);
                firstDrawMetric.v(trace.x.b(trace.y));
                subtraces.add((t7.m_2) firstDrawMetric.o());
                t7.m_2.b_2 initMetric = t7.m_2.R();
                initMetric.q();
                t7.m_2.z(initMetric.s, "_asti");
                initMetric.u(trace.y.r);
                initMetric.v(trace.y.b(trace.z));
                subtraces.add((t7.m_2) initMetric.o());
                metric.q();
                t7.m_2.C(metric.s, subtraces);
                t7.k_2 session = trace.A.a();
                metric.q();
                t7.m_2.E(metric.s, session);
                r7.i_2 transportManager = trace.s;
                t7.m_2 builtMetric = (t7.m_2) metric.o();
                t7.d_2 state = t7.d_2.FOREGROUND_BACKGROUND;
                // The built metric and its state are wrapped in an r7.h_2 task and run on the
                // executor in field z of trace.s, not on the calling thread.
                transportManager.z.execute(new r7.h_2(transportManager, builtMetric, state));
                break;
        }
    }
}
