/*
 * One grid tile: its bitmap, its left and top offsets on screen, and its square side in pixels;
 * toString leaves out the bitmap.
 */
package app.collage.ui;

import android.graphics.Bitmap;

public class Piece {
    public Bitmap image;
    public int xCoord;
    public int yCoord;
    public int pieceSize;

    @Override
    public String toString() {
        return "PieceView{" +
                "xCoord=" + xCoord +
                ", yCoord=" + yCoord +
                ", pieceSize=" + pieceSize +
                '}';
    }
}
