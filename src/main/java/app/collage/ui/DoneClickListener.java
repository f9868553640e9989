/*
 * Click handler for MainActivity that starts the crop pipeline and adds the returned subscription
 * to the activity's disposables container.
 */
package app.collage.ui;

import android.view.View;

import com.valdetor.instagridphotomaker.MainActivity;
import com.valdetor.instagridphotomaker.R;

public class DoneClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DoneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id do nothing.
        if (v.getId() == R.id.buttonDone) {
           MainActivity.getDisposables(activity).add(MainActivity.runCropPipeline(activity));
        }
    }
}
