/*
 * Home screen whose buttons start the app's main paths: picking an image, opening the settings
 * screen, sharing, showing an interstitial ad, or opening the app's store listing. Picking starts
 * PickerActivity with request code 101. onActivityResult unpacks the chosen media item and passes
 * its content URI string as the "path" extra to MainActivity for cropping. Creating the screen
 * shows the second shared interstitial and loads a 50-dp banner into the layout's banner
 * container.
 */
package com.valdetor.instagridphotomaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import app.collage.config.Interstitials;

import app.gallery.GalleryData;
import app.collage.config.ShareImageTask;
import app.collage.ui.PieceStore;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.pelvenor.gallery.view.PickerActivity;

public class Dashboard extends AppCompatActivity implements View.OnClickListener {

    public Button  chooseImageButton,followUsButton,shareButton,menuButton,adsButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pick request started in onClick is handled. resultCode is not checked, so any
        // result that carries a data intent is forwarded, while a null data intent starts nothing.
        if(requestCode==101){
            if(data!=null) {
                // The picker returns its selection as a GalleryData parcelable under the "MEDIA"
                // key. Its contenturi string becomes the "path" extra that MainActivity.onCreate
                // parses back into a Uri.
                GalleryData galleryModel = (GalleryData) data.getExtras().getParcelable("MEDIA");
                String path = galleryModel.contenturi;
                Intent intent = new Intent(Dashboard.this, MainActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v==chooseImageButton){
            // PieceStore is reset before each new pick; ResultActivity later reads
            // PieceStore.pieceResults.
            PieceStore.resetPieces();
            Intent intent2 = new Intent(Dashboard.this, PickerActivity.class);
            startActivityForResult(intent2, 101);
        }else if(v==followUsButton){
            startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.valdetor.instagridphotomaker")));
        }
        // This starts a separate if chain rather than an else of the one above. Each button still
        // matches only one branch, so a click runs one action.
        if(v==shareButton){
            try {
                new ShareImageTask(this).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(v == adsButton) {
            Interstitials.showFirst();
        }else if(v==menuButton){

            Intent intent2 = new Intent(Dashboard.this, SettingScreen.class);
            startActivity(intent2);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        chooseImageButton = findViewById(R.id.btnChooseImage);
        chooseImageButton.setOnClickListener(this);
        followUsButton = findViewById(R.id.btnFollowUs);
        followUsButton.setOnClickListener(this);
        shareButton = findViewById(R.id.btnShare);
        shareButton.setOnClickListener(this);
        menuButton = findViewById(R.id.btnMenu);
        menuButton.setOnClickListener(this);
        adsButton = findViewById(R.id.btnAds);
        adsButton.setOnClickListener(this);

        Interstitials.showSecond();

        // The banner view is built in code and appended to the layout's banner_container before it
        // is loaded, so the container must exist in activity_dashboard.
        AdView adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
