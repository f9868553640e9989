/*
 * Runs on the UI thread once albums are loaded and wires the fragment's cached views. It gives the
 * image grid the fragment's grid layout manager before setupRecyclerViews runs. It then sets
 * IndexedClickListener instances, with indexes 0 and 1, on the album title and the dropdown frame.
 * Both hold this object.
 */
package app.photos.view;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.photos.picker.Ids;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class PhotosViewSetup extends Lambda implements Function0 {
    public final AlbumsCallback host;

    @Override
    public Object invoke() {
        RecyclerView imageGrid = (RecyclerView)this.host.host.fragment.getCachedView(Ids.imageGrid);
        imageGrid.setLayoutManager(this.host.host.fragment.getGridLayoutManager());
        this.host.host.fragment.setupRecyclerViews();
        TextView albumTxt = (TextView)this.host.host.fragment.getCachedView(Ids.albumselection);
        albumTxt.setOnClickListener(new IndexedClickListener(0, this));
        FrameLayout dropDown = (FrameLayout)this.host.host.fragment.getCachedView(Ids.dropdownframe);
        dropDown.setOnClickListener(new IndexedClickListener(1, this));
        return Unit.INSTANCE;
    }

    public PhotosViewSetup(AlbumsCallback host) {
        super(0);
        this.host = host;
    }
}
