// Stand-in for LoopView (not served): a small working replacement written from this app's
// callers. Told the index of the item a LoopView settles on after the user scrolls it.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
