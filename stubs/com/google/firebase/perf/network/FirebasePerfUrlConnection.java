// Stand-in for the performance-monitoring URL wrapper (not served here): it measures nothing and
// hands back the connection it gets.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
