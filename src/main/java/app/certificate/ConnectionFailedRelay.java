/*
 * Holds one client fixed at construction and hands each ConnectionResult given to l0 to that
 * client's l0 unchanged.
 */
package app.certificate;

import com.google.android.gms.common.ConnectionResult;

import app.certificate.a_2;

// Forwards connection failures to the wrapped listener.
public final class ConnectionFailedRelay implements a_2.b_2 {

    public final h4.i_2 client;

    public ConnectionFailedRelay(h4.i_2 client) {
        this.client = client;
    }

    @Override
    public final void l0(ConnectionResult result) {
        client.l0(result);
    }
}
