// Stand-in for SimpleCropView's CropImageView: shows a decoded image with a movable frame of a fixed ratio and crops it.
package com.crop.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import com.crop.simplecropview.util.Utils;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The frame is kept in the pixel coordinates of the rotated full-size image, so a crop does not
 * depend on the view's size; drawing and dragging map it to and from view coordinates.
 */
public class CropImageView extends ImageView {
    /**
     * Only quarter turns either way are defined here, while SimpleCropView's enum also has 180 and
     * 270 degree values.
     */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);
        public final int degrees;
        RotateDegrees(int degrees) { this.degrees = degrees; }
    }

    private final Object lock = new Object();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix drawMatrix = new Matrix();
    private final RectF imageRect = new RectF();   // rotated image in view coordinates
    private Bitmap display;                        // (sub-sampled) unrotated bitmap on screen
    // Guarded by lock: read by cropAsSingle(Uri) on a worker thread.
    private int fullW, fullH;                      // full image size, unrotated
    private int angle;                             // 0, 90, 180 or 270
    private RectF frame;                           // in rotated full-image pixels
    private float ratioX = 1, ratioY = 1, frameScale = 1;
    private int outputW, outputH, maxW, maxH;
    private float viewScale;                       // view px per image px
    private boolean dragging;
    private float lastX, lastY;

    public CropImageView(Context context) { this(context, null); }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0xAA000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public LoadRequest load(Uri uri) {
        synchronized (lock) { return new LoadRequest(this, uri, frameScale); }
    }

    public CropRequest crop(Uri uri) {
        CropRequest request = new CropRequest(this, uri);
        synchronized (lock) {
            request.outputWidth = outputW; request.outputHeight = outputH; request.outputMaxWidth = maxW; request.outputMaxHeight = maxH;
        }
        return request;
    }

    /** Decodes the image for display (on the subscribing thread), shows it on the main thread, then completes. */
    public Completable loadAsCompletable(final Uri uri, final boolean useThumbnail, final RectF initialFrameRect) {
        return Completable.create(emitter -> {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                decode(uri, bounds);
                int limit = useThumbnail ? 1024 : 2048;
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / opts.inSampleSize > limit) {
                    opts.inSampleSize *= 2;
                }
                final Bitmap bmp = decode(uri, opts);
                final int w = bounds.outWidth > 0 ? bounds.outWidth : bmp.getWidth();
                final int h = bounds.outHeight > 0 ? bounds.outHeight : bmp.getHeight();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (emitter.isDisposed()) return;
                    setImage(bmp, w, h, initialFrameRect);
                    emitter.onComplete();
                });
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        });
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options opts) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException("cannot open " + uri);
        try {
            Bitmap bmp = BitmapFactory.decodeStream(in, null, opts);
            if (bmp == null && !opts.inJustDecodeBounds) throw new IOException("cannot decode " + uri);
            return bmp;
        } finally {
            Utils.closeQuietly(in);
        }
    }

    private void setImage(Bitmap bmp, int w, int h, RectF initialFrameRect) {
        synchronized (lock) {
            display = bmp;
            fullW = w;
            fullH = h;
            angle = 0;
            frame = defaultFrame(w, h, ratioX, ratioY, frameScale);
            if (initialFrameRect != null) {
                RectF r = new RectF(initialFrameRect);
                if (r.intersect(0, 0, w, h) && r.width() > 0 && r.height() > 0) frame = r;
            }
        }
        setImageBitmap(bmp); // kept as the drawable; onDraw does the drawing
        updateGeometry();
    }

    /** Largest centred frame of ratio rx:ry inside a w x h image, times scale. */
    private static RectF defaultFrame(float w, float h, float rx, float ry, float scale) {
        float fw = w, fh = w * ry / rx;
        if (fh > h) { fh = h; fw = h * rx / ry; }
        fw *= scale; fh *= scale;
        return new RectF((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
    }

    private int rotatedW() { return angle % 180 == 0 ? fullW : fullH; }
    private int rotatedH() { return angle % 180 == 0 ? fullH : fullW; }

    public void setCustomRatio(int x, int y) {
        if (x <= 0 || y <= 0) return;
        synchronized (lock) {
            ratioX = x; ratioY = y;
            if (fullW > 0) frame = defaultFrame(rotatedW(), rotatedH(), ratioX, ratioY, frameScale);
        }
        updateGeometry();
    }

    public float getRatioX() { synchronized (lock) { return ratioX; } }
    public float getRatioY() { synchronized (lock) { return ratioY; } }

    public void rotateImage(RotateDegrees rotation) {
        synchronized (lock) {
            angle = ((angle + rotation.degrees) % 360 + 360) % 360;
            if (fullW > 0) frame = defaultFrame(rotatedW(), rotatedH(), ratioX, ratioY, frameScale);
        }
        updateGeometry();
    }

    public void setOutputMaxSize(int maxWidth, int maxHeight) { synchronized (lock) { maxW = maxWidth; maxH = maxHeight; } }
    public void setOutputWidth(int w) { synchronized (lock) { outputW = w; outputH = 0; } }
    public void setOutputHeight(int h) { synchronized (lock) { outputH = h; outputW = 0; } }
    public void setInitialFrameScale(float scale) {
        synchronized (lock) { frameScale = Math.max(0.01f, Math.min(1f, scale)); }
    }

    /** Decodes the full image again, rotates it, cuts the frame and applies the output/max size. */
    public Single<Bitmap> cropAsSingle(final Uri source) {
        return Single.fromCallable(() -> {
            int ang, ow, oh, mw, mh, baseW, baseH;
            float rx, ry, fs;
            RectF f;
            synchronized (lock) {
                ang = angle; ow = outputW; oh = outputH; mw = maxW; mh = maxH;
                rx = ratioX; ry = ratioY; fs = frameScale;
                baseW = rotatedW(); baseH = rotatedH();
                f = frame == null ? null : new RectF(frame);
            }
            Bitmap full = decode(source, new BitmapFactory.Options());
            Bitmap rotated = ang == 0 ? full : rotate(full, ang);
            int bw = rotated.getWidth(), bh = rotated.getHeight();
            if (f == null || baseW <= 0 || baseH <= 0) {
                f = defaultFrame(bw, bh, rx, ry, fs);
            } else if (baseW != bw || baseH != bh) {
                Matrix s = new Matrix();
                s.setScale(bw / (float) baseW, bh / (float) baseH);
                s.mapRect(f);
            }
            int x = Math.max(0, Math.min(bw - 1, Math.round(f.left)));
            int y = Math.max(0, Math.min(bh - 1, Math.round(f.top)));
            int w = Math.max(1, Math.min(bw - x, Math.round(f.width())));
            int h = Math.max(1, Math.min(bh - y, Math.round(f.height())));
            Bitmap out = Bitmap.createBitmap(rotated, x, y, w, h);
            int tw = w, th = h;
            if (ow > 0) { tw = ow; th = Math.max(1, Math.round(ow * h / (float) w)); }
            else if (oh > 0) { th = oh; tw = Math.max(1, Math.round(oh * w / (float) h)); }
            else if ((mw > 0 && w > mw) || (mh > 0 && h > mh)) {
                float k = Math.min(mw > 0 ? mw / (float) w : 1f, mh > 0 ? mh / (float) h : 1f);
                tw = Math.max(1, Math.round(w * k)); th = Math.max(1, Math.round(h * k));
            }
            if (tw != w || th != h) {
                Bitmap scaled = Bitmap.createScaledBitmap(out, tw, th, true);
                if (scaled != out) out.recycle();
                out = scaled;
            }
            if (rotated != full && rotated != out) rotated.recycle();
            if (full != out) full.recycle();
            return out;
        });
    }

    /** Rotates clockwise by 90, 180 or 270 degrees, pixel by pixel (exact, no filtering). */
    private static Bitmap rotate(Bitmap src, int ang) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h], out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int ow = ang == 180 ? w : h, oh = ang == 180 ? h : w;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int o = ang == 90 ? x * h + (h - 1 - y) : ang == 180 ? (h - 1 - y) * w + (w - 1 - x) : (w - 1 - x) * h + y;
                out[o] = in[y * w + x];
            }
        }
        Bitmap r = Bitmap.createBitmap(ow, oh, Bitmap.Config.ARGB_8888);
        r.setPixels(out, 0, ow, 0, 0, ow, oh);
        return r;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGeometry();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) updateGeometry();
    }

    /** Fits the rotated image centre-inside the padded view and builds the drawing matrix. */
    private void updateGeometry() {
        synchronized (lock) {
            int availW = getWidth() - getPaddingLeft() - getPaddingRight();
            int availH = getHeight() - getPaddingTop() - getPaddingBottom();
            if (display == null || fullW <= 0 || availW <= 0 || availH <= 0) {
                viewScale = 0;
                imageRect.setEmpty();
            } else {
                int rw = rotatedW(), rh = rotatedH();
                viewScale = Math.min(availW / (float) rw, availH / (float) rh);
                float left = getPaddingLeft() + (availW - rw * viewScale) / 2;
                float top = getPaddingTop() + (availH - rh * viewScale) / 2;
                imageRect.set(left, top, left + rw * viewScale, top + rh * viewScale);
                drawMatrix.setTranslate(-display.getWidth() / 2f, -display.getHeight() / 2f);
                drawMatrix.postScale(fullW / (float) display.getWidth(), fullH / (float) display.getHeight());
                drawMatrix.postRotate(angle);
                drawMatrix.postScale(viewScale, viewScale);
                drawMatrix.postTranslate(imageRect.centerX(), imageRect.centerY());
            }
        }
        invalidate();
    }

    private RectF frameInView() {
        return new RectF(imageRect.left + frame.left * viewScale, imageRect.top + frame.top * viewScale,
                imageRect.left + frame.right * viewScale, imageRect.top + frame.bottom * viewScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (lock) {
            if (display == null || viewScale <= 0 || frame == null) return;
            canvas.drawBitmap(display, drawMatrix, bitmapPaint);
            RectF fr = frameInView();
            RectF im = imageRect;
            canvas.drawRect(im.left, im.top, im.right, fr.top, dimPaint);
            canvas.drawRect(im.left, fr.bottom, im.right, im.bottom, dimPaint);
            canvas.drawRect(im.left, fr.top, fr.left, fr.bottom, dimPaint);
            canvas.drawRect(fr.right, fr.top, im.right, fr.bottom, dimPaint);
            canvas.drawRect(fr, framePaint);
            // The lines here split the frame into ratioX by ratioY cells, so a 16:9 ratio draws 15
            // vertical and 8 horizontal lines. SimpleCropView's guidelines split the frame into
            // thirds whatever the ratio.
            for (int i = 1; i < ratioX; i++) {
                float x = fr.left + fr.width() * i / ratioX;
                canvas.drawLine(x, fr.top, x, fr.bottom, framePaint);
            }
            for (int j = 1; j < ratioY; j++) {
                float y = fr.top + fr.height() * j / ratioY;
                canvas.drawLine(fr.left, y, fr.right, y, framePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        synchronized (lock) {
            if (display == null || viewScale <= 0 || frame == null) return super.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a touch inside the frame starts a move, and the frame can never be
                    // resized. SimpleCropView also lets its frame be resized by dragging its
                    // corner handles.
                    dragging = frameInView().contains(event.getX(), event.getY());
                    lastX = event.getX();
                    lastY = event.getY();
                    if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    return dragging;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) return false;
                    float dx = (event.getX() - lastX) / viewScale, dy = (event.getY() - lastY) / viewScale;
                    lastX = event.getX();
                    lastY = event.getY();
                    dx = Math.max(-frame.left, Math.min(rotatedW() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(rotatedH() - frame.bottom, dy));
                    frame.offset(dx, dy);
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean was = dragging;
                    dragging = false;
                    return was;
                default:
                    return dragging;
            }
        }
    }
}
