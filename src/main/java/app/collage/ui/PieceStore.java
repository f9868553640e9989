package app.collage.ui;

import java.util.ArrayList;

/**
 * Passes the image pieces from MainActivity to ResultActivity.
 */
public class PieceStore {

    /**
     * Static, so it outlives both activities that exchange pieces.
     */
    public static d.a.h.a_2<ArrayList<Piece>> pieceResults = new d.a.h.a_2<>();

    /**
     * Replaces the holder; code that kept the old instance still sees it.
     */
    public static void resetPieces() {
        pieceResults = new d.a.h.a_2<>();
    }

}
