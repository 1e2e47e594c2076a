/*
 * Dispatches on kind, and only kind 0 does anything: it casts the target to MainActivity and calls
 * loadUserApps, while other kinds return with no effect.
 */
package app.ui;

import com.quameza.gameboostermega.MainActivity;

/**
 * Kind 0 runs the MainActivity delayed action, the grid fill.
 */
public final class MainTask implements Runnable {
    public final Object target;
    public final int kind;

    public MainTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                activity.loadUserApps();
                break;
        }
    }
}
