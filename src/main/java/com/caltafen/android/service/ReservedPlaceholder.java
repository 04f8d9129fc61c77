/*
 * Declares an empty package-private class with no members.
 */
package com.caltafen.android.service;

class ReservedPlaceholder {

}
