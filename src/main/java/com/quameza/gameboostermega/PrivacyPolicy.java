package com.quameza.gameboostermega;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.PrivacyCloseClickListener;

/**
 * Shows the policy page that SplashScreen.openPolicyPage opens: the "title" and "body" extras, and
 * a close control that returns to the splash screen.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Without extras, as for an unknown page type, both texts stay empty.
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_body)).setText(getIntent().getStringExtra("body"));
        findViewById(R.id.btn_close).setOnClickListener(new PrivacyCloseClickListener(this));
    }
}
