package app.ui;

import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.BoostGameResult;

/**
 * Opens the game result screen for the app at a fixed adapter position.
 */
public final class GameResultClickListener implements View.OnClickListener {
    public final AppGridAdapter adapter;
    public final int position;

    public GameResultClickListener(AppGridAdapter appGridAdapter, int position) {
        this.adapter = appGridAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppGridAdapter appGridAdapter = this.adapter;
        int position = this.position;
        Intent intent = new Intent(appGridAdapter.context, BoostGameResult.class);
        // The position is captured when the listener is created, so the list must not change
        // before the click.
        intent.putExtra("packageName", ((AppInfo) appGridAdapter.apps.get(position)).packageName);
        intent.putExtra("appName", ((AppInfo) appGridAdapter.apps.get(position)).label);
        appGridAdapter.context.startActivity(intent);
    }
}
