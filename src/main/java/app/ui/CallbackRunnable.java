/*
 * Runnable whose action depends on mode. Mode 0 copies the activity's displayText into a TextView.
 * Any other mode runs the wrapped runnable, then completes an ErrorCallback holder's future with
 * the null sentinel, or passes the exception thrown to onError.
 */
package app.ui;

import android.widget.TextView;

import callbacks.ErrorCallback;
import callbacks.ErrorCallbackHolder;

import com.quameza.gameboostermega.MainActivity;

import futures.AbstractFuture;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final Runnable runnable;
    public final Object target;

    public CallbackRunnable(Runnable runnable, Object target, int mode) {
        this.mode = mode;
        this.runnable = runnable;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                // Mode 0 needs a TextUpdateTask as the runnable and a TextView as the target, or
                // the casts throw.
                MainActivity.TextUpdateTask task = (MainActivity.TextUpdateTask) runnable;
                ((TextView) target).setText(task.activity.displayText);
                return;
            default:
                // Runs the task, then completes the holder's future or reports the failure
                ErrorCallbackHolder.Listener listener = (ErrorCallbackHolder.Listener) target;
                try {
                    runnable.run();
                    ErrorCallbackHolder holder = ((ErrorCallback) listener).holder;
                    // getClass throws NullPointerException when holder is null, and that exception
                    // is caught below and sent to onError.
                    holder.getClass();
                    // The compare-and-set only succeeds while the future holds no value, so a
                    // future that is already set is left alone and complete runs at most once.
                    if (AbstractFuture.atomicHelper.casValue(holder, null, AbstractFuture.NULL_VALUE)) {
                        AbstractFuture.complete(holder);
                    }
                } catch (Exception exception) {
                    ((ErrorCallback) listener).onError(exception);
                }
                return;
        }
    }

}
