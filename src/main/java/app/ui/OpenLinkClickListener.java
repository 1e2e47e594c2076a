/*
 * Click handler whose action depends on mode. Mode 0 opens a store app page from MainActivity. Any
 * other value opens a support page from SubscriptionVIP.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.SubscriptionVIP;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseBoostActivity owner;
    public OpenLinkClickListener(BaseBoostActivity owner, int mode) { this.mode = mode; this.owner = owner; }
    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                // In mode 0 the owner must be a MainActivity, or the cast throws.
                MainActivity activity = (MainActivity) owner;
                try {
                    // A VIEW intent with an https URI lets the system pick a store app or a
                    // browser. If neither exists, startActivity throws ActivityNotFoundException.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.fpsmeter.crosshairfree"));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No store app or browser: copy the link instead
                    e.printStackTrace();
                    Toast.makeText(activity, "Play store or webview not found! Link copied!", Toast.LENGTH_SHORT).show();
                    // The same link is put on the clipboard so the user can still open it by hand.
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Link", "https://play.google.com/store/apps/details?id=com.fpsmeter.crosshairfree");
                    clipboard.setPrimaryClip(clip);
                }
                return;
            default:
                // In the default branch the owner must be a SubscriptionVIP. There is no catch
                // here, so a missing handler app makes the exception propagate.
                SubscriptionVIP subscription = (SubscriptionVIP) owner;
                Uri uri = Uri.parse("https://support.google.com/googleplay/workflow/9827184");
                subscription.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
