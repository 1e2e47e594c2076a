/*
 * Opens BoostGameResult for the app at a fixed grid position, passing its package name and label
 * as the "packageName" and "appName" extras.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.BoostGameResult;

public final class AppResultClickListener implements View.OnClickListener {
    public final AppGridAdapter adapter;
    public final int position;

    public AppResultClickListener(AppGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is resolved against the adapter's list at click time, so the list must not
        // have shrunk or been reordered since the cell was bound.
        Context ctx = adapter.context;
        Intent intent = new Intent(ctx, BoostGameResult.class);
        intent.putExtra("packageName", adapter.apps.get(position).packageName);
        intent.putExtra("appName", adapter.apps.get(position).label);
        ctx.startActivity(intent);
    }
}
