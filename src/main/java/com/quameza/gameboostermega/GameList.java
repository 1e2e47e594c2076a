/*
 * Activity that shows a grid of games, opens the add-game screen, and fills the grid through a
 * runnable posted to the main thread 50 ms after the layout is inflated.
 */
package com.quameza.gameboostermega;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import app.ui.BaseBoostActivity;

import common.base.app.LoadGamesRunnable;

public class GameList extends BaseBoostActivity {

    public GridView gridView;
    public GameList gameList;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp(){
        // Up navigation reuses the back handling, and returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    public void addGame(View v){
        Intent goadd = new Intent(getApplicationContext(), AddGame.class);
        startActivity(goadd
        );

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamelist);

        gameList = this;


        // This has to come after setContentView, because before that the view lookup finds
        // nothing.
        gridView = (GridView) findViewById(R.id.gridview);

        // Fill the grid shortly after the layout is set up
        Handler myHandler = new Handler();
        myHandler.postDelayed(new LoadGamesRunnable(this), 50);










    }


}
