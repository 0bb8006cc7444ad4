// Stand-in for skin-support (not served): a LayoutInflater factory that lets the inflaters added to
// SkinCompatManager create the views, remembers the skinnable ones, and re-applies them when the
// skin changes (add it as an observer of SkinCompatManager); written from this app's callers.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.observe.SkinObservable;
import skin.support.observe.SkinObserver;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatDelegate implements LayoutInflater.Factory2, SkinObserver {
    private final List<WeakReference<SkinCompatSupportable>> mSkinViews = new ArrayList<>();

    /** The delegate of one activity (or other context) whose views it creates. */
    public static SkinCompatDelegate create(Context context) {
        // The context is ignored in this stub, unlike skin-support, whose delegate keeps the
        // context it was created for and creates that context's views.
        return new SkinCompatDelegate();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (manager == null) {
            return null;
        }
        for (SkinLayoutInflater inflater : manager.getInflaters()) {
            View view = inflater.createView(context, name, attrs);
            if (view != null) {
                if (view instanceof SkinCompatSupportable) {
                    mSkinViews.add(new WeakReference<>((SkinCompatSupportable) view));
                }
                return view;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    /** Re-applies the skin to every skinnable view this factory created that is still alive. */
    public void applySkin() {
        Iterator<WeakReference<SkinCompatSupportable>> iterator = mSkinViews.iterator();
        while (iterator.hasNext()) {
            SkinCompatSupportable view = iterator.next().get();
            if (view == null) {
                iterator.remove();
            } else {
                view.applySkin();
            }
        }
    }

    @Override
    public void updateSkin(SkinObservable observable, Object o) {
        applySkin();
    }
}
