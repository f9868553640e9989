/*
 * Observer of the shared piece list that builds the result grid: each Piece becomes an inflated
 * grid item placed in the result FrameLayout by margins, numbered and made clickable. After laying
 * out a non-empty list it empties it and pushes an empty list to the subject, so a later replay
 * adds no duplicate items. In every case it hides progress on the UI thread.
 */
package app.collage.ui;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.collage.databinding.GridItemBinding;

import com.valdetor.instagridphotomaker.ResultActivity;

import java.util.ArrayList;

public class ResultLoadListener implements io.reactivex.Observer {
    public final ResultActivity activity;

    public ResultLoadListener(ResultActivity ref) {
        activity = ref;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object obj) {
        ArrayList<Piece> piecesList = (ArrayList<Piece>) obj;

        if (piecesList.size() > 0) {

            // The tracked image view list is emptied before it is refilled from this list.
            ResultActivity.getImageViews(activity).clear();
            int x = piecesList.size();

            for (Piece piece : piecesList) {
                GridItemBinding item = GridItemBinding.inflate(LayoutInflater.from(activity));

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(piece.pieceSize, piece.pieceSize);
                params.leftMargin = piece.xCoord;
                params.topMargin = piece.yCoord;
                item.gridImage.setImageBitmap(piece.image);
                // Labels count down: with 9 pieces the first gets 9 and the last gets 1.
                item.gridText.setText(String.valueOf(x));
                x--;
                item.gridImage.setOnClickListener(ResultActivity.getItemClickListener(activity));
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) item.gridText.getLayoutParams();
                // The number label is sized to the piece side over 2.5, e.g. 353 becomes 141
                // pixels.
                layoutParams.height = (int) (piece.pieceSize / 2.5);
                layoutParams.width = (int) (piece.pieceSize / 2.5);
                ResultActivity.getImageViews(activity).add(item.gridImage);
                activity.binding.frmResult.addView(item.getRoot(), params);
            }
            piecesList.clear();
            activity.binding.saveContainer.setOnClickListener(activity);
            // The empty list fails the size check above if it is replayed, so only progress is
            // hidden then.
            PieceStore.pieceResults.onNext(new ArrayList<>());
        }

        /*Hide Progress Bar*/
        activity.runOnUiThread(new HideProgressRunnable(ResultLoadListener.this));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
