// Stand-in for the ads service's mediation adapter status (not served here).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
