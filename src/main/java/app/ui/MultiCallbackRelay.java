package app.ui;

import android.database.Cursor;
import android.util.Log;

import com.quameza.gameboostermega.UltraBoost;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Implements several callback types. Each method casts target to a different type, so an instance
 * works only for the callback that matches its target.
 */
public final class MultiCallbackRelay implements OnUserEarnedRewardListener, Continuation, SuccessContinuation,
        x2.v_2.a_2, OnCompleteListener, OnFailureListener {
    public final Object target;

    public MultiCallbackRelay(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object arg) {
        x2.v_2 store = (x2.v_2) target;
        Cursor cursor = (Cursor) arg;
        store.getClass();
        // Each row is read as (int code, string name) and recorded as MESSAGE_TOO_OLD. An empty
        // cursor records nothing.
        while (cursor.moveToNext()) {
            int messageCode = cursor.getInt(0);
            String metricName = cursor.getString(1);
            store.b(messageCode, t2.c_2.a_2.MESSAGE_TOO_OLD, metricName);
        }
        return null;
    }

    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public void onFailure(Exception e) {
        RemoteConfigManager.b((RemoteConfigManager) target, e);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        UltraBoost boost = (UltraBoost) target;
        int ignored = UltraBoost.DEFAULT_VALUE;
        Log.d(boost.className, "The user earned the reward.");
        // This only records that the reward was earned.
        boost.rewardGranted = true;
    }

    @Override
    public Object then(Task src) {
        TaskCompletionSource<Object> tcs = (TaskCompletionSource<Object>) target;
        ExecutorService exec = h6.r0_2.a;
        // Copies the source task's result or exception into the completion source. The trySet
        // calls do nothing if it is already complete.
        if (src.isSuccessful()) {
            tcs.trySetResult(src.getResult());
        } else {
            Exception error = src.getException();
            // A failed task must carry an exception; a null one throws NullPointerException here.
            Objects.requireNonNull(error);
            tcs.trySetException(error);
        }
        return null;
    }

    @Override
    public Task then(Object arg) {
        w7.c_2 pair = (w7.c_2) target;
        Void v = (Void) arg;
        Task<x7.e_2> first = pair.c.b();
        Task<x7.e_2> second = pair.d.b();
        // Waits for both tasks to finish, whether they succeed or fail, and then continues on the
        // executor pair.b.
        Task bothDone = Tasks.whenAllComplete(first, second);
        w7.a_2 cont = new w7.a_2(pair, first, second);
        return bothDone.continueWithTask(pair.b, cont);
    }
}
