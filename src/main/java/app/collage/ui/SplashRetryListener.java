/*
 * Retry handler for the splash screen: restarts the splash activity by finishing it and starting
 * it again with the same Intent.
 */
package app.collage.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.valdetor.instagridphotomaker.SplashActivity;

public class SplashRetryListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public SplashRetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The Intent is read first, so the relaunch carries the original action and extras.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}
