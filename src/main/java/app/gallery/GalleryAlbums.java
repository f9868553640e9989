/*
 * Holds one album as an integer id, a name, a cover URI string and an ArrayList of GalleryData
 * entries. The mask constructor fills in defaults and rejects null references. equals, hashCode
 * and toString cover all four fields, and the list is compared element by element through
 * GalleryData.equals.
 */
package app.gallery;

import e.a.b.f_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GalleryAlbums {
    public int id;
    public String name;
    public String coverUri;
    public ArrayList<GalleryData> albumPhotos;

    public GalleryAlbums() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every argument is replaced: id 0, empty name and
        // cover, and a fresh empty list.
        this(0, null, null, null, 15);
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public GalleryAlbums(int id, String name, String coverUri, ArrayList albumPhotos, int i) {
        id = (i & 1) != 0 ? 0 : id;
        name = (i & 2) != 0 ? "" : name;
        coverUri = (i & 4) != 0 ? "" : coverUri;
        albumPhotos = (i & 8) != 0 ? new ArrayList<GalleryData>() : albumPhotos;
        // A null that the mask did not replace is passed to f_2.a with the parameter's name, and
        // then throw null raises a NullPointerException, so no album is built with a null name,
        // cover or list.
        if (name == null) {
            f_2.a("name");
            throw null;
        }
        if (coverUri == null) {
            f_2.a("coverUri");
            throw null;
        }
        if (albumPhotos == null) {
            f_2.a("albumPhotos");
            throw null;
        }
        this.id = id;
        this.name = name;
        this.coverUri = coverUri;
        this.albumPhotos = albumPhotos;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GalleryAlbums) {
                GalleryAlbums that = (GalleryAlbums) other;
                if (this.id == that.id && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.coverUri, that.coverUri) && Intrinsics.areEqual(this.albumPhotos, that.albumPhotos)) {
                        return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals, in the same order, multiplying by 31 at each step, so
        // equal albums hash alike; the null checks also cover fields set to null after
        // construction.
        int result = id;
        result = result * 31 + (name != null ? name.hashCode() : 0);
         result = 31 * result + (coverUri != null ? coverUri.hashCode() : 0);
         result = 31 * result + (albumPhotos != null ? albumPhotos.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GalleryAlbums(id=" + id + ", name=" + name + ", coverUri=" + coverUri + ", albumPhotos=" + albumPhotos + ")";
    }
}
