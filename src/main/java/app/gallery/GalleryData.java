/*
 * Describes one media entry: its own id and album id, name, URI, date, thumbnail and content
 * strings, selected and enabled flags, a media type and a duration. The mask constructor
 * substitutes defaults and passes the result to the full constructor, which rejects null strings.
 * writeToParcel writes the eleven fields in a fixed order and GalleryDataCreator reads them back
 * in that same order, so the two must change together. equals, hashCode and toString cover all
 * eleven fields.
 */
package app.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import e.a.b.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryData implements Parcelable {

    public int id;
    public String albumName;
    public String photoUri;
    public int albumId;
    public boolean isSelected;
    public boolean isEnabled;
    public int mediaType;
    public int duration;
    public String dateAdded;
    public String thumbnail;
    public String contenturi;

    /**
     * The Parcelable machinery finds this public static field by the name CREATOR to rebuild
     * instances, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator CREATOR = new GalleryData.GalleryDataCreator();

    public GalleryData() {
        // Mask 2047 has eleven set bits, one per argument, so every default applies: id and
        // albumId 0, empty strings, isSelected false, isEnabled true, mediaType 1, duration 0.
        this(0, null, null, 0, false, false, 0, 0, null, null, null, 2047);
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public GalleryData(int id, String albumName, String photoUri, int albumId, boolean isSelected, boolean isEnabled, int mediaType, int duration, String dateAdded, String thumbnail, String contenturi, int i) {
        // Bits are tested in argument order, from 1 to 1024; for example, mask 96 (32 + 64) keeps
        // every given value except isEnabled, which becomes true, and mediaType, which becomes 1.
        this((i & 1) != 0 ? 0 : id,
                (i & 2) != 0 ? "" : albumName,
                (i & 4) != 0 ? "" : photoUri,
                (i & 8) != 0 ? 0 : albumId,
                (i & 16) != 0 ? false : isSelected,
                (i & 32) != 0 ? true : isEnabled,
                (i & 64) != 0 ? 1 : mediaType,
                (i & 128) != 0 ? 0 : duration,
                (i & 256) != 0 ? "" : dateAdded,
                (i & 512) != 0 ? "" : thumbnail,
                (i & 1024) != 0 ? "" : contenturi);
    }

    public GalleryData(int id, String albumName, String photoUri, int albumId, boolean isSelected, boolean isEnabled, int mediaType, int duration, String dateAdded, String thumbnail, String contenturi) {
        // Only the five String parameters are checked; a null is passed to f_2.a with its name,
        // then throw null raises a NullPointerException before any field is assigned.
        if (albumName == null) {
            f_2.a("albumName");
            throw null;
        }
        if (photoUri == null) {
            f_2.a("photoUri");
            throw null;
        }
        if (dateAdded == null) {
            f_2.a("dateAdded");
            throw null;
        }
        if (thumbnail == null) {
            f_2.a("thumbnail");
            throw null;
        }
        if (contenturi == null) {
            f_2.a("contenturi");
            throw null;
        }
        this.id = id;
        this.albumName = albumName;
        this.photoUri = photoUri;
        this.albumId = albumId;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.mediaType = mediaType;
        this.duration = duration;
        this.dateAdded = dateAdded;
        this.thumbnail = thumbnail;
        this.contenturi = contenturi;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors; only ints and strings are written.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GalleryData) {
                GalleryData that = (GalleryData) other;
                if (this.id == that.id && Intrinsics.areEqual(this.albumName, that.albumName) && Intrinsics.areEqual(this.photoUri, that.photoUri)
                        && this.albumId == that.albumId && this.isSelected == that.isSelected && this.isEnabled == that.isEnabled && this.mediaType == that.mediaType && this.duration == that.duration && Intrinsics.areEqual(this.dateAdded, that.dateAdded) && Intrinsics.areEqual(this.thumbnail, that.thumbnail) && Intrinsics.areEqual(this.contenturi, that.contenturi)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with factor 31 in the order equals uses, with booleans counted as 1
        // or 0, so equal entries get equal hashes.
        int result = id;
        result = result * 31 + (albumName != null ? albumName.hashCode() : 0);
         result = 31 * result + (photoUri != null ? photoUri.hashCode() : 0);
         result = 31 * result + albumId;
         result = 31 * result + (isSelected ? 1 : 0);
         result = 31 * result + (isEnabled ? 1 : 0);
         result = 31 * result + mediaType;
         result = 31 * result + duration;
         result = 31 * result + (dateAdded != null ? dateAdded.hashCode() : 0);
         result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
         result = 31 * result + (contenturi != null ? contenturi.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GalleryData(id=" + id + ", albumName=" + albumName + ", photoUri=" + photoUri + ", albumId=" + albumId + ", isSelected=" + isSelected + ", isEnabled=" + isEnabled + ", mediaType=" + mediaType + ", duration=" + duration + ", dateAdded=" + dateAdded + ", thumbnail=" + thumbnail + ", contenturi=" + contenturi + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel goes to f_2.a, and then throw null raises a NullPointerException instead
        // of writing anything.
        if (parcel != null) {
            parcel.writeInt(this.id);
            parcel.writeString(this.albumName);
            parcel.writeString(this.photoUri);
            parcel.writeInt(this.albumId);
            // The flags are written as int 1 or 0, and createFromParcel turns them back into
            // booleans with != 0.
            parcel.writeInt(this.isSelected ? 1 : 0);
            parcel.writeInt(this.isEnabled ? 1 : 0);
            parcel.writeInt(this.mediaType);
            parcel.writeInt(this.duration);
            parcel.writeString(this.dateAdded);
            parcel.writeString(this.thumbnail);
            parcel.writeString(this.contenturi);
        } else {
            f_2.a("parcel");
            throw null;
        }
    }

    public static final class GalleryDataCreator implements Parcelable.Creator {

        @Override
        public GalleryData createFromParcel(Parcel in) {
            if (in == null) {
                f_2.a("in");
                throw null;
            }
            // Java evaluates arguments left to right, so the reads follow parameter order: one
            // int, two strings, five ints (two of them flags) and three strings, which matches the
            // write order exactly. A string that reads back as null is caught by the constructor's
            // null checks.
            return new GalleryData(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readInt() != 0, in.readInt() != 0, in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            // Returns a GalleryData array of the requested size with every slot null, ready for
            // the framework to fill.
            return new GalleryData[size];
        }
    }
}
