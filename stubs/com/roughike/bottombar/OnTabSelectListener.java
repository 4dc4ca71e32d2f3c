// Stand-in for the BottomBar library (com.roughike): tab selection callback.
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
