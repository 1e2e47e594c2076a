/*
 * Runnable that calls refreshList on the AddWhiteList it holds, each time it runs.
 */
package app.ui;

import com.quameza.gameboostermega.AddWhiteList;

public final class WhiteListRefresher implements Runnable {
    public final AddWhiteList addWhiteList;

    public WhiteListRefresher(AddWhiteList addWhiteList) {
        this.addWhiteList = addWhiteList;
    }

    @Override
    public final void run() {
        addWhiteList.refreshList();
    }
}
