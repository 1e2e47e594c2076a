/*
 * Runnable whose two Object fields change type with kind. For kind 0 they are a View and a
 * Context; for any other kind they are an IapPriceDispatcher and a Map of prices. If the objects
 * passed do not match the kind, run fails with ClassCastException.
 */
package app.overlay;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quameza.gameboostermega.R;

import billing.IapPriceCallback;
import billing.IapPriceDispatcher;
import billing.IapPriceListener;

import checks.ParamChecks;

import java.util.Map;

public final class OverlayHideTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Despite the parameter names, view and context hold the dispatcher and the price map for any
     * kind other than 0.
     */
    public OverlayHideTask(Object view, Object context, int kind) {
        this.kind = kind;
        this.first = view;
        this.second = context;
    }

    @Override
    public final void run() {
        // kind 0 hides the overlay view; any other kind hands the prices to the dispatcher's listeners
        switch (kind) {
            case 0:
                View view = (View) first;
                Context context = (Context) second;
                // With a null view or context nothing happens. Otherwise the exit animation is
                // loaded, HideOnEndListener is attached to it with the view, and the animation is
                // started.
                if (view != null && context != null) {
                    Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.overlay_anim_exit2);
                    mAnimation.setAnimationListener(new HideOnEndListener(view));
                    view.startAnimation(mAnimation);
                }
                break;
            default:
                final IapPriceDispatcher dispatcher = (IapPriceDispatcher) first;
                final Map iapkeyPrices = (Map) second;
                ParamChecks.checkNotNull(dispatcher, "this$0");
                ParamChecks.checkNotNull(iapkeyPrices, "$iapkeyPrices");

                // Every listener receives the same map before any callback does.
                for (IapPriceListener iapPriceListener : dispatcher.listeners) {
                    iapPriceListener.onPrices(iapkeyPrices);
                }
                for (IapPriceCallback iapPriceCallback : dispatcher.callbacks) {
                    iapPriceCallback.onPrices(iapkeyPrices);
                }
                break;
        }
    }


}
