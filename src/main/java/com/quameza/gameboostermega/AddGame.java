/*
 * Lists installed apps so the user can pick games, with a search box that filters the list as the
 * user types. onCreate wires the views and copies the saved "onlyGames" preference into the static
 * AppInfo.gamesOnly flag, which AppInfo's listing and search share. It then posts an
 * AddGameRefreshTask to run 50 ms later. A non-empty query replaces the adapter with search
 * results, and an empty one calls refreshList, which reloads all installed apps and hides the
 * progress bar.
 */
package com.quameza.gameboostermega;

import android.os.Build;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.AddGameCheckListener;
import app.ui.AddGameRefreshTask;
import app.ui.AppInfo;
import app.ui.AppListAdapter;
import app.ui.BaseBoostActivity;
import app.ui.ClearSearchClickListener;

import java.util.ArrayList;

public class AddGame extends BaseBoostActivity {

    public static final int emptyIndex = 0;
    public ListView listView;
    public EditText searchBox;
    public RadioButton gamesRadio;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_game);
        searchBox = findViewById(R.id.editTextBox);
        RadioGroup group = findViewById(R.id.rg);
        // Below Lollipop the radio group is hidden and gamesRadio stays null, so AppInfo.gamesOnly
        // keeps whatever value it already held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            group.setVisibility(View.GONE);
        } else {
            boolean onlyGames = isPrefEnabled(AddGame.this, "onlyGames");
            // Because the flag is static, this value also holds for any other screen that lists
            // apps until something sets it again.
            AppInfo.gamesOnly = onlyGames;
            searchBox.setHint(onlyGames ? getString(R.string.search_game) : getString(R.string.search_app));

            gamesRadio = findViewById(R.id.rb_game);
            gamesRadio.setChecked(AppInfo.gamesOnly);

            gamesRadio.setOnCheckedChangeListener(new AddGameCheckListener(AddGame.this));
        }

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new adapter is built on every change, so each keystroke queries
                // AppInfo.searchInstalledApps again.
                if (s.length() > 0) {
                    ArrayList<AppInfo> installed = AppInfo.searchInstalledApps(AddGame.this, s.toString());
                    BaseAdapter adapter = new AppListAdapter(AddGame.this, installed);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                // Deleting the last character gives length 0, which shows the full list again
                // instead of searching for an empty string.
                if (s.length() == 0)
                    refreshList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ImageButton deleteBtn = findViewById(R.id.delete);
        deleteBtn.setOnClickListener(new ClearSearchClickListener(AddGame.this));

        listView = findViewById(R.id.appListView);
        Handler handler = new Handler();
        handler.postDelayed(new AddGameRefreshTask(AddGame.this), 50);
    }

    /**
     * Builds a fresh AppListAdapter from AppInfo.getInstalledApps and hides progressBar2. listView
     * must already be assigned, which onCreate does before posting the delayed task.
     */
    public final void refreshList() {
        ArrayList<AppInfo> installed = AppInfo.getInstalledApps(AddGame.this);
        BaseAdapter adapter = new AppListAdapter(AddGame.this, installed);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ((ProgressBar) findViewById(R.id.progressBar2)).setVisibility(View.GONE);
    }
}
