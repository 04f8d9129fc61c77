/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.components;

/** A label shown at one x position (plain fields: the app serialises these with Gson). */
public class XScatterLabel {
    private String label;
    private int position;

    public XScatterLabel(String label, int position) {
        this.label = label;
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
