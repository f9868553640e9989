/*
 * Crop screen that takes an image URI from the "path" extra and shows it in a CropImageView. The
 * user can rotate the image and pick one of thirteen grid shapes, from 2x1 to 3x10, each of which
 * sets the crop frame's aspect ratio. Loading goes through a permission request and UriLoader on
 * an IO thread, behind a progress dialog that is added and removed by the same tag.
 * runCropPipeline crops, passes the bitmap to BitmapProcessor and delivers the result to
 * ResultConsumer on the main thread, while splitBitmap wraps ImageChunker to produce a Piece list.
 * Subscriptions kept in disposables are released in onDestroy.
 */
package com.valdetor.instagridphotomaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.collage.config.Interstitials;

import app.permission.PermissionRequestSource;
import app.permission.RxPermissions;
import app.collage.databinding.CropBindingBase;
import app.collage.ui.ImageChunker;
import app.collage.ui.BooleanFilter;
import app.collage.ui.BitmapProcessor;
import app.collage.ui.ConfirmRunnable;
import app.collage.ui.DoneClickListener;
import app.collage.ui.ErrorConsumer;
import app.collage.ui.ShowProgressConsumer;
import app.collage.ui.NoOpRunnable;
import app.collage.ui.Piece;
import app.collage.ui.ProgressDialogFragment;
import app.collage.ui.ResultConsumer;
import app.collage.ui.UriLoader;

