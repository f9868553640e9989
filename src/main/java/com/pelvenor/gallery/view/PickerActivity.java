package com.pelvenor.gallery.view;

import android.os.Bundle;

import app.photos.view.BackClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvenor.gallery.R;

/**
 * Hosts the photo picker: a back control above a container holding a PhotosFragment. The
 * fragment answers with setResult(resultCode, intent carrying "MEDIA") and closes this activity.
 */
public class PickerActivity extends AppCompatActivity {
    /** The result code the fragment reports with a picked photo. */
    public int resultCode = RESULT_OK;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);

        findViewById(R.id.pickerBack).setOnClickListener(new BackClickListener(this));

        // The transaction is committed to the main thread; the fragment's view goes into the
        // container when it runs.
        getSupportFragmentManager().beginTransaction().add(R.id.pickerContainer, new PhotosFragment()).commit();
    }
}
