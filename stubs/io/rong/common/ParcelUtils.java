/*
 * Stand-in for the RongCloud IM SDK (not served): ParcelUtils, the parcel helpers the app's message classes use.
 */
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        // No presence flag is written before the string, unlike the SDK's ParcelUtils.
        out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }
}
