/*
 * Declares an empty public class with no fields or methods.
 */
package com.caltafen.android.ui.adapter;

public class HomeStockAdapter  {

}
