package app.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quameza.gameboostermega.Kilitle;

/**
 * The lock screen's button: it sends the user to this app's store page. When nothing can open the
 * link, the link is copied instead, as the rate prompt does.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Kilitle activity;
    public final int kind;

    public ButtonClickListener(Kilitle activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Play store or webview not found! Link copied!", Toast.LENGTH_SHORT).show();
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("Copied Link", link));
        }
    }
}
