/*
 * Start-up screen that initializes the ad SDK, creates the two shared interstitials in
 * Interstitials once per process, and starts loading both. It then checks for a network. With one,
 * it requests write-storage permission if missing; once the answer arrives, or if the permission
 * was already granted, it queues a string GET for contentUrl answered to ConfigResponseListener.
 * Without one, it shows a dialog that cannot be cancelled, whose Retry button goes to
 * SplashRetryListener.
 */
package com.valdetor.instagridphotomaker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.collage.config.Interstitials;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.internal.ANRequestQueue;

import app.collage.config.InterstitialLoadListener;
import app.collage.config.InterstitialReloadListener;
import app.collage.ui.ConfigResponseListener;
import app.collage.ui.SplashRetryListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity  {
    public String contentUrl="http://apps.example/other_content/insta_grid_photo_maker.php";

    /**
     * Sets the builder and request fields directly: tag "test", HIGH priority and a STRING
     * response. It then adds the request to the shared ANRequestQueue, which runs it
     * asynchronously, so this method returns at once.
     */
    public final void fetchContent(){
        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(contentUrl);
        requestBuilder.mTag = "test";
        requestBuilder.mPriority = Priority.HIGH;
        ANRequest splashRequest = new ANRequest<>(requestBuilder);
        splashRequest.mResponseType = ResponseType.STRING;
        splashRequest.mStringRequestListener = new ConfigResponseListener(this);
        ANRequestQueue.getInstance().addRequest(splashRequest);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AudienceNetworkAds.initialize(this);

        // The interstitials are static, so they outlive this activity and are created only when
        // still null. loadAd runs on every start, and each start attaches a fresh listener,
        // replacing any earlier one.
        if (Interstitials.first == null) {
            Interstitials.first = new InterstitialAd(getApplicationContext(), "YOUR_INTERSTITIAL_PLACEMENT_ID");
        }
        Interstitials.first.loadAd();
        Interstitials.first.setAdListener(new InterstitialLoadListener());

        if (Interstitials.second == null) {
            Interstitials.second = new InterstitialAd(getApplicationContext(), "YOUR_SECOND_INTERSTITIAL_PLACEMENT_ID");
        }
        Interstitials.second.loadAd();
        Interstitials.second.setAdListener(new InterstitialReloadListener());

        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Any active network counts as connected, and its state is not inspected further.
        boolean isConnected = activeNetwork != null;
        if(isConnected) {
            // Request code 52 ties the answer back to onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_WRITE_EXTERNAL_PERMISSION);
            }else{
                fetchContent();
            }

        }else{
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setMessage("Internet Connection Required")
                    .setCancelable(false)
                    .setPositiveButton("Retry",new SplashRetryListener(this));

            android.app.AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private static final int REQUEST_WRITE_EXTERNAL_PERMISSION = 52;

    /**
     * Fetches content whatever the answer, and neither argument is used.
     */
    public void onPermissionResult(boolean permissionGranted, String permission) {
        fetchContent();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. Empty result arrays, which the platform can return when
        // a request is interrupted, count as not granted and pass a null permission.
        if (requestCode == REQUEST_WRITE_EXTERNAL_PERMISSION) {
            onPermissionResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED,
                    permissions.length > 0 ? permissions[0] : null);
        }
    }
}
