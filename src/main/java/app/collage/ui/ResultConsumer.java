/*
 * Rx success callback that receives the piece list, hides progress, publishes the list through a
 * new PieceStore subject and opens ResultActivity.
 */
package app.collage.ui;

import android.content.Intent;

import com.valdetor.instagridphotomaker.MainActivity;
import com.valdetor.instagridphotomaker.ResultActivity;

import java.util.ArrayList;

public class ResultConsumer implements io.reactivex.functions.Consumer {
    public final MainActivity activity;

    public ResultConsumer(MainActivity reference) {
        activity = reference;
    }

    @Override
    public void accept(Object obj) {
        ArrayList<Piece> results = (ArrayList<Piece>) obj;
        activity.dismissProgressDialog();
        // Replacing the BehaviorSubject before onNext means a later subscriber gets this list as
        // the latest value, not one from an earlier run.
        PieceStore.resetPieces();
        PieceStore.pieceResults.onNext(results);
        Intent intent = new Intent(activity, ResultActivity.class);
        activity.startActivity(intent);
    }
}
