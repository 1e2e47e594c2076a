/*
 * Logs one debug line under the tag MyApp for each ad-network adapter once the ads SDK reports
 * that initialization is complete, giving the adapter class name, its description and its latency.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;
import java.util.Objects;

// invoked when all adapters initialized
public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // Fails fast with NullPointerException if a key maps to a null status, before any
            // formatting is tried.
            Objects.requireNonNull(status);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass,
                    status.getDescription(), status.getLatency()));
        }
    }
}
