/*
 * Builds a plain-text SEND intent whose subject is the title_upper string and whose body is the
 * share_message string, followed by the Play Store URL and two newlines. It launches the intent
 * through a chooser titled with the share string.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.R;

// Shares the app link
public final class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity;
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.title_upper));
        String sAux = context.getString(R.string.share_message);
        // No separator is added here, so share_message needs its own trailing space or newline
        // before the URL.
        sAux = sAux + "https://play.google.com/store/apps/details?id=com.quameza.gameboostermega" + "\n\n";
        sendIntent.putExtra("android.intent.extra.TEXT", sAux);
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share)));
    }
}
