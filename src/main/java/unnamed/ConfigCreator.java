/*
 * Rebuilds a ParcelableConfig from a Parcel written as a sequence of tagged fields.
 * createFromParcel reads the object header to learn where its data ends. It then loops over field
 * headers, dispatching on each field id to fill eight locals, and builds the config from them.
 * newArray supplies the typed arrays the Parcelable framework asks for.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Parcel position where this object's data ends; the loop below stops there.
        int endPosition = ParcelReader.validateHeader(parcel);
        // These defaults stand for any field absent from the parcel: zero, false or null.
        long flags = 0L;
        boolean isCompressed = false;
        int intValue = 0;
        boolean isValid = false;
        String appId = null;
        byte[] byteData = null;
        String[] stringArray = null;
        String[] names = null;
        while (parcel.dataPosition() < endPosition) {
            int fieldHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    isCompressed = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 2:
                    appId = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    intValue = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 4:
                    byteData = ParcelReader.createByteArray(parcel, fieldHeader);
                    break;
                case 5:
                    stringArray = ParcelReader.createStringArray(parcel, fieldHeader);
                    break;
                case 6:
                    names = ParcelReader.createStringArray(parcel, fieldHeader);
                    break;
                case 7:
                    isValid = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 8:
                    flags = ParcelReader.readLong(parcel, fieldHeader);
                    break;
                // Unknown field ids are skipped rather than rejected, so a parcel carrying extra
                // fields still reads.
                default:
                    ParcelReader.skipField(parcel, fieldHeader);
                    break;
            }
        }
        // Runs once the loop exits, with the end position taken from validateHeader.
        ParcelReader.ensureAtEnd(parcel, endPosition);
        // Arguments follow field ids 1 to 8 in order; a field repeated in the parcel keeps the
        // last value read.
        return new ParcelableConfig(isCompressed, appId, intValue, byteData, stringArray, names, isValid, flags);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableConfig[size];
    }
}
