package app.collage.ui;

import java.util.ArrayList;

/**
 * Passes the image pieces from MainActivity to ResultActivity.
 */
public class PieceStore {

    /**
     * Static, so it outlives both activities that exchange pieces.
     */
    public static io.reactivex.subjects.BehaviorSubject<ArrayList<Piece>> pieceResults = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Replaces the holder; code that kept the old instance still sees it.
     */
    public static void resetPieces() {
        pieceResults = io.reactivex.subjects.BehaviorSubject.create();
    }

}
