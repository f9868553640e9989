package app.photos.adapter;

import h.a.a.a_2;
import h.a.a.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes an AlbumThumbnailLoader for this adapter and holder to g_2.a; the argument must be an
 * a_2.
 */
public final class AlbumThumbnailSetup extends Lambda implements Function1 {
    public final AlbumAdapter adapter;
    public final AlbumAdapter.AlbumViewHolder holder;

    @Override
    public Object invoke(Object o) {
        a_2 receiver = (a_2) o;
        AlbumThumbnailLoader action = new AlbumThumbnailLoader(this);
        g_2.a(receiver, action);
        return Unit.INSTANCE;
    }

    public AlbumThumbnailSetup(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
    }
}
