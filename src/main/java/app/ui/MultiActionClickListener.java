/*
 * One click listener class serves two screens, chosen by the action code passed at construction.
 * The target object must match that code.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.AddWhiteList;
import com.quameza.gameboostermega.BoosterVip;
import com.quameza.gameboostermega.MainActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 expects an AddWhiteList, whose search box is cleared and whose list is rebuilt.
        // Action 1 expects a MainActivity, which opens BoosterVip. Any other code does nothing,
        // and a mismatched target type throws ClassCastException.
        switch (action) {
            case 0: {
                AddWhiteList addWhiteList = (AddWhiteList) target;
                addWhiteList.searchBox.setText("");
                addWhiteList.refreshList();
                break;
            }
            case 1: {
                Context ctx = (MainActivity) target;
                Intent intent = new Intent(ctx.getApplicationContext(), BoosterVip.class);
                ctx.startActivity(intent);
                break;
            }
        }
    }
}
