/*
 * On click, finishes the PrivacyPolicy activity, which returns the user to the screen below it.
 */
package app.ui;

import android.view.View;

import com.quameza.gameboostermega.PrivacyPolicy;

public final class PrivacyCloseClickListener implements View.OnClickListener {
    public final PrivacyPolicy activity;
    public PrivacyCloseClickListener(PrivacyPolicy activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
