/*
 * Serves as the body of an Anko async block. Invoking it schedules an AlbumThumbnailLoader onto
 * the UI thread; the loader is built around this object so it can reach adapter and holder.
 */
package app.photos.adapter;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes an AlbumThumbnailLoader for this adapter and holder to AsyncKt.uiThread; the argument must
 * be an AnkoAsyncContext.
 */
public final class AlbumThumbnailSetup extends Lambda implements Function1 {
    public final AlbumAdapter adapter;
    public final AlbumAdapter.AlbumViewHolder holder;

    @Override
    public Object invoke(Object o) {
        AnkoAsyncContext receiver = (AnkoAsyncContext) o;
        AlbumThumbnailLoader action = new AlbumThumbnailLoader(this);
        AsyncKt.uiThread(receiver, action);
        return Unit.INSTANCE;
    }

    public AlbumThumbnailSetup(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder) {
        // The value 1 gives the lambda's arity: it takes one parameter.
        super(1);
        this.adapter = adapter;
        this.holder = holder;
    }
}
