/*
 * Runs one boost screen whose flow is picked by boostType. loadAdThenStart waits for an
 * interstitial ad or the 8000 ms timeoutRunnable, or goes straight on when VIP is active; each of
 * these paths calls scheduleCompletion. The started flag lets only the first caller through until
 * showFinalState clears it. The helper runnables posted there read the shared fields: logView,
 * prefs, the delays and the three float values. onCreate sets the delays and prefs that all later
 * steps use.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.MemoryUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quameza.gameboostermega.R;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class BoostActivity extends AppCompatActivity {
    public final String TAG = BoostActivity.class.getSimpleName();
    public Context context;
    public String boostType, appName, packageName;
    public SharedPreferences prefs;
    /**
     * Set to 1 by showFinalState when the matching Ultra Boost mode finishes, alongside the
     * "Ultra" and "Cooler" preference ints.
     */
    public int ultraEnabled, coolerEnabled;

    public String ad_unit_id;

    public Toast toast = null;

    public boolean started;
    public boolean resultShown;
    /**
     * Set in onCreate: mediumDelay 1000 ms, shortDelay 2000 ms, longDelay 4500 ms.
     */
    public int mediumDelay, shortDelay, longDelay;

    public TextView titleView;
    public TextView logView;
    public ProgressBar progressBar;
    public CircleImageView appIconView;
    public Button actionButton;
    public ImageView doneIcon;
    public ImageView appIcon;
    public SwitchButton ultraSwitch, coolerSwitch;
    public RelativeLayout optionsLayout, ultraLayout, coolerLayout;

    public Handler handler;

    public InterstitialAd interstitialAd;


    /**
     * Stored under "resValue", "fpsValue" and "grpValue" by CompletedRunnable.
     */
    public float resValue, fpsValue, grpValue;


    /**
     * Decides what an "Ultra Boost" finish records: 0 sets the Ultra option, 1 sets the Cooler
     * option, and any other value records nothing.
     */
    public int mode;


    /**
     * Runs the back-press behavior and returns true to report the call as handled.
     */
    @Override
    public boolean D() {

        onBackPressed();
        return true;

    }

    /**
     * If this timeout runs after the ad callback has already called scheduleCompletion, the
     * started guard turns the call into a no-op.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            interstitialAd = null;
            scheduleCompletion(mediumDelay);
        }
    };

    public void scheduleCompletion(int delay) {


        // Only the first caller proceeds, and showFinalState resets the flag. If boostType matches
        // none of the four types, nothing is posted and the flag stays set, so later calls return
        // at once.
        if (this.started) return;

        started = true;


        if (boostType.equals("Booster")) {


            // The second value of getRamInfo is read before memory is freed so BoostRunnable can
            // subtract it from a fresh reading: 1200 before and 1500 after reports 300.
            int integer = (int) MemoryUtils.getRamInfo(this)[1];
            MemoryUtils.freeRam(this);
            new Handler().postDelayed(
                    new BoostRunnable(this, integer),
                    delay);


        }
        if (boostType.equals("Game Booster")) {

            MemoryUtils.freeRam(this);
            new Handler().postDelayed(
                    new GameBoostedRunnable(this),
                    delay);

        }

        // "Gfx Result" frees nothing; CompletedRunnable only shows the result and stores the three
        // float values.
        if (boostType.equals("Gfx Result")) {

            new Handler().postDelayed(
                    new CompletedRunnable(this),
                    delay);


        }

        if (boostType.equals("Ultra Boost")) {

            // Kind 0 of BackgroundTask calls showFinalState directly after the delay.
            new Handler().postDelayed(
                    new BackgroundTask(BoostActivity.this, 0),
                    delay);


        }


    }

    public final void showFinalState() {
        resultShown = true;
        started = false;
        // Non-Ultra types swap the progress bar for the done icon. The app icon stays visible only
        // for "Game Booster".
        if (!boostType.equals("Ultra Boost")) {

            appIcon = (ImageView) findViewById(R.id.appIcon);
            if (!boostType.equals("Game Booster")) {
                appIcon.setVisibility(View.GONE);

            }
            progressBar.setVisibility(View.GONE);
            doneIcon.setVisibility(View.VISIBLE);

        }

        if (boostType.equals("Ultra Boost")) {
            optionsLayout.setVisibility(View.GONE);

            SharedPreferences.Editor editor = prefs.edit();

            // The switch is enabled just long enough to be set checked, then left disabled so the
            // finished option cannot be toggled back on this screen.
            if (mode == 0) {
                editor.putInt("Ultra", 1);
                editor.apply();
                ultraEnabled = 1;
                ultraSwitch.setEnabled(true);
                ultraSwitch.setChecked(true);
                ultraSwitch.setEnabled(false);
            }
            if (mode == 1) {
                editor.putInt("Cooler", 1);
                editor.apply();
                coolerEnabled = 1;
                coolerSwitch.setEnabled(true);
                coolerSwitch.setChecked(true);
                coolerSwitch.setEnabled(false);
            }
        }
    }


    public boolean readBooleanPref(String key, Context context) {
        boolean option = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                key, false);
        return option;
    }

    /**
     * A missing key reads as 50.
     */
    public float readFloatPref(String key, Context context) {
        float option = PreferenceManager.getDefaultSharedPreferences(context).getFloat(
                key, 50);
        return option;
    }

    /**
     * When GlobalFlags.vipActive is set, skips the ad and completes after longDelay. Otherwise it
     * loads the ad with an 8000 ms fallback.
     */
    public void loadAdThenStart() {

        if (GlobalFlags.vipActive) {
            scheduleCompletion(longDelay);
        } else {
            // Kept in a field so onDestroy can remove the pending timeout. Whichever of the ad
            // callback and timeoutRunnable reaches scheduleCompletion first wins.
            handler = new Handler();
            handler.postDelayed(timeoutRunnable, 8000);

            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(context, ad_unit_id, request, new AdLoadCallback(this));

        }
    }


    public void showToast(String toastMessage) {
        // Cancelling the previous toast makes quick messages replace each other instead of
        // queuing.
        if (toast != null)
            toast.cancel();

        toast = Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        context = this;
        shortDelay = 2000;
        mediumDelay = 1000;
        longDelay = 4500;


        prefs = PreferenceManager
                .getDefaultSharedPreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            try {
                // The label resource becomes the action bar title.
                ActivityInfo info = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
                actionBar.setTitle(info.labelRes);
            } catch (PackageManager.NameNotFoundException e) {
                // On failure the action bar keeps its default title.
                Log.e(this.getClass().getSimpleName(), "Error while getting activity info. " + e.getMessage(), e);
            }

        }


    }

    @Override
    public void onDestroy() {
        if (this.toast != null) {
            this.toast.cancel();
        }
        if (this.interstitialAd != null) {
            interstitialAd = null;
        }
        // A pending ad timeout would otherwise go on with this closed screen.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling on stop as well as on destroy keeps the toast from lingering once the screen
        // is left.
        if (this.toast != null) {
            this.toast.cancel();
        }
    }
}
