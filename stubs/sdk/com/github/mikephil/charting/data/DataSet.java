/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with its look; it holds what it is given. */
public abstract class DataSet<T extends Entry> {
    protected List<T> entries;
    protected String label;
    protected List<Integer> colors = new ArrayList<Integer>();
    protected boolean highlightEnabled = true;
    protected boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
    }

    /** Replaces the entry list. */
    public void setEntries(List<T> entries) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
    }

    /** The entry at an x index, or null. */
    public T getEntryForXIndex(int xIndex) {
        for (T e : entries) {
            if (e.getXIndex() == xIndex) return e;
        }
        return null;
    }

    public List<T> getEntries() {
        return entries;
    }

    /** The colour of the entry at this position (colours repeat); a light blue when none was set. */
    public int getColor(int index) {
        return colors == null || colors.isEmpty() ? Color.rgb(140, 234, 255) : colors.get(index % colors.size());
    }

    public String getLabel() {
        return label;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setColor(int color) {
        colors = new ArrayList<Integer>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColors(int[] colors) {
        this.colors = new ArrayList<Integer>();
        for (int c : colors) this.colors.add(c);
    }
}
