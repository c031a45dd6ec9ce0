package app.certificate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.certificate.x0_2;

// Binder proxy for the com.google.android.gms.common.internal.ICertData
// interface. Calls the certificate binder's two zero-arg transactions and
// returns the unpacked values.
public final class CertDataProxy extends y4.a_2 implements x0_2 {

    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int d() throws RemoteException {
        // Transaction 2 sends no arguments and replies with one int, which is read before the
        // parcel is recycled.
        Parcel reply = L(c0(), 2);
        int count = reply.readInt();
        reply.recycle();
        return count;
    }

    @Override
    public final s4.a_2 h() throws RemoteException {
        // Transaction 1 also sends no arguments; the reply parcel goes unread to the helper that
        // builds the returned value.
        Parcel reply = L(c0(), 1);
        return androidx.recyclerview.widget.b_2.c(reply);
    }
}
