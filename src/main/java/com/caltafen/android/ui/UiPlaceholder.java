/*
 * Declares an empty package-private class with no members.
 */
package com.caltafen.android.ui;

class UiPlaceholder {
}
