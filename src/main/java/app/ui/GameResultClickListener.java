/*
 * Click handler for one grid cell: opens BoostGameResult with the package name and label of the
 * app at the stored position in the adapter's list.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.BoostGameResult;

public final class GameResultClickListener implements View.OnClickListener {
    public final AppGridAdapter adapter;
    public final int position;

    public GameResultClickListener(AppGridAdapter appGridAdapter, int position) {
        this.adapter = appGridAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, BoostGameResult.class);
        // The position is read at click time, so if the list has changed since binding it may name
        // another app or be out of range.
        intent.putExtra("packageName", adapter.apps.get(position).packageName);
        intent.putExtra("appName", adapter.apps.get(position).label);
        adapter.context.startActivity(intent);
    }
}
