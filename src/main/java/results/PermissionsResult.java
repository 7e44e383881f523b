package results;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.annotation.NonNull;

/**
 * The answer PermissionsActivity hands back: the caller's request code and, per permission,
 * whether it is granted. Parcelable so it can travel as an Intent extra.
 */
public class PermissionsResult implements Parcelable {

    public final int requestCode;
    public final Map<String, Boolean> results;

    public PermissionsResult(int requestCode, Map<String, Boolean> results) {
        this.requestCode = requestCode;
        this.results = results;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @NonNull
    public Map<String, Boolean> getResults() {
        return results;
    }

    public static final Creator<PermissionsResult> CREATOR = new Creator<PermissionsResult>() {
        @Override
        public PermissionsResult createFromParcel(Parcel source) {
            return new PermissionsResult(source);
        }

        @Override
        public PermissionsResult[] newArray(int size) {
            return new PermissionsResult[size];
        }
    };

    /**
     * Must read in the same order writeToParcel writes: int, then the names and their grants.
     */
    public PermissionsResult(Parcel in) {
        this.requestCode = in.readInt();
        String[] names = in.createStringArray();
        boolean[] granted = in.createBooleanArray();
        this.results = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            results.put(names[i], granted[i]);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.requestCode);
        String[] names = results.keySet().toArray(new String[0]);
        boolean[] granted = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            granted[i] = Boolean.TRUE.equals(results.get(names[i]));
        }
        dest.writeStringArray(names);
        dest.writeBooleanArray(granted);
    }
}
