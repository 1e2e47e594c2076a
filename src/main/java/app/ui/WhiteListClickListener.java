/*
 * Click handler whose action depends on index: 0 clears the AddWhiteList search box and rebuilds
 * its list, and any other value clears MainActivity.boostCompleted and opens the Booster activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.AddWhiteList;
import com.quameza.gameboostermega.Booster;
import com.quameza.gameboostermega.MainActivity;

public final class WhiteListClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Must be an AddWhiteList for index 0 and a MainActivity for any other index; otherwise the
     * cast in onClick throws ClassCastException.
     */
    public final Object target;

    public WhiteListClickListener(BaseBoostActivity boostActivity, int index) {
        this.index = index;
        this.target = boostActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AddWhiteList addWhiteList = (AddWhiteList) this.target;
                addWhiteList.searchBox.setText("");
                addWhiteList.refreshList();
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                // The static flag is reset before Booster starts, so the new boost begins as not
                // completed.
                MainActivity.boostCompleted = false;
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), Booster.class));
                return;
        }
    }
}
