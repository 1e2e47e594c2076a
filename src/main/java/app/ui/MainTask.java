package app.ui;

import com.quameza.gameboostermega.MainActivity;

/**
 * Kind 0 runs the MainActivity delayed action. Any other kind casts target to u2.t_2 and calls its
 * d.a with a new u2.s_2.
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
                activity.runDelayedAction();
                break;
            default:
                u2.t_2 pending = (u2.t_2) this.target;
                pending.d.a(new u2.s_2(pending));
                break;
        }
    }
}
