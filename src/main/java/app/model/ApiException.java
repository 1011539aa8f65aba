/*
 * Parcelable value created either from two strings or by reading a Parcel, both through
 * ParcelableBase; CREATOR is the shared ParcelableCreator used to unparcel it.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import s5.ParcelableBase;

import v5.ParcelableCreator;

public final class ApiException extends ParcelableBase {
    public static final Parcelable.Creator<ApiException> CREATOR = new ParcelableCreator(6);

    public ApiException(Parcel parcel) {
        super(parcel);
    }

    public ApiException(String str, String str2) {
        super(str, str2);
    }
}
