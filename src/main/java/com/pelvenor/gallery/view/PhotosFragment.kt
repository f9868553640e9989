/*
 * A photo-picker screen that first checks storage permissions and, if both are granted, sets up an
 * album dropdown list and a photo grid, then starts loading media off the main thread; otherwise
 * it shows an allow-access frame. The dropdown's open or closed state is held in the album adapter
 * itself: an empty adapter list means closed, and toggling swaps in either albumList or a fresh
 * empty list while moving the bottom frame. Picking an album rebuilds the grid adapter with that
 * album's id and closes or opens the dropdown, and a chosen item is sent back to the hosting
 * PickerActivity as a result. ctx is only set in onCreateView, so every method that reads it needs
 * the view created first.
 */
package com.pelvenor.gallery.view

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvenor.gallery.R
import app.photos.controller.PhotosController
import app.gallery.GalleryAlbums
import app.gallery.GalleryData
import com.pelvenor.gallery.utils.scroll.FastScrollRecyclerView
import app.photos.adapter.AlbumAdapter
import app.photos.adapter.PhotoGridAdapter
import app.photos.view.GalleryListener
import org.jetbrains.anko.AsyncKt
import app.photos.view.PhotosLoadSetup
import app.photos.view.PhotosSelectionHandler
import app.photos.view.PhotosSelectionHandlerAlt
import app.photos.view.PhotosToggleClickListener

class PhotosFragment : Fragment() {

    /**
     * Matched in onRequestPermissionsResult, which ignores results carrying any other request
     * code.
     */
    private val permissionRequestCode = 123

    /**
     * Assigned in onCreateView; reading it earlier, including through appContext, throws because
     * the property is lateinit.
     */
    private lateinit var ctx: Context

    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * The same list instance is handed to every PhotoGridAdapter built here, and checkAndLoad
     * clears it before each reload.
     */
    var mediaList: ArrayList<GalleryData> = ArrayList()
    lateinit var listener: GalleryListener
    /**
     * Shown by the album list only while the dropdown is open; checkAndLoad clears it.
     */
    var albumList = ArrayList<GalleryAlbums>()
    internal val presenter = PhotosController(this)


    val appContext: Context
        get() = ctx

    /**
     * The media goes under the "MEDIA" extra with the activity's own resultCode, then a back press
     * closes the screen; ctx must be a PickerActivity or the cast throws.
     */
    internal fun returnMediaResult(media: GalleryData) {
        val result = Intent()
        result.putExtra("MEDIA", media)
        (ctx as PickerActivity).setResult((ctx as PickerActivity).resultCode, result)
        (ctx as PickerActivity).onBackPressed()
    }

    /**
     * The album list starts with an empty adapter, which toggleAlbums reads as the closed state;
     * the grid starts with album id 0 and PhotosSelectionHandler.
     */
    fun setupRecyclerViews() {
        var albumRecycler = requireView().findViewById<RecyclerView>(R.id.albumsrecyclerview)
        val albumManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        albumRecycler.layoutManager = albumManager
        albumRecycler.adapter = AlbumAdapter(ArrayList<GalleryAlbums>(),this)


        var grid = requireView().findViewById<FastScrollRecyclerView>(R.id.imageGrid)
        grid.adapter = PhotoGridAdapter(
            mediaList,
            0,
            PhotosSelectionHandler(this)
        )


    }

    internal fun setAlbumTitle(albums: GalleryAlbums) {
        var title = requireView().findViewById<TextView>(R.id.albumselection)

        title.text = albums.name

    }


    fun toggleAlbums() {

        var icon = requireView().findViewById<ImageView>(R.id.dropdown)

        icon.animate().rotationBy(0.0f).setDuration(300).setInterpolator(LinearInterpolator()).start()

        val albumRecycler = requireView().findViewById<RecyclerView>(R.id.albumsrecyclerview)
        var inTransition: Int
        // If albumList is itself empty, opening leaves the adapter empty, so the next toggle opens
        // again rather than closing; the cast throws if setupRecyclerViews has not set an adapter.
        if ((albumRecycler.adapter as AlbumAdapter).albumList.size == 0) {
            albumRecycler.adapter = AlbumAdapter(albumList,this)

            icon.setImageResource(R.drawable.ic_dropdown_rotate)
            inTransition = 1
        } else {
            albumRecycler.adapter = AlbumAdapter(ArrayList<GalleryAlbums>(), this)
            icon.setImageResource(R.drawable.ic_dropdown)
            inTransition = 0
        }

        setBottomLayout(inTransition)
    }

    /**
     * Unlike setupRecyclerViews, the grid gets the album's id and PhotosSelectionHandlerAlt;
     * toggleAlbums then flips the dropdown, closing it when it was open.
     */
    fun selectAlbum(albums: GalleryAlbums) {
        setAlbumTitle(albums)
        val grid = requireView().findViewById<FastScrollRecyclerView>(R.id.imageGrid)
        grid.adapter = PhotoGridAdapter(
            mediaList,
            albums.id,
            PhotosSelectionHandlerAlt(this)
        )

        toggleAlbums()


    }

