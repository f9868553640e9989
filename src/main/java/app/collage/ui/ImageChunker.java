/*
 * Cuts the bitmap into a grid of equal square pieces, getRatioX() columns by getRatioY() rows, and
 * gives each the on-screen size and offsets it takes in a layout spaced by 10 pixels. Columns are
 * filled left to right within each row and rows top to bottom, and the list is returned from
 * call() for an Rx chain.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.util.Log;

import com.valdetor.instagridphotomaker.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ImageChunker implements Callable {
    public final MainActivity activity;
    public final Bitmap bitmap;

    public ImageChunker(MainActivity reference, Bitmap target) {
        activity = reference;
        bitmap = target;
    }

    @Override
    public Object call() {
        ArrayList<Piece> pieces = new ArrayList<>();
        final int spacing = 10;

        /*Width after screen division*/
        int size = (int) ((activity.binding.getRoot().getWidth() - (activity.binding.cropImageView.getRatioX() - 1) * spacing)
                / activity.binding.cropImageView.getRatioX());
        // size is one tile's screen width: root width 1080 with ratio X 3 gives (1080 - 2 * 10) /
        // 3 = 353.
        Log.e(MainActivity.TAG, "accept: size "+size );
        /*Width each piece*/
        int widthOfOnePiece = (int) (bitmap.getWidth() / activity.binding.cropImageView.getRatioX());
        // Each source piece is a square whose side is bitmap width over ratio X, e.g. 1500 / 3 =
        // 500 pixels.
        Log.e(MainActivity.TAG, "call: chunkSideLength " + widthOfOnePiece + " width >> " + bitmap.getWidth() + "   height >> " + bitmap.getHeight());
        int yCoord = 0;
        int xCoordPiece = 0;

        for (int y = 0; y < activity.binding.cropImageView.getRatioY(); y++) {
            int xCoord = 0;
            int xCoordPiece1 = 0;
            for (int x = 0; x < activity.binding.cropImageView.getRatioX(); x++) {
                Piece piece = new Piece();
                // A row that would run past the bottom is pulled up to end on the last pixel row:
                // height 990 with side 500 puts row two at 490, overlapping row one.
                if (yCoord + widthOfOnePiece > bitmap.getHeight()) {
                    Log.e(MainActivity.TAG, "call: fix crash");
                    yCoord = bitmap.getHeight() - widthOfOnePiece;
                }
                Log.e(MainActivity.TAG, "call: xCoord : " + xCoordPiece1 + " yCoord : " + yCoord);

                /*Cropping of Image*/
                piece.image = Bitmap.createBitmap(bitmap, xCoordPiece1, yCoord, widthOfOnePiece, widthOfOnePiece);
                // Screen offsets step by size plus spacing, while the bitmap offsets step by the
                // piece side.
                piece.xCoord = xCoord;
                // The piece's yCoord takes the row's screen offset, which is tracked in
                // xCoordPiece.
                piece.yCoord = xCoordPiece;
                piece.pieceSize = size;
                pieces.add(piece);
                xCoordPiece1 += widthOfOnePiece;
                xCoord = xCoord + size + spacing;
            }
            yCoord += widthOfOnePiece;
            xCoordPiece = xCoordPiece + size + spacing;
        }
        return pieces;
    }
}
