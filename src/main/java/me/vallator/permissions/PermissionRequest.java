/*
 * A Parcelable value holding a request code, a mode byte and the permission names, sent to
 * PermissionsActivity as an Intent extra. writeToParcel and the Parcel constructor must keep the
 * same field order: int, then byte, then string array.
 */
package me.vallator.permissions;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.NonNull;

public class PermissionRequest implements Parcelable {

    public final int requestCode;
    /**
     * Holds one of the RequestMode bytes; PermissionsActivity treats any value other than
     * REQUEST_PERMISSIONS as a request to open the settings screen.
     */
    public final byte state;
    public final String[] permissions;

    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestMode {
        byte REQUEST_PERMISSIONS = 13;
        byte OPEN_SETTINGS = 5;
    }

    /**
     * The varargs array is stored as given, without copying.
     */
    public PermissionRequest(int requestCode, byte state, String... permissions) {
        this.requestCode = requestCode;
        this.state = state;
        this.permissions = permissions;
    }

    public byte getState() {
        return state;
    }

    @NonNull
    public String[] getPermissions() {
        // Returns the stored array itself, so a caller that changes it also changes this request.
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public static final Creator<PermissionRequest> CREATOR = new Creator<PermissionRequest>() {
        @Override
        public PermissionRequest createFromParcel(Parcel source) {
            return new PermissionRequest(source);
        }

        @Override
        public PermissionRequest[] newArray(int size) {
            return new PermissionRequest[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them; any change to one side must be
     * mirrored in the other.
     */
    public PermissionRequest(Parcel in) {
        this.requestCode = in.readInt();
        this.state = in.readByte();
        this.permissions = in.createStringArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.requestCode);
        dest.writeByte(this.state);
        dest.writeStringArray(this.permissions);
    }

}
