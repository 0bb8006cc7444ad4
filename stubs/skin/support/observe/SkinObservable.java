// Stand-in for skin-support (not served): the list of SkinObservers that SkinCompatManager tells
// about skin changes; written from this app's callers.
package skin.support.observe;

import java.util.ArrayList;
import java.util.List;

public class SkinObservable {
    private final List<SkinObserver> mObservers = new ArrayList<>();

    public synchronized void addObserver(SkinObserver observer) {
        if (observer == null) {
            throw new NullPointerException();
        }
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public synchronized void deleteObserver(SkinObserver observer) {
        mObservers.remove(observer);
    }

    public void notifyUpdateSkin() {
        notifyUpdateSkin(null);
    }

    public void notifyUpdateSkin(Object arg) {
        List<SkinObserver> observers;
        synchronized (this) {
            observers = new ArrayList<>(mObservers);
        }
        for (SkinObserver observer : observers) {
            observer.updateSkin(this, arg);
        }
    }
}
