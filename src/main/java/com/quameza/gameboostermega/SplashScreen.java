/*
 * Runs the launch screen: a ripple animation, an image spinning twice over ten seconds, and
 * underlined links to the terms and privacy texts, with a SplashRouteTask posted after four
 * seconds. The stored "privacy" flag is read into privacyAccepted. showPrivacyPanel swaps the
 * spinner and bottom text for the consent panel. Start moves on to MainActivity only when the
 * checkbox is ticked, and it records acceptance under "privacy". openPolicyPage fills
 * PrivacyPolicy with a title and a body from string resources.
 */
package com.quameza.gameboostermega;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.skyfishjy.library.RippleBackground;

import app.ui.BaseBoostActivity;
import app.ui.NavClickListener;
import app.ui.SplashRouteTask;
import app.ui.TermsClickListener;

@SuppressLint("CustomSplashScreen")
public class SplashScreen extends BaseBoostActivity {
    public ImageView qrCodeView;
    public RotateAnimation rotateAnimation;
    public CheckBox agreeCheckBox;
    public TextView bottomText;
    public SplashScreen activity;
    public LinearLayout privacyLayout;
    public boolean privacyAccepted;
    public String buildType;

    /**
     * type is matched exactly against "terms" and "privacy"; any other value still opens
     * PrivacyPolicy, but with no extras, and a null type throws on equals.
     */
    public final void openPolicyPage(String type) {
        Intent intent = new Intent(this, PrivacyPolicy.class);
        if (type.equals("terms")) {
            intent.putExtra("title", "Terms & Conditions");
            intent.putExtra("body", this.getResources().getString(R.string.terms));
        }
        if (type.equals("privacy")) {
            intent.putExtra("title", "Privacy Policy");
            intent.putExtra("body", this.getResources().getString(R.string.privacy));
        }
        this.startActivity(intent);

    }

    public final void showPrivacyPanel() {
        // The rotation is stopped before the image is hidden, so it does not keep animating a view
        // that is gone.
        this.qrCodeView.clearAnimation();
        this.rotateAnimation.cancel();
        this.bottomText.setVisibility(View.GONE);
        this.qrCodeView.setVisibility(View.GONE);
        this.privacyLayout.setVisibility(View.VISIBLE);
    }

    public final void runAfterDelay(int time) {
        // new Handler() binds to the calling thread's Looper, which is the main thread when called
        // from onCreate. SplashRouteTask gets this activity and 1, and it runs after time
        // milliseconds, e.g. 4000.
        new Handler().postDelayed(new SplashRouteTask(this, 1), (long) time);
    }

    /**
     * An unticked box only shows a toast and stays on this screen. A ticked box opens
     * MainActivity, finishes this screen and stores privacy=true, so the next onCreate reads
     * privacyAccepted as true.
     */
    public void Start(View view){
        if (agreeCheckBox.isChecked()) {
            startActivity(new Intent(activity, MainActivity.class));
            finish();
            savePrefBoolean("privacy",true);
        } else {
            Toast.makeText(this, "Please agree to the Privacy Policy", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        RippleBackground rippleBackground = (RippleBackground) this.findViewById(R.id.ripple);
        // start the ripple animation unless it is already running
        rippleBackground.startRippleAnimation();
        // Kept as the Context for the Intent built in Start.
        activity = this;
        agreeCheckBox = findViewById(R.id.checkBox);
        qrCodeView = findViewById(R.id.qrCode);
        bottomText = findViewById(R.id.tv_bottom);
        TextView termOfUseText = this.findViewById(R.id.tv_termofuse);
        TextView privacyText = this.findViewById(R.id.tv_privacy);
        termOfUseText.setPaintFlags(termOfUseText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyText.setPaintFlags(privacyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        termOfUseText.setOnClickListener(new TermsClickListener(this));

        privacyText.setOnClickListener(new NavClickListener(this,1));

        privacyAccepted = isPrefEnabled(this, "privacy");

        isPrefEnabled(this, "verified");

        privacyLayout = (LinearLayout) this.findViewById(R.id.privacy_ll);
        // The consent panel stays hidden until showPrivacyPanel makes it visible.
        privacyLayout.setVisibility(View.GONE);
        buildType = "release";

        // The pivot is the view's centre, 0.5 of its width and height. At 720 degrees over 10000
        // ms with a linear interpolator, the image turns at a steady 72 degrees per second.
        rotateAnimation = new RotateAnimation(0.0F, 720.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(10000L);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        qrCodeView.startAnimation(rotateAnimation);

        runAfterDelay(4000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
