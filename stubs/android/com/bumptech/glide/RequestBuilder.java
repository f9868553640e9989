// Stand-in for Glide RequestBuilder: decodes an image file or uri on a worker thread and shows it in an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Decodes every load afresh on two daemon threads, with no memory or disk cache, so the listener
 * always hears DataSource.LOCAL and isFirstResource true. Glide can instead report a cache as the
 * source.
 */
public class RequestBuilder<T> {
    /** Decodes run here, two at a time. */
    private static final Executor WORKERS = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest load for each view (main thread only): an older load's result is dropped. */
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    /** The request listener, told of the result before the view is. */
    public RequestListener<T> requestListener;

    public final Context context;
    public final String model;
    public final RequestOptions options = new RequestOptions();
    public DrawableCrossFadeFactory transitionFactory;

    public RequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    /** Adds the options set in requestOptions to this load's. */
    public RequestBuilder<T> apply(RequestOptions requestOptions) {
        if (requestOptions.centerCrop) options.centerCrop();
        if (requestOptions.placeholderId != 0) options.placeholder(requestOptions.placeholderId);
        if (requestOptions.overrideWidth > 0 && requestOptions.overrideHeight > 0) {
            options.override(requestOptions.overrideWidth, requestOptions.overrideHeight);
        }
        return this;
    }

    public RequestBuilder<T> transition(TransitionOptions transitionOptions) {
        // A null transitionOptions clears the transition here. Glide throws NullPointerException
        // for null instead.
        transitionFactory = transitionOptions == null ? null : transitionOptions.transitionFactory;
        return this;
    }

    /**
     * Shows the placeholder, decodes the model on a worker thread, then on the main thread tells the
     * listener and (unless it returns true) shows the image, or the placeholder again on failure.
     * Must be called on the main thread.
     */
    @SuppressWarnings("unchecked")
    public Target<T> into(ImageView view) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        final Object token = new Object();
        CURRENT.put(view, token);

        final Drawable placeholder = placeholder();
        final ImageViewTarget target = new ImageViewTarget(view, transitionFactory);
        final Target<T> typedTarget = (Target<T>) (Target<?>) target;
        final RequestListener<T> listener = requestListener;
        target.onLoadStarted(placeholder);

        // Glide waits for the view to be laid out before it loads. Here the size is read at once,
        // so a view not yet laid out gives 0 x 0, and decode then keeps inSampleSize 1 and skips
        // the crop, giving the full-size image.
        final int[] size = targetSize(view);
        final boolean crop = options.centerCrop;
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            Bitmap bitmap = null;
            Exception failure = null;
            try {
                bitmap = decode(context, model, size[0], size[1], crop);
            } catch (Exception e) {
                failure = e;
            }
            final Bitmap result = bitmap;
            final Exception error = failure;
            main.post(() -> {
                // A superseded load is dropped only here, after its decode has already run. Glide
                // instead cancels the view's earlier request when into is called again on that
                // view.
                if (CURRENT.get(view) != token) return;
                CURRENT.remove(view);
                if (result != null) {
                    Drawable drawable = new BitmapDrawable(context.getResources(), result);
                    boolean handled = listener != null
                            && listener.onResourceReady((T) drawable, model, typedTarget, DataSource.LOCAL, true);
                    if (!handled) target.onResourceReady(drawable);
                } else {
                    GlideException exception = new GlideException(
                            "Failed to load resource " + model + ": " + error.getMessage(), error);
                    boolean handled = listener != null
                            && listener.onLoadFailed(exception, model, typedTarget, true);
                    if (!handled) target.onLoadFailed(placeholder);
                }
            });
        });
        return typedTarget;
    }

    private Drawable placeholder() {
        if (options.placeholderId == 0) return null;
        return context.getDrawable(options.placeholderId);
    }

    /** The override size, else the view's size; 0 x 0 before layout. */
    private int[] targetSize(ImageView view) {
        if (options.overrideWidth > 0 && options.overrideHeight > 0) {
            return new int[]{options.overrideWidth, options.overrideHeight};
        }
        return new int[]{view.getWidth(), view.getHeight()};
    }

    private static InputStream open(Context context, String model) throws IOException {
        if (model.startsWith("content:") || model.startsWith("file:") || model.startsWith("android.resource:")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(model));
            if (in == null) throw new IOException("No stream for " + model);
            return in;
        }
        return new FileInputStream(model);
    }

    /** Decodes model subsampled towards width x height, then centre crops to that size when crop is set. */
    static Bitmap decode(Context context, String model, int width, int height, boolean crop) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(context, model)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(context, model)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("Cannot decode " + model);
        if (!crop || width <= 0 || height <= 0) return bitmap;
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int cropWidth = Math.min(bitmap.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(bitmap.getHeight(), Math.round(height / scale));
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }

    /** Shows a load's placeholder, result or failure in an ImageView. */
    public static class ImageViewTarget implements Target<Drawable> {
        public final ImageView view;
        public final DrawableCrossFadeFactory transitionFactory;

        public ImageViewTarget(ImageView view, DrawableCrossFadeFactory transitionFactory) {
            this.view = view;
            this.transitionFactory = transitionFactory;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            view.setImageDrawable(errorDrawable);
        }

        @Override
        public void onResourceReady(Drawable resource) {
            if (transitionFactory != null) {
                transitionFactory.apply(view, resource);
            } else {
                view.setImageDrawable(resource);
            }
        }
    }
}
