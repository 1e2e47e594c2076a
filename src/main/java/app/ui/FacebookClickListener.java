package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quameza.gameboostermega.MainActivity;

// opens facebook page
public final class FacebookClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FacebookClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity;
        final String pageId = "000000000000000";
        // When no installed app handles the fb scheme, startActivity throws
        // ActivityNotFoundException, which leads to the web fallback.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/" + pageId)));
            // Returning here skips the web fallback once the app link has started.
            return;
        } catch (Exception ignored) {
        }
        try {
            final String pageUrl = "https://www.facebook.com/examplepage";
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(pageUrl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
