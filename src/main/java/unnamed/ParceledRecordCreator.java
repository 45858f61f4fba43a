/*
 * Rebuilds a ParceledRecord from a Parcel written as a run of tagged fields. validateHeader
 * returns the end position. The loop then reads one field header at a time and routes it by field
 * id, and ensureAtEnd checks that reading stopped exactly at that end. newArray supplies typed
 * arrays for Parcelable array handling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParceledRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.validateHeader(parcel);
        long firstLong = 0;
        long secondLong = 0;
        String firstString = null;
        String secondString = null;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        // Fields missing from the parcel keep these defaults: zero or null, except field 9, which
        // defaults to -1.
        int fifthInt = -1;

        while (parcel.dataPosition() < end) {
            int header = ParcelFieldReader.readFieldHeader(parcel);
            // Ids 1 to 3 fill the first three ints, 4 and 5 the two longs, 6 and 7 the two
            // strings, and 8 and 9 the last two ints. If an id repeats, the later value wins.
            switch (ParcelFieldReader.fieldId(header)) {
                case 1:
                    firstInt = ParcelFieldReader.readInt(parcel, header);

                    break;
                case 2:
                    secondInt = ParcelFieldReader.readInt(parcel, header);

                    break;
                case 3:
                    thirdInt = ParcelFieldReader.readInt(parcel, header);

                    break;
                case 4:
                    firstLong = ParcelFieldReader.readLong(parcel, header);

                    break;
                case 5:
                    secondLong = ParcelFieldReader.readLong(parcel, header);

                    break;
                case 6:
                    firstString = ParcelFieldReader.readString(parcel, header);

                    break;
                case 7:
                    secondString = ParcelFieldReader.readString(parcel, header);

                    break;
                case 8:
                    fourthInt = ParcelFieldReader.readInt(parcel, header);

                    break;
                case 9:
                    fifthInt = ParcelFieldReader.readInt(parcel, header);

                    break;
                default:
                    // Unknown field: skip it
                    ParcelFieldReader.skipField(parcel, header);

                    break;
            }

        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        // The constructor takes the ints from ids 1 to 3, then the longs, the strings, and finally
        // the ints from ids 8 and 9, which differs from the id order.
        return new ParceledRecord(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParceledRecord[size];
    }
}
