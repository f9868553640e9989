/*
 * Sends a view click to the activity's onBackPressed, so it behaves like the system back action.
 */
package app.photos.view;

import android.view.View;

import com.pelvenor.gallery.view.PickerActivity;

public final class BackClickListener implements View.OnClickListener {
    public final PickerActivity activity;

    public BackClickListener(PickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
