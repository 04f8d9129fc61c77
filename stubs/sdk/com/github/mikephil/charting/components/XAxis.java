/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.components;

import java.util.ArrayList;

/**
 * Each setter here only stores its value; nothing in this stub reads it back or lays out labels.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean avoidFirstLastClipping;
    private int labelsToSkip;
    private int spaceBetweenLabels = 4;
    private boolean scatterLabelEnable;
    private ArrayList<XScatterLabel> scatterLabels;
    private boolean drawTopLabel = true;

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public void setLabelsToSkip(int count) {
        labelsToSkip = count;
    }

    public void setSpaceBetweenLabels(int characters) {
        spaceBetweenLabels = characters;
    }

    public void setScatterLabelEnable(boolean enabled) {
        scatterLabelEnable = enabled;
    }

    public void setScatterLabelList(ArrayList<XScatterLabel> labels) {
        scatterLabels = labels;
    }

    public void setDrawTopLable(boolean enabled) {
        drawTopLabel = enabled;
    }
}
