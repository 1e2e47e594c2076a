package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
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

import app.overlay.BoosterUtils;

import com.quameza.gameboostermega.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for the boost screens. Behaviour branches on screenName, which must be set before
 * navigateAfterDelay or showResult, or equals throws on null.
 */
public class BaseBoostActivity extends AppCompatActivity {

    public final String className = BaseBoostActivity.class.getSimpleName();

	// -- avatar

	public CircleImageView avatar;

	public ProgressBar progressBar;

	// -- buttons

	public Button actionButton;

    public RelativeLayout resultRow;

    public RelativeLayout coolerRow;

    public RelativeLayout ultraRow;

	// -- switches

	public SwitchButton ultraSwitch;

	public SwitchButton coolerSwitch;

	// -- textboxes

    public TextView titleText;

	public TextView statusText;

	public TextView labelOne;

	public TextView labelTwo;

	public TextView labelThree;

	public TextView labelFour;

	// -- images

    public ImageView iconOne;

    public ImageView iconTwo;

	public ImageView iconThree;

	public ImageView resultView;

	public ImageView[] stepIcons;

	public ImageView appIcon;

	public TextView[] stepLabels;

	public String screenName;

	public String appPackage;

	public String appLabel;

	public int mode;

	public int ultraState;

    public int coolerState;

	public int shortDelay;

	public int longDelay;

	public int initDelay;

	public boolean busy;
    public boolean done;

    public Toast toast = null;
    public float fpsValue;
    public float graphicsValue;
    public float resolutionValue;

	public Handler timeoutHandler;

	public InterstitialAd interstitialAd;

	public String adUnitId;

	public static final int ZERO_FLAG = 0;

	/**
	 * Reads default preferences without an instance. A missing key gives false.
	 */
	public static boolean isPrefEnabled(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
	}

    public SharedPreferences prefs;

    public final void savePrefBoolean(String keyId, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(keyId, value);
        editor.apply();
    }

    /**
     * The previous toast is cancelled, so quick messages replace each other instead of queuing.
     */
    public final void showToast(String msg) {
        if (this.toast != null) {
            this.toast.cancel();
        }
        this.toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        this.toast.show();
    }

	// Init
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// All delays are in milliseconds.
		this.initDelay = 2000;
		this.shortDelay = 1000;
		this.longDelay = 4500;

		this.prefs = PreferenceManager.getDefaultSharedPreferences(this);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			try {
				// The labelRes of this activity's manifest entry is the title. A failed lookup
				// is only logged.
				int titleRes = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).labelRes;
				actionBar.setTitle(titleRes);
			} catch (PackageManager.NameNotFoundException e) {
				Log.e(this.getClass().getSimpleName(), "Error while getting activity info. " + e.getMessage(), e);
			}
		}
	}

    /* Life cycle related functions */

	@Override
	public void onDestroy() {
        // Close Toast if exist
        if (this.toast != null) {
            this.toast.cancel();
        }
		// Destroy ad if activity destroyed
		if (interstitialAd != null) {
			interstitialAd = null;
		}
		// Drop a pending ad timeout, which would otherwise go on with this closed screen
		if (timeoutHandler != null) {
			timeoutHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Close Toast if exist
		if (this.toast != null) {
			this.toast.cancel();
		}
	}

	// Back press listener for action menu
	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
	
	/* Animations and routines for child activities */

	// Navigation after it done booster process
	public final void navigateAfterDelay(int delay) {
		// Calls made while busy are dropped. Only showResult clears busy, so a screen that never
		// reaches it ignores later calls.
		if (busy) {
			return;
		}
	    busy=true;

		// clears ram
		if (screenName.equals("Booster")) {

			// Read before cleanMemory so BoostResultRunnable can subtract it from the later
			// reading.
			int ramBefore = (int) BoosterUtils.getMemoryMb(this)[1];
			BoosterUtils.cleanMemory(this);
            new Handler().postDelayed(new BoostResultRunnable(this, ramBefore), delay);
		}
		if (screenName.equals("Game Booster")) {
			BoosterUtils.cleanMemory(this);
			new Handler().postDelayed(new GameBoostedRunnable(this), delay);
		}
		if (screenName.equals("Gfx Result")) {
            new Handler().postDelayed(new DeferredActionRunnable(0, this), delay);
		}
		
		if (screenName.equals("Ultra Boost")) {
			new Handler().postDelayed(this::showResult, delay);
		}
	}

	// Shows result after done
	public final void showResult() {
		// Runs from several delayed tasks, so it marks completion first and reopens
		// navigateAfterDelay.
		done = true;
        busy=false;
		if (!screenName.equals("Ultra Boost")) {
			// appIcon stays visible only on Game Booster. progressBar and resultView must already
			// be set by the subclass.
			appIcon = findViewById(R.id.appIcon);
			if (!screenName.equals("Game Booster")) {
				appIcon.setVisibility(View.GONE);
			}
			progressBar.setVisibility(View.GONE);
			resultView.setVisibility(View.VISIBLE);
		}
		// Ultra Boost uses mode 0 for "Ultra" and 1 for "Cooler". Any other mode writes nothing
		// but still hides resultRow.
		if (screenName.equals("Ultra Boost")) {
			resultRow.setVisibility(View.GONE);

			SharedPreferences.Editor editor = prefs.edit();
			if (mode == 0) {
				editor.putInt("Ultra",  1);
				editor.apply();
				ultraState = 1;
				// Enabled only long enough to set it on, then disabled so the user cannot switch
				// it back.
				ultraSwitch.setEnabled(true);
				ultraSwitch.setChecked(true);
				ultraSwitch.setEnabled(false);
			}
			if (mode == 1) {
				editor.putInt("Cooler",  1);
				editor.apply();
				coolerState = 1;
				coolerSwitch.setEnabled(true);
				coolerSwitch.setChecked(true);
				coolerSwitch.setEnabled(false);
			}
		}
	}

	// -- Interstitial

	// variable used to call ad timeout function when load succeeded
	public final Runnable adTimeoutTask = new Runnable() {
        // Fires 8000 ms after loadInterstitial unless removed from timeoutHandler first. It then
        // drops the ad and navigates after shortDelay.
        public void run() {
            interstitialAd = null;
            navigateAfterDelay(shortDelay);
        }
    };

	// safe of ad not loading: if the ad does not load within 8 seconds, skip it and
	// navigate to next activity
	public final void loadInterstitial() {
        // Skip the ad when the flag is set
		if (FilterFlags.vipActive) {
			// With the flag set, no request or timer is made, and navigation waits longDelay.
			navigateAfterDelay(this.longDelay);
			return;
		}
		/** Set a timer to stop waiting for ad load in case if its taking too long **/
		timeoutHandler = new Handler();
		// Armed before the request, so a load that never calls back still moves on after 8000 ms.
		timeoutHandler.postDelayed(adTimeoutTask, 8000L);
		// request ad
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, adUnitId, adRequest, new InterstitialLoadCallback (this));
	}

    /**
     * Arguments are value then key, the reverse of savePrefBoolean.
     */
    public final void savePrefInt(int value, String keyId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(keyId, value);
        editor.apply();
    }

}
