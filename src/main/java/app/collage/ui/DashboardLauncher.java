/*
 * Delayed task posted by ConfigResponseListener: starts Dashboard from the splash activity, then
 * finishes the splash so Back does not return to it.
 */
package app.collage.ui;

import android.content.Intent;

import com.valdetor.instagridphotomaker.Dashboard;

public class DashboardLauncher implements Runnable {
    public final ConfigResponseListener owner;

    public DashboardLauncher(ConfigResponseListener ref) {
        owner = ref;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner.activity, Dashboard.class);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
