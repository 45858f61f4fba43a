/*
 * Client-side Binder proxy for the interface named in the constructor. Each method sends a fresh
 * request parcel from obtainData with transaction code 1 or 2, reads one value from the reply,
 * recycles the reply and returns the value.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends BaseProxy implements CertData {

    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final ObjectWrapper getWrappedData() throws RemoteException {
        Parcel reply = transactAndRead(1, obtainData());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    @Override
    public final int getIntValue() throws RemoteException {
        Parcel reply = transactAndRead(2, obtainData());
        int value = reply.readInt();
        reply.recycle();
        return value;
    }
}
