/*
 * Result screen that shows the grid pieces and lets the user save them, open a piece through
 * ShareClickListener, show an ad or close. On creation it shows the second interstitial, adds a
 * progress dialog that is executed at once, and subscribes ResultLoadListener to
 * PieceStore.pieceResults, which Dashboard resets before each pick. Saving a piece builds a file
 * under a NineCutImage folder, turns it into a URI, and writes the image view's bitmap through
 * BitmapWriter on an IO thread. SaveResultListener gets the result on the main thread. Static
 * helpers expose members to the listener classes and send an image to one target app.
 */
package com.valdetor.instagridphotomaker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;
import app.collage.config.Interstitials;

import app.collage.ui.PieceStore;
import app.collage.databinding.ResultBindingBase;
import app.collage.ui.ProgressDialogFragment;
import app.collage.ui.ResultLoadListener;
import app.collage.ui.ShareClickListener;
import app.collage.ui.BitmapWriter;
import app.collage.ui.DismissListener;
import app.collage.ui.ConfirmSaveClickListener;
import app.collage.ui.FolderCancelClickListener;
import app.collage.ui.FolderOkClickListener;
import app.collage.ui.FolderDialogShowListener;
import app.collage.ui.SaveResultListener;

import com.crop.simplecropview.util.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class ResultActivity extends AppCompatActivity implements View.OnClickListener {

    public ResultBindingBase binding;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Indexed by piece position. saveGridImage calls get(position), which throws for a position
     * outside the list.
     */
    public ArrayList<ImageView> imageViews = new ArrayList<>();

    public View.OnClickListener itemClickListener = new ShareClickListener(this);


    public static Single encodeBitmapTo(final  ResultActivity activity, final Bitmap bitmap, final Uri uri) {
        return
                activity.saveBitmap(
                        bitmap,
                        uri
                );

    }

    public static Bitmap extractBitmapFrom(ResultActivity activity, ImageView imageView) {
        return activity.extractBitmapFrom(imageView);
    }

    public static ArrayList getImageViews(ResultActivity activity) {
        return activity.imageViews;
    }

    public static void saveGridImageFor(ResultActivity activity, String fileName, int position) {
        activity.saveGridImage(fileName, position);
    }

    public static View.OnClickListener getItemClickListener(ResultActivity activity) {
        return activity.itemClickListener;
    }

    /**
     * Picks external storage when it is mounted and the app's files directory otherwise, then
     * builds a folder named after fileName. For example, fileName "trip" and position 2 give
     * .../NineCutImage/trip/trip_grid_2.png. The folder is created when it is missing, and any
     * existing file at that path is written to again.
     */
    public final void saveGridImage(String fileName, int position) {
        String filePath = null;
        String rootPath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootPath = Environment.getExternalStorageDirectory() + "/NineCutImage/"+fileName;
            filePath = rootPath +"/"+fileName+"_grid_"+position+".png";
        } else {
            rootPath = getFilesDir().getAbsolutePath()+"/NineCutImage/"+fileName;
            filePath = rootPath +  "/"+fileName+"_grid_"+position+".png";
        }
        File folder = new File(rootPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(filePath);

        Uri uri = null;
        //create URI as provider to save bitmap on storage
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            uri = Uri.fromFile(file);
        } else {
            uri = androidx.core.content.FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        }
        // The write runs on the IO scheduler, and SaveResultListener gets the position and folder
        // name on the main thread. This subscription is not added to disposables.
        saveBitmap(extractBitmapFrom(imageViews.get(position)), uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveResultListener(this, position, fileName));

    }

    /**
     * BitmapWriter runs only on subscription, and the Single emits the target URI.
     */
    public final Single<Uri> saveBitmap(Bitmap bitmap, Uri uri) {
        return Single.fromCallable(new BitmapWriter(this,uri,bitmap));

    }

    /**
     * Returns null when the view's drawable is missing or is not a BitmapDrawable, and saveBitmap
     * then receives that null.
     */
    public final Bitmap extractBitmapFrom(ImageView imageView) {
        Bitmap extractBitmap = null;
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            extractBitmap = ((BitmapDrawable)drawable).getBitmap();
        }

        return extractBitmap;
    }
    /**
     * Pending transactions are executed right after commit, so the dialog fragment can be found by
     * tag before this method returns.
     */
    public void showProgressDialog() {
        Fragment newFragment = new ProgressDialogFragment();
        Bundle args = new Bundle();

        newFragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(newFragment, "ProgressDialog");
        transaction.commit();
        FragmentManagerImpl fragmentManager = (FragmentManagerImpl) getSupportFragmentManager();
        fragmentManager.executePendingTransactions();
        fragmentManager.execPendingActions();
    }

    /**
     * Removes the fragment found under the "ProgressDialog" tag if there is one. Both calls only
     * log.
     */
    public void dismissProgressDialog(){
        Logger.e("dismissProgress");
        //Issue dismiss
        ProgressDialogFragment newFragment =
                (ProgressDialogFragment)
                        getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        if (newFragment != null) {
            Logger.e("dismissProgress f not null");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(newFragment);
            transaction.commit();
        }
    }
    @Override
    public void onClick(View v) {
        if(v == binding.saveContainer){
            // Nothing is saved until the user confirms. ConfirmSaveClickListener handles YES and
            // DismissListener handles NO.
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            // The builder's fields are set directly on its P parameters rather than through
            // setters. The dialog can be cancelled with back or an outside tap.
            builder.P.mCancelable=true;
            builder.P.mMessage="Are you sure you want to save all the photos in gallery?";
            builder.P.mPositiveButtonText="YES";
            builder.P.mPositiveButtonListener=new ConfirmSaveClickListener(this);
            builder.P.mNegativeButtonText="NO";
            builder.P.mNegativeButtonListener=new DismissListener(this);
            builder.create().show();

        }else if (v == binding.buttonCropCancel) {
            finish();
        }else if (v == binding.btnAds) {
            Interstitials.showFirst();
        }
    }
    /**
     * Targets one package. If the package manager has no launch intent for it, a short toast is
     * shown instead. Otherwise an ACTION_SEND intent restricted to that package carries the URI as
     * EXTRA_STREAM with type image/jpeg.
     */
    public static void shareToInstagram(ResultActivity activity, Uri path) {

        PackageManager packageManager = activity.getPackageManager();
        Intent instagram = packageManager.getLaunchIntentForPackage("com.instagram.android");
        if (instagram != null) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setPackage("com.instagram.android");

            i.putExtra(Intent.EXTRA_STREAM, path);
            i.setType("image/jpeg");
            activity.startActivity(i);
        } else {

            Toast.makeText(activity,"Instagram not installed",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Holds the folder-name dialog, so a repeat call closes the previous one before creating a new
     * one.
     */
    public AlertDialog dialog;
    /**
     * The EditText is the dialog's custom view, and FolderDialogShowListener receives it once the
     * dialog is shown. OK goes to FolderOkClickListener and Cancel goes to
     * FolderCancelClickListener. setCancelable(false) stops back and outside taps, so one of the
     * two buttons must close it.
     */
    public static void showFolderNameDialog(ResultActivity activity){
        if(activity.dialog != null){
            activity.dialog.dismiss();
            activity.dialog =null;
        }
        final EditText edittext = new EditText(activity);
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        alert.P.mMessage = "Enter Folder Name";
        alert.P.mTitle = "Folder Name";
        alert.P.mView = edittext;
        alert.P.mViewLayoutResId = 0;
        alert.P.mViewSpacingSpecified = false;
        alert.P.mPositiveButtonText = "OK";
        alert.P.mPositiveButtonListener = new FolderOkClickListener(activity);
        alert.P.mNegativeButtonText = "Cancel";
        alert.P.mNegativeButtonListener = new FolderCancelClickListener(activity);

        activity.dialog = alert.create();
        activity.dialog.setCancelable(false);

        activity.dialog.setOnShowListener(new FolderDialogShowListener(activity,edittext));

        activity.dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ResultBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_result);

        binding.buttonCropCancel.setOnClickListener(this);
        binding.btnAds.setOnClickListener(this);
        Interstitials.showSecond();
        // The progress dialog is added before the subscription, so it already exists when
        // ResultLoadListener is attached.
        showProgressDialog();
        PieceStore.pieceResults.subscribe(new ResultLoadListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }
}
