/*
 * Opens the system chooser to share a plain-text message with a store link, using the title string
 * as the subject.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.R;

public final class ShareAppListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.title_upper));
        // The share message and the link are joined with no separator, so any space before the
        // link must come from the string resource.
        intent.putExtra("android.intent.extra.TEXT",
                activity.getString(R.string.share_message)
                + "https://play.google.com/store/apps/details?id=com.example.mainapp\n\n");
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
