/*
 * Lets the user set three float values with sliders: resolution, FPS and graphics. Each starts
 * from the default shared preferences (50 when never saved) and is tracked live while the slider
 * moves. Apply sends the three current values as extras to GfxResult. Touching any slider marks
 * the changes as unapplied, which makes the first back press show a warning instead of leaving.
 */
package com.quameza.gameboostermega;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import app.ui.BaseBoostActivity;

public class GFXTool extends BaseBoostActivity {

    /**
     * Updated continuously by the slider listeners and read by Apply.
     */
    public float resProgress, fpsProgress, grpProgress;
    /**
     * Set when a slider drag starts; cleared by Apply or by a back press.
     */
    public boolean unappliedChanges;

    //Apply butonu
    public void Apply(View view) {
        // Cleared first, so a back press after returning from GfxResult leaves at once.
        unappliedChanges = false;

        Intent intent = new Intent(GFXTool.this, GfxResult.class);
        intent.putExtra("resValue", resProgress);
        intent.putExtra("fpsValue", fpsProgress);
        intent.putExtra("grpValue", grpProgress);
        startActivity(intent);
    }


    /**
     * With unapplied changes, the first press only warns and clears the flag, so a second press
     * leaves.
     */
    @Override
    public void onBackPressed() {
        if (!unappliedChanges)
            super.onBackPressed();

        if (unappliedChanges) {
            showToast(getResources().getString(R.string.not_applied));
            unappliedChanges = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g_f_x_tool);

        // Preference keys match the extra names used in Apply.
        resProgress = PreferenceManager.getDefaultSharedPreferences(this)
                .getFloat("resValue", 50f);
        fpsProgress = PreferenceManager.getDefaultSharedPreferences(this)
                .getFloat("fpsValue", 50f);
        grpProgress = PreferenceManager.getDefaultSharedPreferences(this)
                .getFloat("grpValue", 50f);

        // Bar Progress indicators
        IndicatorSeekBar seekbar_res = findViewById(R.id.res_SeekBar);
        IndicatorSeekBar seekbar_fps = findViewById(R.id.fps_SeekBar);
        IndicatorSeekBar seekbar_grp = findViewById(R.id.grp_SeekBar);

        //  Seekbar yuzdelik goruntuleyici
        seekbar_res.setIndicatorTextFormat("${TICK_TEXT}");
        seekbar_fps.setIndicatorTextFormat("${TICK_TEXT}");
        seekbar_grp.setIndicatorTextFormat("${TICK_TEXT}");

        // Set before any listener is attached, so restoring saved positions does not mark changes.
        seekbar_res.setProgress(resProgress);
        seekbar_fps.setProgress(fpsProgress);
        seekbar_grp.setProgress(grpProgress);

        seekbar_res.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                // Only a real touch marks changes as unapplied.
                unappliedChanges = true;
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                resProgress = seekParams.progressFloat;

            }
        });
        seekbar_fps.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                unappliedChanges = true;
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                fpsProgress = seekParams.progressFloat;

            }
        });
        seekbar_grp.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                unappliedChanges = true;
            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                grpProgress = seekParams.progressFloat;

            }
        });

    }
}
