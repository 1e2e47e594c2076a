/*
 * Runs the booster's home screen. onCreate sets up several parts: a billing manager whose purchase
 * callback reveals a VIP menu, a ping graph with both axes fixed, a background timer, a rate
 * prompt counted per launch, a grid of user-chosen apps, and click listeners for the buttons. Each
 * second the timer samples battery temperature, RAM use and one ping, stores them in public
 * fields, and posts runnables that put them on the UI thread. The grid is rebuilt from preferences
 * on every resume. onCreate must run before loadUserApps does anything, and onDestroy stops the
 * timer.
 */
package com.quameza.gameboostermega;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.overlay.SystemUtils;

import app.ui.AppGridAdapter;
import app.ui.AppInfo;
import app.ui.BaseBoostActivity;
import app.ui.DontShowAgainClickListener;
import app.ui.FirstTimerTextRunnable;
import app.ui.FilterFlags;
import app.ui.HideAdListener;
import app.ui.MainTask;
import app.ui.OpenAddGameListener;
import app.ui.OpenFacebookListener;
import app.ui.OpenSubscriptionListener;
import app.ui.OpenUltraBoostListener;
import app.ui.PercentTextRunnable;
import app.ui.RateAppClickListener;
import app.ui.RateAppListener;
import app.ui.ResetLaunchCountClickListener;
import app.ui.SecondTimerTextRunnable;
import app.ui.ShareAppListener;
import app.ui.ToolClickListener;
import app.ui.WhiteListClickListener;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.RectD;
import com.jjoe64.graphview.Viewport;
import com.jjoe64.graphview.series.BaseSeries;
import com.jjoe64.graphview.series.LineGraphSeries;

