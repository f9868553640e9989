/*
 * Runs on Anko's background thread and posts a PhotoLoadAction to the UI thread, wrapped in
 * RunOnUiAction so its exceptions are logged. Glide's into must run on the main thread. If the
 * adapter has no context yet, nothing is posted and the cell stays unloaded.
 */
package app.photos.adapter;

import android.content.Context;

import app.util.log.RunOnUiAction;

import org.jetbrains.anko.AsyncKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoLoadSetup extends Lambda implements Function1 {
    public final PhotoGridAdapter adapter;
    public final PhotoGridAdapter.PhotoViewHolder holder;

    @Override
    public Object invoke(Object o) {
        Context context = this.adapter.ctx;
        PhotoLoadAction action = new PhotoLoadAction(this);
        if(context != null) {
            AsyncKt.runOnUiThread(context, new RunOnUiAction(action));
        }
        return Unit.INSTANCE;
    }

    public PhotoLoadSetup(PhotoGridAdapter adapter, PhotoGridAdapter.PhotoViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
    }
}
