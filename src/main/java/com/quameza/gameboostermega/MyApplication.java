package com.quameza.gameboostermega;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import app.ui.AdInitListener;

/**
 * Starts the ads service with AdInitListener and registers AppOpenManager for activity callbacks
 * and for the process lifecycle, so that coming to the foreground asks for an app-open ad and
 * hands the route on to the splash screen.
 */
public class MyApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new AdInitListener());
        appOpenManager = new AppOpenManager(this);
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }
}
