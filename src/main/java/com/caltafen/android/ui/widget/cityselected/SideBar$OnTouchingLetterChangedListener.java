package com.caltafen.android.ui.widget.cityselected;

public interface SideBar$OnTouchingLetterChangedListener {
    /**
     * Receives the letter of the newly touched row, once per row change.
     */
    void onTouchingLetterChanged(String hintText);
}