    // 0 places the bottom frame below rel_bottom, any other value above it, aligned with the grid's top
    internal fun setBottomLayout(inTransition: Int) {
        if(inTransition == 0)
        {
            val rel = requireView().findViewById<FrameLayout>(R.id.bottomFrame)
            val layoutParams = rel.layoutParams as (RelativeLayout.LayoutParams)
            // RelativeLayout keeps rules until they are removed, so ABOVE and ALIGN_TOP must be
            // cleared or they would conflict with BELOW.
            layoutParams.removeRule(RelativeLayout.ABOVE)

            layoutParams.removeRule(RelativeLayout.ALIGN_TOP)

            layoutParams.addRule(RelativeLayout.BELOW, R.id.rel_bottom)


        }
        else
        {

            val rel = requireView().findViewById<FrameLayout>(R.id.bottomFrame)
            val layoutParams = rel.layoutParams as (RelativeLayout.LayoutParams)
            layoutParams.removeRule(RelativeLayout.BELOW)
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.rel_bottom)
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.imageGrid)

        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    fun requestStoragePermission(): Boolean {

        // Returns true at once because the outcome arrives later in onRequestPermissionsResult,
        // not here.
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                permissionRequestCode)

        return true
    }

    fun initGrid() {

        (requireView().findViewById<FrameLayout>(R.id.allowAccessFrame)).setVisibility(View.GONE)

        // Four columns; this manager is only stored in the field here.
        gridLayoutManager = GridLayoutManager(ctx, 4)
        val grid = (requireView().findViewById<FastScrollRecyclerView>(R.id.imageGrid))
        grid.setItemAnimator(null)

        // Adapters are set before loadMedia so the grid already wraps mediaList when loading
        // starts.
        setupRecyclerViews()

        loadMedia()
    }

    internal fun loadMedia() {


        // Runs PhotosLoadSetup through Anko's doAsync with this fragment as receiver and no
        // exception handler.
        AsyncKt.doAsync(this, null,
                PhotosLoadSetup(this), 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    fun attach(context: Context, listener: GalleryListener) {

        // Cleared first so albums from an earlier load are not kept alongside the new ones.
        this.presenter.cache.clear()
        this.presenter.cache.loadAlbums(context, listener)

    }

    fun getCachedView(id: Int): View? {
        // Despite the name, each call does a fresh lookup; requireView throws when no view exists.
        return requireView().findViewById<View>(id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set here, before onViewCreated, because checkAndLoad there may reach initGrid, which
        // reads ctx.
        ctx = inflater.context
        return inflater.inflate(R.layout.fragment_media, container, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {

            // Only the first result, for WRITE_EXTERNAL_STORAGE as requested first, is checked; an
            // empty array, as from a cancelled request, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initGrid()
            } else {
                (requireView().findViewById<FrameLayout>(R.id.allowAccessFrame)).setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val allowAllow = (requireView().findViewById<TextView>(R.id.allowAccessButton))
            // Lets the button's shadow follow the shape of its background.
            allowAllow.setOutlineProvider(ViewOutlineProvider.BACKGROUND)
        }

        checkAndLoad()


        (requireView().findViewById<View>(R.id.allowAccessButton) as TextView).setOnClickListener(PhotosToggleClickListener(this))

        //hide keyboard
        if (activity != null) {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity!!.getCurrentFocus()
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        val lt = LayoutTransition()
        // CHANGING animates the bottom frame when setBottomLayout moves it by changing its rules.
        lt.enableTransitionType(LayoutTransition.CHANGING)

        val rel = requireView().findViewById<FrameLayout>(R.id.bottomFrame)
        rel.layoutTransition = lt
    }

    internal fun checkAndLoad() {
        // Both lists are emptied on every call, whether or not permission is granted, so a repeat
        // call does not add items twice.
        mediaList.clear()

        albumList.clear()


        if (hasStoragePermissions()) {
            initGrid()
        } else {
            (requireView().findViewById<FrameLayout>(R.id.allowAccessFrame)).setVisibility(View.VISIBLE)

        }
    }

    internal fun hasStoragePermissions(): Boolean {
        // The fragment's context, not the ctx field; it is null when detached, which yields false.
        val ctx = context
        if (ctx != null) {
            val res = ctx.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            val res2 = ctx.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            // Both permissions must be granted; either one missing sends checkAndLoad to the
            // allow-access frame.
            return res == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED
        }

        return false
    }

    companion object {

        @JvmStatic
        fun deliverMedia(fragment: PhotosFragment, media: GalleryData) {
            fragment.returnMediaResult(media)
        }

        @JvmStatic
        fun hasPermissions(fragment: PhotosFragment): Boolean {
            return fragment.hasStoragePermissions()
        }
    }
}