import com.crop.simplecropview.CropImageView;
import com.crop.simplecropview.CropRequest;
import com.crop.simplecropview.util.Utils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Holds the load subscriptions started in onCreate and onActivityResult, so onDestroy can
     * cancel them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Reads output size limits from the CropRequest that crop(sourceUri) returns and copies them
     * onto the crop view. Width and height are applied only when positive, so 1080 by 0 sets just
     * the width, while the max size is always applied. The Single crops, flatMaps through
     * BitmapProcessor, shows progress on subscribe, runs NoOpRunnable on success or error, works
     * on the IO scheduler and hands the result to ResultConsumer on the main thread. The returned
     * Disposable is not added to disposables here.
     */
    public static Disposable runCropPipeline(final MainActivity activity) {
        CropRequest cropRequest = activity.binding.cropImageView.crop(activity.sourceUri);
        int outputWidth = cropRequest.outputWidth;
        if (outputWidth > 0) {
            cropRequest.cropImageView.setOutputWidth(outputWidth);
        }
        int outputHeight = cropRequest.outputHeight;
        if (outputHeight > 0) {
            cropRequest.cropImageView.setOutputHeight(outputHeight);
        }
        cropRequest.cropImageView.setOutputMaxSize(cropRequest.outputMaxWidth, cropRequest.outputMaxHeight);
        return cropRequest.cropImageView.cropAsSingle(cropRequest.sourceUri)
                .flatMap(new BitmapProcessor(activity))
                .doOnSubscribe(new ShowProgressConsumer(activity))
                .doFinally(new NoOpRunnable(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(activity));
    }

    /**
     * These static accessors expose the split step, the disposables and the crop rectangle to
     * classes that hold only a MainActivity reference.
     */
    public static Single splitBitmapFor(MainActivity activity, Bitmap bitmap) {
        return activity.splitBitmap(bitmap);
    }

    public static CompositeDisposable getDisposables(MainActivity activity) {
        return activity.disposables;
    }

    public static RectF getCropRect(MainActivity activity) {
        return activity.cropRect;
    }

    /**
     * Adds a ProgressDialogFragment under the "ProgressDialog" tag with an empty arguments bundle.
     * dismissProgressDialog looks it up by that same tag, so the two strings must stay equal. The
     * commit is asynchronous, unlike ResultActivity's version, which executes pending transactions
     * at once.
     */
    public void showProgressDialog() {
        Fragment newFragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        newFragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(newFragment, "ProgressDialog");
        transaction.commit();
    }
    /**
     * Shows progress, records the URI as sourceUri for runCropPipeline, and marks the 2x1 button
     * as selected. The chain emits one trigger, requests write-storage permission and lets only
     * values that pass BooleanFilter reach UriLoader, which runs as a Completable on the IO
     * thread. Completion goes to ConfirmRunnable and errors go to ErrorConsumer, both on the main
     * thread. If the filter drops the value, flatMapCompletable still completes, so
     * ConfirmRunnable runs without a load.
     */
    public final Disposable loadSourceImage(final Uri uri) {

        showProgressDialog();
        sourceUri = uri;

        binding.grid2x1Button.setSelected(true);
        RxPermissions rxPermissions = new RxPermissions(this);
        return
                io.reactivex.Observable.just(RxPermissions.TRIGGER)
                .compose(new PermissionRequestSource(rxPermissions, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))
                .filter(new BooleanFilter(this))
                .flatMapCompletable(new UriLoader(this, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ConfirmRunnable(this), new ErrorConsumer(this));

    }

    /**
     * Created while the field is initialized, before binding is assigned, and attached to the done
     * button in onCreate.
     */
    public final View.OnClickListener extraClickListener = new DoneClickListener(this);

    public CropBindingBase binding;
    /**
     * Cleared to null whenever a new image arrives through onActivityResult. Other classes read it
     * through getCropRect.
     */
    public RectF cropRect = null;

    /**
     * Removes the fragment found under the "ProgressDialog" tag. If none is found, nothing
     * happens.
     */
    public void dismissProgressDialog(){
        //Issue dismiss
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        ProgressDialogFragment newFragment =
                (ProgressDialogFragment)
                        fm.findFragmentByTag("ProgressDialog");
        if (newFragment != null) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(newFragment);
            transaction.commit();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request 10011 loads the URI straight from the
        // intent, while 10012 first passes the intent through Utils.ensureUriPermission. In both
        // cases the crop rectangle is cleared and the new load is tracked in disposables.
        if (resultCode == RESULT_OK) {
            cropRect = null;

            switch (requestCode) {
                case 10011:
                    disposables.add(
                            loadSourceImage(data.getData())

                    );
                    break;
                case 10012:
                    disposables.add(
                            loadSourceImage(Utils.ensureUriPermission(this, data))
                    );
                    break;
            }
        }
    }
    public Uri sourceUri = null;

    /**
     * Rotate and close are checked first, and every other view falls into the grid branch. There
     * each button highlights itself through selectTab and sets the crop ratio as width to height;
     * for example, grid3x4 calls setCustomRatio(3, 4). A view that matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.rotateLeftButton) {
            binding.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
        }else if (v == binding.rotateRightButton) {
            binding.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        }else if (v == binding.closeButton){
            finish();
        }else{
            if (v == binding.grid2x1Button) {
                selectTab(1);
                binding.cropImageView.setCustomRatio(2, 1);
            }else if (v == binding.grid2x2Button) {
                selectTab(2);
                binding.cropImageView.setCustomRatio(2, 2);
            }else if (v == binding.grid2x3Button) {
                selectTab(3);
                binding.cropImageView.setCustomRatio(2, 3);
            }else if (v == binding.grid3x1Button) {
                selectTab(4);
                binding.cropImageView.setCustomRatio(3, 1);
            }else if (v == binding.grid3x2Button) {
                selectTab(5);
                binding.cropImageView.setCustomRatio(3, 2);
            }else if (v == binding.grid3x3Button) {
                selectTab(6);
                binding.cropImageView.setCustomRatio(3, 3);
            }else if (v == binding.grid3x4Button) {
                selectTab(7);
                binding.cropImageView.setCustomRatio(3, 4);
            }else if (v == binding.grid3x5Button) {
                selectTab(8);
                binding.cropImageView.setCustomRatio(3, 5);
            }else if (v == binding.grid3x6Button) {
                selectTab(9);
                binding.cropImageView.setCustomRatio(3, 6);
            }else if (v == binding.grid3x7Button) {
                selectTab(10);
                binding.cropImageView.setCustomRatio(3, 7);
            }else if (v == binding.grid3x8Button) {
                selectTab(11);
                binding.cropImageView.setCustomRatio(3, 8);
            }else if (v == binding.grid3x9Button) {
                selectTab(12);
                binding.cropImageView.setCustomRatio(3, 9);
            }else if (v == binding.grid3x10Button) {
                selectTab(13);
                binding.cropImageView.setCustomRatio(3, 10);
            }
        }
    }

    /**
     * Clears the selected state of all thirteen grid buttons, then sets it on the one matching
     * select, counting from 1 for 2x1 up to 13 for 3x10. One button stays highlighted, or none if
     * the value is outside 1 to 13.
     */
    public final void selectTab(int select) {
        binding.grid2x1Button.setSelected(false);
        binding.grid2x2Button.setSelected(false);
        binding.grid2x3Button.setSelected(false);
        binding.grid3x1Button.setSelected(false);
        binding.grid3x2Button.setSelected(false);
        binding.grid3x3Button.setSelected(false);
        binding.grid3x4Button.setSelected(false);
        binding.grid3x5Button.setSelected(false);
        binding.grid3x6Button.setSelected(false);
        binding.grid3x7Button.setSelected(false);
        binding.grid3x8Button.setSelected(false);
        binding.grid3x9Button.setSelected(false);
        binding.grid3x10Button.setSelected(false);
        switch (select) {
            case 1:
                binding.grid2x1Button.setSelected(true);
                break;
            case 2:
                binding.grid2x2Button.setSelected(true);
                break;
            case 3:
                binding.grid2x3Button.setSelected(true);
                break;
            case 4:
                binding.grid3x1Button.setSelected(true);
                break;
            case 5:
                binding.grid3x2Button.setSelected(true);
                break;
            case 6:
                binding.grid3x3Button.setSelected(true);
                break;
            case 7:
                binding.grid3x4Button.setSelected(true);
                break;
            case 8:
                binding.grid3x5Button.setSelected(true);
                break;
            case 9:
                binding.grid3x6Button.setSelected(true);
                break;
            case 10:
                binding.grid3x7Button.setSelected(true);
                break;
            case 11:
                binding.grid3x8Button.setSelected(true);
                break;
            case 12:
                binding.grid3x9Button.setSelected(true);
                break;
            case 13:
                binding.grid3x10Button.setSelected(true);
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before any listener is attached, because every line below
        // reads its views.
        binding = (CropBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_main);

        String path = getIntent().getStringExtra("path");
        Interstitials.showSecond();

        binding.grid2x1Button.setOnClickListener(this);
        binding.grid2x2Button.setOnClickListener(this);
        binding.grid2x3Button.setOnClickListener(this);
        binding.grid3x1Button.setOnClickListener(this);
        binding.grid3x2Button.setOnClickListener(this);
        binding.grid3x3Button.setOnClickListener(this);
        binding.grid3x4Button.setOnClickListener(this);
        binding.grid3x5Button.setOnClickListener(this);
        binding.grid3x6Button.setOnClickListener(this);
        binding.grid3x7Button.setOnClickListener(this);
        binding.grid3x8Button.setOnClickListener(this);
        binding.grid3x9Button.setOnClickListener(this);
        binding.grid3x10Button.setOnClickListener(this);

        binding.rotateRightButton.setOnClickListener(this);
        binding.rotateLeftButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        // Grid, rotate and close buttons share this activity's onClick, but done goes to
        // extraClickListener.
        binding.doneButton.setOnClickListener(extraClickListener);

        // The "path" extra set by Dashboard is parsed and loaded at once. Uri.parse throws on a
        // null string, so this screen needs that extra to be present.
        Uri uri = Uri.parse(path);
        disposables.add(loadSourceImage(uri));

        AdView adView = new AdView(this, "YOUR_MAIN_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        binding.adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * ImageChunker runs only when the Single is subscribed, on whatever scheduler the caller
     * picks, and its result is the Piece list.
     */
    public final Single<ArrayList<Piece>> splitBitmap(Bitmap bitmap) {
        return Single.fromCallable(new ImageChunker(this,bitmap));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any tracked load still running, so no callback reaches a destroyed
        // activity. The composite rejects later additions after this.
        disposables.dispose();
    }

}
