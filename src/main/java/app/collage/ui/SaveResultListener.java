package app.collage.ui;

import com.valdetor.instagridphotomaker.ResultActivity;

public class SaveResultListener implements io.reactivex.SingleObserver {
    public final int index;
    public final ResultActivity activity;
    public final String folderName;

    public SaveResultListener(ResultActivity ref, int idx, String foldername) {
        activity = ref;
        index = idx;
        folderName = foldername;
    }

    @Override
    public void onSuccess(Object obj) {
        // Saves run one at a time: each success starts index + 1, and after the last index
        // progress hides.
        if (index < ResultActivity.getImageViews(activity).size() - 1) {
            ResultActivity.saveGridImageFor(activity, folderName, index + 1);
        } else {
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d2) {

    }

    /**
     * On error the chain stops and progress stays shown.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
