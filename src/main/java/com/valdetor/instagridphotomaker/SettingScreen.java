package com.valdetor.instagridphotomaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import app.collage.config.Interstitials;

import app.collage.config.ConfigFlags;
import app.collage.config.ShareImageTask;
import app.collage.ui.SettingNativeAdListener;

import com.facebook.ads.NativeAd;

public class SettingScreen extends AppCompatActivity implements View.OnClickListener {
    public Button backButton;
    public Button rateButton;
    public Button shareButton;
    public Button moreButton;
    public Button privacyButton;

    @Override
    public void onBackPressed() {
        // Goes through the back dispatcher, so registered OnBackPressedCallbacks run before the
        // default back behaviour. The on-screen back button reuses this path.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if(v==backButton){
            onBackPressed();
        }else if(v == rateButton) {
            // The package name is read at runtime, so the store link follows whatever application
            // id the build has.
            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                startActivity(intent);
            }
        }else if(v==shareButton){
            try {
                // Starts the same share task as the dashboard. Any exception from creating or
                // starting it is printed, and the screen stays open.
                new ShareImageTask(this).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(v == moreButton){
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(intent);
            }
        }else if(v==privacyButton){
            // If no activity can open the link, the exception is swallowed and nothing happens.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/p/privacy-policy.html"));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_screen);
        backButton= findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        rateButton= findViewById(R.id.btnRate);
        rateButton.setOnClickListener(this);
        shareButton= findViewById(R.id.btnShare);
        shareButton.setOnClickListener(this);
        moreButton= findViewById(R.id.btnMore);
        moreButton.setOnClickListener(this);
        privacyButton= findViewById(R.id.btnPrivce);
        privacyButton.setOnClickListener(this);
        Interstitials.showSecond();
        // The native ad is created only when ConfigFlags.banner1 is 1.
        if(ConfigFlags.banner1==1) {
            final NativeAd nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
            // The listener gets the same ad instance, and loading starts only after the listener
            // is attached.
            nativeAd.setAdListener(new SettingNativeAdListener(this,nativeAd));

            nativeAd.loadAd();
        }
    }
}
