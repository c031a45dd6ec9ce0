// Stand-in for the Google Mobile Ads SDK's setting manager (the remote one BaseApplication talks to).
// Its calls that could fail across the binder declare RemoteException.
package mobileads;

import android.os.RemoteException;

import adsinternal.AdapterFactory;

import java.util.ArrayList;
import java.util.List;

public class MobileAdsSettingManager {
    public final List<InitListener> initListeners = new ArrayList<>();

    public void addInitListener(InitListener listener) throws RemoteException {
        initListeners.add(listener);
    }

    public void setAdapterFactory(AdapterFactory factory) throws RemoteException {
    }

    void initialize() {
        for (InitListener listener : initListeners) {
            listener.onInitialized();
        }
    }
}
