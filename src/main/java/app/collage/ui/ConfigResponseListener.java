/*
 * Handles the splash screen's config response: parses the JSON, copies chosen integers from the
 * "AllDetails1" object into ConfigFlags' static fields, then schedules the switch to the dashboard
 * four seconds later.
 */
package app.collage.ui;

import android.os.Handler;

import app.collage.config.ConfigFlags;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.valdetor.instagridphotomaker.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseListener implements StringRequestListener {
    public final SplashActivity activity;

    public ConfigResponseListener(SplashActivity ref) {
        activity = ref;
    }

    @Override
    public void onError(ANError anError) {

    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getJSONObject and the getters below throw JSONException for an absent or mistyped
            // key, skipping every later assignment while earlier flags keep their new values.
            JSONObject data = jsonObject.getJSONObject("AllDetails1");

            // Values are read but not used; a missing key still ends parsing here
            data.getString("keysPath");
            data.getString("key");

            ConfigFlags.adsPos = data.getInt("AdsPos");
            ConfigFlags.adsFacebook = data.getInt("adsfaceBook");
            data.getInt("adsStartApp");
            ConfigFlags.banner1 = data.getInt("BNR1");
            data.getInt("BNR2");
            data.getInt("BNR3");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Reached whether or not parsing succeeded; Handler() binds to the calling thread's
        // Looper, and DashboardLauncher runs there 4000 ms later.
        new Handler().postDelayed(new DashboardLauncher(this), 4000);
    }
}
