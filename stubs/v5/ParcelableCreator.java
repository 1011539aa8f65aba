// Stand-in for a Play-services Parcelable.Creator (R8 name v5.ParcelableCreator), which Maven
// Central does not serve. Its kind picks the class it rebuilds: 6 is app.model.ApiException, the
// only kind that the app creates.
package v5;

import android.os.Parcel;
import android.os.Parcelable;
import app.model.ApiException;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        if (kind == 6) return new ApiException(source);
        throw new IllegalStateException("unknown parcelable kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 6) return new ApiException[size];
        throw new IllegalStateException("unknown parcelable kind " + kind);
    }
}