import billing.BillingManager;
import billing.PurchaseInfo;
import billing.PurchaseListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseBoostActivity {

	/**
	 * When false, the timer skips RAM sampling, so memInfo, ramUsage and the bar keep their last
	 * values.
	 */
	public static boolean ramUpdateEnabled = true;
	/**
	 * Replaced by a new instance on each onCreate.
	 */
	public static BillingManager billingManager;
	/**
	 * Cleared when a boost screen opens and set when its result is shown.
	 */
	public static boolean boostCompleted;

	/**
	 * The pattern "0.0" gives one decimal place, e.g. 31.5.
	 */
	public DecimalFormat decimalFormat;
	/**
	 * Written on the timer thread each tick, before the battery runnable is posted to the UI
	 * thread.
	 */
	public String batteryTemp;
	/**
	 * Holds the text after "time=" on the ping's second output line, or "NoNet".
	 */
	public String pingResult;
	/**
	 * In the percent formula, index 0 is the divisor and index 1 is subtracted from it.
	 */
	public double[] memInfo;
	public int ramUsage;
	public Context context;
	public ImageView settingsIcon;
	public ScrollView scrollView;
	public TextView addGameText;
	public GraphView pingGraph;
	public View rateLayout;
	public MyGridView gridView;
	public LinearLayout adLayout, vipSubsButton, vipMenu;
	/**
	 * Ensures onResume starts showVipMenu at most once per activity instance, so the rotation is
	 * not restarted on each resume.
	 */
	public boolean animationStarted;
	/**
	 * Drives the readouts; cancelled when the screen is destroyed.
	 */
	public Timer timer;

	/**
	 * If no activity handles the power-usage intent, a toast is shown instead.
	 */
	public void Battery(View view) {
		try {
			Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
			startActivity(intent);
		}
		catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.power_usage,
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * createManageBlockedNumbersIntent needs API 24. API 21 to 23 gets the android6 toast, lower
	 * versions get the android5 toast, and a missing handler gets the telecom warning.
	 */
	public void Blocked(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				try {
					startActivity(telecomManager.createManageBlockedNumbersIntent(), null);
				}
				catch (ActivityNotFoundException e) {
					Toast.makeText(this, R.string.telecom_warning,
							Toast.LENGTH_SHORT).show();
				}
			}
			else {
				Toast.makeText(this, R.string.android6,
						Toast.LENGTH_SHORT).show();
			}
		}
		else {
			Toast.makeText(this, R.string.android5,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Opens the settings app's data-usage activity by its explicit component name; this works only
	 * above API 19, and a missing activity gives a toast.
	 */
	public void DataUsage(View view) {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			try {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
				startActivity(intent);
			}
			catch (ActivityNotFoundException e) {
				Toast.makeText(this, R.string.data_set_warn,
						Toast.LENGTH_SHORT).show();
			}
		}
		else {
			Toast.makeText(this, "This function is available for Android versions > 4",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sets FilterFlags.vipActive so later resumes show the menu again. The icon turns 0 to 720
	 * degrees about its centre over 10 s and then reverses, forever.
	 */
	public final void showVipMenu() {
		FilterFlags.vipActive = true;
		settingsIcon.setVisibility(View.VISIBLE);
		vipMenu.setVisibility(View.VISIBLE);
		// Rotate settings icon
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360 * 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(10000);
		rotateAnimation.setRepeatCount(Animation.INFINITE); // Repeat indefinitely
		rotateAnimation.setRepeatMode(Animation.REVERSE);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		settingsIcon.startAnimation(rotateAnimation);
		// Once the VIP menu is shown, the subscribe button is hidden.
		vipSubsButton.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		setContentView(R.layout.activity_main);

		// Vip menu
		vipMenu = findViewById(R.id.vip_menu);
		settingsIcon = findViewById(R.id.settings_iv);
		settingsIcon.setVisibility(View.INVISIBLE);
		vipMenu.setVisibility(View.GONE);
		vipSubsButton = findViewById(R.id.vip_subs_btn);
		// Product IDs are grouped as subscriptions, a one-time item and a lifetime item, then
		// handed to BillingManager with the licence key.
		List<String> subscriptions = Arrays.asList("one_month", "six_months", "12_months");
		List<String> oneTime = Collections.singletonList("coffee");
		List<String> lifeTime = Collections.singletonList("lifetime");
		String myLicenseKey = "YOUR_PLAY_LICENSE_KEY";
		billingManager = new BillingManager(this, lifeTime, oneTime, subscriptions, myLicenseKey, true);
		// Only a purchase reacts, by showing the VIP menu; errors and loaded products do nothing.
		PurchaseListener purchaseListener = new PurchaseListener() {
			@Override
			public void onPurchased(final PurchaseInfo item) {
				showVipMenu();
			}

			@Override
			public void onBillingError() {
			}

			@Override
			public void onProductsLoaded(Map result) {
			}
		};
		// The listener is added to the connector's list, so purchase events reach showVipMenu.
		billingManager.getConnector().listeners.add(purchaseListener);


		pingGraph = findViewById(R.id.graphView_ping);
		// The empty series is attached by hand: the graph goes into the series' weak-reference
		// list and the series into the graph's list, and onDataChanged then lets the graph take it
		// into account.
		BaseSeries series = new LineGraphSeries<>();
		series.mGraphViews.add(new WeakReference<>(pingGraph));
		pingGraph.mSeries.add(series);
		pingGraph.onDataChanged(false, false);
		Viewport viewport = pingGraph.getViewport();
		// Both axes are fixed by writing the current viewport's bounds directly: Y runs 0 to 100
		// and X runs 0 to 10.
		viewport.mYAxisBoundsManual = true;
		viewport.mYAxisBoundsStatus = Viewport.AxisBoundsStatus.FIX;
		RectD bounds = viewport.mCurrentViewport;
		bounds.bottom = 0.0D;
		bounds.top = 100.0D;
		viewport.mXAxisBoundsManual = true;
		viewport.mXAxisBoundsStatus = Viewport.AxisBoundsStatus.FIX;
		bounds.left = 0.0D;
		bounds.right = 10.0;
		// Stores in FilterFlags whether this app holds the kill-background-processes permission.
		FilterFlags.canKillProcesses = context.checkCallingOrSelfPermission(
				Manifest.permission.KILL_BACKGROUND_PROCESSES) == PackageManager.PERMISSION_GRANTED;


		rateLayout = findViewById(R.id.rate_rl);
		// The rate panel stays hidden unless the launch-count check below shows it.
		rateLayout.setVisibility(View.INVISIBLE);

		scrollView = findViewById(R.id.sv_main);
		scrollView.smoothScrollTo(0, 0);
		adLayout = findViewById(R.id.ad_ll1);
		if (isPrefEnabled(context, "hide_ad_ll1")) adLayout.setVisibility(View.GONE);
		addGameText = findViewById(R.id.add_a_game_tv);
		// Turns off HTTP keep-alive for URL connections made anywhere in the process.
		System.setProperty("http.keepAlive", "false");
		decimalFormat = new DecimalFormat("0.0");

		// Report
		TextView tvRamUsage = findViewById(R.id.tvRamUsage);
		TextView tvBatteryTemp = findViewById(R.id.tv_batteryTemp);
		TextView tvPing = findViewById(R.id.tv_Ping);
		ProgressBar ramProgressBar = findViewById(R.id.progressBar_Ram);
		// The timer runs tasks on its own background thread: first after 250 ms, then every 1000
		// ms at a fixed rate, so ticks delayed by a slow ping run back to back to catch up.
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerUpdateTask() {
			@Override
			public void run() {
				// Battery
				Intent batteryStatus = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
				int temp = 0;
				if (batteryStatus != null) {
					temp = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
				}
				// EXTRA_TEMPERATURE is in tenths of a degree Celsius, e.g. 315 gives 31.5, and
				// 31.5 × 1.8 + 32 = 88.7, so the text is "31.5 °C / 88.7 °F".
				batteryTemp = decimalFormat.format((float) temp / 10) + " °C / " + decimalFormat.format(((float) temp / 10) * 1.8 + 32) + " °F";
				runOnUiThread(new FirstTimerTextRunnable(this, tvBatteryTemp));

				// RAM
				if (ramUpdateEnabled) {
					memInfo = SystemUtils.getMemoryMb(MainActivity.this);
					// Used percent is (total − free) / total × 100, truncated by the int cast,
					// e.g. {4000, 1500} gives 2500 / 4000 = 0.625, which becomes 62.
					int percent = (int) (((memInfo[0] - memInfo[1]) / memInfo[0]) * 100);
					ramUsage = percent;
					ramProgressBar.setProgress(percent);
					runOnUiThread(new PercentTextRunnable(tvRamUsage, percent));
				}

				// Ping
				String result = "NoNet";
				try {
					// Runs one shell ping to a fixed host and blocks this timer thread until its
					// output ends.
					Process process = Runtime.getRuntime().exec("ping -c 1 www.google.com");
					BufferedReader reader;
					reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
					int read;
					char[] buffer = new char[4096];
					StringBuilder output = new StringBuilder();
					while ((read = reader.read(buffer)) > 0) {
						output.append(buffer, 0, read);
						// The whole output so far is split again after each chunk; index 1 is the
						// first reply line, e.g. "… time=23.4 ms" yields "23.4 ms".
						String[] outputLines = output.toString().split("\n");
						if (outputLines.length > 1) {
							String[] time = outputLines[1].split("time=");
							if (time.length > 1) {
								result = time[1];
							}
						}
					}
					// Ends the ping and closes its streams, so that none is left open per tick.
					process.destroy();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
				pingResult = result;
				// Posted only after pingResult is set, so the runnable sees this tick's value.
				runOnUiThread(new SecondTimerTextRunnable(this, tvPing));
			}
		}, 250, 1000);

		// App rate
		final SharedPreferences prefs = context.getSharedPreferences(
				"apprater", MODE_PRIVATE);
		// Until "dontshowagain" is set, every onCreate adds one to launch_count; from the third
		// launch (1, 2, 3) the panel is shown on each launch.
		if (!prefs.getBoolean("dontshowagain", false)) {
			SharedPreferences.Editor editor = prefs.edit();
			long launch_count = prefs.getLong("launch_count", 0) + 1;
			editor.putLong("launch_count", launch_count);
			editor.apply();
			if (launch_count >= 3) {
				// This second editor is shared by all three panel listeners, apart from the one
				// that saved the count.
				SharedPreferences.Editor prefEdit = getSharedPreferences("apprater", MODE_PRIVATE).edit();
				rateLayout.setVisibility(View.VISIBLE);
				rateLayout.bringToFront();
				RelativeLayout okLayout = findViewById(R.id.rate);
				RelativeLayout lateLayout = findViewById(R.id.remind);
				RelativeLayout noLayout = findViewById(R.id.no);
				okLayout.setOnClickListener(new RateAppClickListener(this, prefEdit));
				lateLayout.setOnClickListener(new ResetLaunchCountClickListener(this, prefEdit));
				noLayout.setOnClickListener(new DontShowAgainClickListener(this, prefEdit));
			}
		}

		// Grid
		gridView = findViewById(R.id.gridview);
		gridView.setVerticalScrollBarEnabled(false);
		gridView.setHorizontalScrollBarEnabled(false);
		// The Handler is bound to the looper of the thread that creates it, here the UI thread, so
		// MainTask runs there 50 ms later.
		Handler handler = new Handler();
		Runnable runnable = new MainTask(this, 0);
		handler.postDelayed(runnable, 50);

		// Buttons
		ImageView btnShare = findViewById(R.id.share_btn);
		Button btnWhite = findViewById(R.id.button6);
		Button btnUb = findViewById(R.id.ultra_button);
		Button btnGfx = findViewById(R.id.gfx_button);
		ImageView btnHideAd = findViewById(R.id.close_ad1);
		TextView btnRate = findViewById(R.id.activate);
		LinearLayout btnFb = findViewById(R.id.missions);
		LinearLayout btnGameAddList = findViewById(R.id.add_game_ll);
		btnGameAddList.setOnClickListener(new OpenAddGameListener(this));
		btnFb.setOnClickListener(new OpenFacebookListener(this));
		btnRate.setOnClickListener(new RateAppListener(this));
		btnHideAd.setOnClickListener(new HideAdListener(this));
		btnGfx.setOnClickListener(new ToolClickListener(this, 1));
		btnUb.setOnClickListener(new OpenUltraBoostListener(this));
		btnWhite.setOnClickListener(new WhiteListClickListener(this, 1));
		btnShare.setOnClickListener(new ShareAppListener(this));
		vipSubsButton.setOnClickListener(new OpenSubscriptionListener(this));

	}


	@Override
	public void onDestroy() {
		// Cancelling the timer stops any further ticks, but a tick already running still
		// completes.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The grid is rebuilt on every resume, so changes saved in preferences elsewhere show up
		// on return.
		loadUserApps();
		// vipActive outlives this instance, so a newly created screen shows the VIP menu again
		// without a new purchase.
		if (FilterFlags.vipActive && !animationStarted) {
			animationStarted = true;
			showVipMenu();
		}
	}

	/**
	 * Lists non-system apps whose package name is stored as true in default preferences, ordered
	 * by AppInfo's own natural order. Labels and icons are loaded only for listed apps.
	 */
	public static ArrayList<AppInfo> chosenApps(Context context) {
		ArrayList<AppInfo> user = new ArrayList<>();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		PackageManager manager = context.getPackageManager();
		List<ApplicationInfo> infoList = manager.getInstalledApplications(0);
		for (int i = 0, max = infoList.size(); i < max; i++) {
			// System apps are skipped by testing their FLAG_SYSTEM bit.
			if ((infoList.get(i).flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				ApplicationInfo info = infoList.get(i);
				AppInfo appInfo = new AppInfo();
				appInfo.packageName = info.packageName;
				// The preference key is the package name, and a missing key counts as false.
				if (prefs.getBoolean(info.packageName, false)) {
					appInfo.label = info.loadLabel(manager).toString();
					appInfo.icon = info.loadIcon(manager);
					user.add(appInfo);
				}
			}
		}
		Collections.sort(user);
		return user;
	}

	/**
	 * Fills the grid with chosenApps. It is rebuilt on every resume.
	 */
	public void loadUserApps() {
		// context is null until onCreate sets it.
		if (context != null) {
			// chosenApps queries the package manager right here on the UI thread.
			AppGridAdapter adapter = new AppGridAdapter(context, chosenApps(this));
			gridView.setAdapter(adapter);
			if (adapter.getCount() > 0) {
				addGameText.setVisibility(View.GONE);
			} else {
				addGameText.setVisibility(View.VISIBLE);
			}
			adapter.notifyDataSetChanged();
			// scrollView is looked up again if it is still unset.
			if (scrollView == null) {
				scrollView = findViewById(R.id.sv_main);
			}
			if (scrollView != null) {
				scrollView.smoothScrollTo(0, 0);
			}
		}
	}

	/**
	 * The readout timer's task; the text runnables read the activity's texts through it.
	 */
	public abstract class TimerUpdateTask extends TimerTask {
		public final MainActivity activity = MainActivity.this;
	}

	/**
	 * Opens the BoostSettings screen.
	 */
	public void settings(View view) {
		startActivity(new Intent(getApplicationContext(), BoostSettings.class));
	}

}
