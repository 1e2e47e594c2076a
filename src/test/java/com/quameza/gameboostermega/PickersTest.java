/*
 * Robolectric tests for the app pickers and the game list. Each test installs the same four
 * packages, opens a screen through the shared Host, and drives it as a user would: it toggles a
 * row's switch, types into the search box or clicks buttons. The helpers read the visible rows
 * back as labels from the list's current adapter, so every assertion sees the list after
 * filtering. Choices pass between screens only through the default shared preferences of host.app.
 * Those preferences are keyed by bare package name for games, by package name with an "onWhite_"
 * prefix for whitelist entries, and by "onlyGames" for the filter radio button.
 */
package com.quameza.gameboostermega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.AppInfo;
import app.ui.BaseBoostActivity;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    /**
     * A new Host for each test, since JUnit makes a fresh instance for each test method; tearDown
     * closes it.
     */
    private final Host host = new Host();

    @Before
    public void installApps() {
        host.install("com.example.zeta", "Zeta Racer", 0, ApplicationInfo.CATEGORY_GAME);
        host.install("com.example.alpha", "alpha chess", 0, ApplicationInfo.CATEGORY_GAME);
        // The one non-game user app, so it drops out when the picker shows games only.
        host.install("com.example.notes", "Notes", 0, ApplicationInfo.CATEGORY_PRODUCTIVITY);
        // Flagged as a system app, so it never appears in ALL even though it is a game.
        host.install("com.example.system", "System Game", ApplicationInfo.FLAG_SYSTEM, ApplicationInfo.CATEGORY_GAME);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Opens the screen with an empty Intent, then gives it 100 ms of idle time before the test
     * reads its views.
     */
    private <T extends BaseBoostActivity> T open(Class<T> screen) {
        T screenShown = host.open(screen, new Intent());
        Host.idle(Duration.ofMillis(100));
        return screenShown;
    }

    /**
     * Reads positions 0 to getCount() - 1 in order. Each item must be an AppInfo or the cast
     * throws, and an empty adapter gives an empty list.
     */
    private static List<String> labels(Adapter adapter) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(((AppInfo) adapter.getItem(i)).label);
        }
        return labels;
    }

    private static List<String> listed(BaseBoostActivity picker) {
        // Takes the adapter afresh on each call, so after a search it returns the filtered rows.
        return labels(((ListView) picker.findViewById(R.id.appListView)).getAdapter());
    }

    /** Flips the row's switch as a tap does. */
    private static void tapSwitch(BaseBoostActivity picker, String label) {
        ListView list = picker.findViewById(R.id.appListView);
        // The label must be listed: indexOf returns -1 otherwise, and getView is then asked for
        // row -1.
        int row = listed(picker).indexOf(label);
        ((SwitchButton) list.getAdapter().getView(row, null, list).findViewById(R.id.switch2)).toggle();
    }

    /**
     * No idle follows setText, so the checks after a search rely on the list filtering inside the
     * text-change callbacks.
     */
    private static void search(BaseBoostActivity picker, String query) {
        ((EditText) picker.findViewById(R.id.editTextBox)).setText(query);
    }

    /**
     * Expected order of the full list: labels with a capital first letter come before "alpha
     * chess", as in a case-sensitive sort. "Game Booster" is listed even though installApps adds
     * no such label.
     */
    private static final List<String> ALL = Arrays.asList("Game Booster", "Notes", "Zeta Racer", "alpha chess");

    /** Real text measuring, so that the grid's names are laid out as on a device. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void addGameListsUserAppsAndASwitchPutsTheGameOnTheHomeGrid() {
        AddGame picker = open(AddGame.class);
        assertEquals(ALL, listed(picker));
        tapSwitch(picker, "Zeta Racer");
        // The switch saves true under the bare package name, and that key is enough for the home
        // grid below to show the game.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(host.app).getBoolean("com.example.zeta", false));
        // The home screen is opened fresh after the switch, so its grid must pick the game up from
        // preferences alone.
        GridView grid = host.open(MainActivity.class, new Intent()).findViewById(R.id.gridview);
        Host.idle(Duration.ofMillis(100));
        assertEquals(1, grid.getAdapter().getCount());
        TextView name = grid.getChildAt(0).findViewById(R.id.appName);
        assertEquals("Zeta Racer", name.getText().toString());
        // With native graphics the label is measured for real, so a wrapped name would give a line
        // count above 1.
        assertEquals("one line, not wrapped after the first word", 1, name.getLayout().getLineCount());
        // The laid-out text may be cut short, so only its start is checked.
        assertTrue(name.getLayout().getText().toString().startsWith("Zeta R"));
    }

    @Test
    public void searchFiltersByLabelIgnoringCaseAndAnEmptyBoxListsAllAgain() {
        AddGame picker = open(AddGame.class);
        // An upper-case query against a lower-case label: only "alpha chess" contains "alpha" once
        // case is ignored.
        search(picker, "ALPHA");
        assertEquals(Arrays.asList("alpha chess"), listed(picker));
        // An empty query restores all four rows.
        search(picker, "");
        assertEquals(ALL, listed(picker));
    }

    @Test
    public void aSearchWithNoMatchListsNothingAndClearListsAllAgain() {
        AddGame picker = open(AddGame.class);
        search(picker, "no such app");
        assertEquals(0, listed(picker).size());
        // Clearing through the delete button must both empty the text and undo the filter.
        picker.findViewById(R.id.delete).performClick();
        assertEquals("", picker.searchBox.getText().toString());
        assertEquals(ALL, listed(picker));
    }

    @Test
    public void gamesOnlyIsSavedChangesTheHintAndListsOnlyGames() {
        AddGame picker = open(AddGame.class);
        ((RadioButton) picker.findViewById(R.id.rb_game)).setChecked(true);
        // Only game-category user apps remain. "Notes" and "Game Booster" go, and the system game
        // stays hidden.
        assertEquals(Arrays.asList("Zeta Racer", "alpha chess"), listed(picker));
        assertEquals(picker.getString(R.string.search_game), picker.searchBox.getHint().toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(host.app).getBoolean("onlyGames", false));
        // "Game Booster" also contains "a" yet stays out, so the query narrows the games-only list
        // rather than replacing it.
        search(picker, "a");
        assertEquals(Arrays.asList("Zeta Racer", "alpha chess"), listed(picker));
        // A second picker reads "onlyGames" back from preferences, so both its list and its radio
        // button come up in games-only mode.
        AddGame reopened = open(AddGame.class);
        assertEquals(Arrays.asList("Zeta Racer", "alpha chess"), listed(reopened));
        assertTrue(((RadioButton) reopened.findViewById(R.id.rb_game)).isChecked());
    }

    @Test
    public void whitelistSwitchesRefreshTheSettingsGridAndSearchWorks() {
        // Settings stays open under the picker, so the grid check below shows that it refreshes
        // while another screen is in front.
        BoostSettings settings = open(BoostSettings.class);
        AddWhiteList picker = open(AddWhiteList.class);
        assertEquals(ALL, listed(picker));
        tapSwitch(picker, "Notes");
        // Whitelist choices use the package name with an "onWhite_" prefix, kept apart from the
        // game keys.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(host.app).getBoolean("onWhite_com.example.notes", false));
        assertEquals(1, ((GridView) settings.findViewById(R.id.gridview)).getAdapter().getCount());
        search(picker, "zeta");
        assertEquals(Arrays.asList("Zeta Racer"), listed(picker));
        picker.findViewById(R.id.delete).performClick();
        assertEquals(ALL, listed(picker));
    }

    @Test
    public void gameListShowsTheChosenGamesAddsAndLeaves() {
        // Two games are chosen before the screen opens. apply() is enough because
        // SharedPreferences updates its in-memory values at once.
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().putBoolean("com.example.alpha", true)
                .putBoolean("com.example.zeta", true).apply();
        GameList games = open(GameList.class);
        GridView grid = games.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // Called as the button's click handler, with a null View.
        games.addGame(null);
        assertEquals(AddGame.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
        // Back finishes the list screen.
        games.onBackPressed();
        assertTrue(games.isFinishing());
    }
}
