/*
 * Rebuilds an ApiFeatureRequest from a parcel by looping while the data position is below an end
 * bound taken from the reader. Each pass dispatches on a field id taken from a header and fills a
 * Feature list, a boolean or one of two strings. Any field absent from the parcel keeps its null
 * or false default when the four values go to the constructor.
 */
package app.feature;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;

import java.util.ArrayList;

public final class ApiFeatureRequestCreator implements Parcelable.Creator<ApiFeatureRequest> {
    @Override
    public final ApiFeatureRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.I(parcel);
        boolean flag = false;
        ArrayList arrayList = null;
        String thirdField = null;
        String fourthField = null;
        // Fields may arrive in any order, and each id from 1 to 4 simply overwrites its variable,
        // so a repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.z(parcel);
            switch (SafeParcelReader.v(header)) {
                case 1:
                    arrayList = SafeParcelReader.t(parcel, header, Feature.CREATOR);
                    break;
                case 2:
                    flag = SafeParcelReader.w(parcel, header);
                    break;
                case 3:
                    thirdField = SafeParcelReader.p(parcel, header);
                    break;
                case 4:
                    fourthField = SafeParcelReader.p(parcel, header);
                    break;
                // Ids other than 1 to 4 go to the reader with their header and are not stored, so
                // their values never reach the constructor.
                default:
                    SafeParcelReader.H(parcel, header);
                    break;
            }
        }
        SafeParcelReader.u(parcel, end);
        return new ApiFeatureRequest(arrayList, flag, thirdField, fourthField);
    }

    /**
     * Typed array factory used with the creator; every slot starts null.
     */
    @Override
    public final ApiFeatureRequest[] newArray(int size) {
        return new ApiFeatureRequest[size];
    }
}
