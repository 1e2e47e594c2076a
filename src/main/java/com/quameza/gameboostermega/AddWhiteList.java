/*
 * Lets the user pick installed apps for the whitelist, using the same search-then-list flow as the
 * game picker but with WhiteListAdapter rows. A non-empty query shows AppInfo.searchInstalledApps
 * results, and an empty one calls refreshList. A SplashRouteTask with index 0 is posted 50 ms
 * after creation. refreshList forces the shared AppInfo.gamesOnly flag to false before listing,
 * then hides the progress bar.
 */
package com.quameza.gameboostermega;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import app.ui.AppInfo;
import app.ui.MultiActionClickListener;
import app.ui.SplashRouteTask;
import app.ui.WhiteListAdapter;
import app.ui.BaseBoostActivity;

import java.util.ArrayList;

public class AddWhiteList extends BaseBoostActivity {

    public static final int emptyIndex = 0;
    public ListView listView;
    public EditText searchBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addwhitelist);
        searchBox = findViewById(R.id.editTextBox);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change rebuilds the adapter from a fresh search, so no result list is kept
                // between keystrokes.
                if (s.length() > 0) {
                    ArrayList<AppInfo> installed = AppInfo.searchInstalledApps(AddWhiteList.this, s.toString());
                    BaseAdapter adapter = new WhiteListAdapter(AddWhiteList.this, installed);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                // An emptied box, for example after the clear button, lists every app again
                // through refreshList.
                if (s.length() == 0)
                    refreshList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ImageButton deleteBtn = findViewById(R.id.delete);
        deleteBtn.setOnClickListener(new MultiActionClickListener(0, AddWhiteList.this));

        listView = findViewById(R.id.appListView);
        Handler handler = new Handler();
        handler.postDelayed(new SplashRouteTask(AddWhiteList.this, emptyIndex), 50);
    }

    public final void refreshList() {
        // AppInfo.gamesOnly is static, so this also affects the game picker's listing until
        // AddGame's onCreate reads the preference again, which it does only on Lollipop and later.
        AppInfo.gamesOnly = false;
        ArrayList<AppInfo> installed = AppInfo.getInstalledApps(AddWhiteList.this);
        BaseAdapter adapter = new WhiteListAdapter(AddWhiteList.this, installed);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ((ProgressBar) findViewById(R.id.progressBar2)).setVisibility(View.GONE);
    }
}
