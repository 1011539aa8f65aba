// Stand-in for a Play-services Parcelable base class (R8 name s5.ParcelableBase), which Maven
// Central does not serve: a Parcelable that carries two strings, read and written in order.
package s5;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    public final String first;
    public final String second;

    public ParcelableBase(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public ParcelableBase(Parcel parcel) {
        this(parcel.readString(), parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }
}
