/* Plain stand-in for the MPAndroidChart charting library (not served by Maven Central): only the members this app calls. */
package com.github.mikephil.charting.data;

/** One candle; its value is the middle of high and low. */
public class CandleEntry extends Entry {
    private float high;
    private float low;
    private float open;
    private float close;

    public CandleEntry(int xIndex, float high, float low, float open, float close) {
        super((high + low) / 2f, xIndex);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
    }

    public CandleEntry(int xIndex, float high, float low, float open, float close, Object data) {
        this(xIndex, high, low, open, close);
        setData(data);
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public float getLow() {
        return low;
    }

    public void setLow(float low) {
        this.low = low;
    }

    public float getOpen() {
        return open;
    }

    public void setOpen(float open) {
        this.open = open;
    }

    public float getClose() {
        return close;
    }

    public void setClose(float close) {
        this.close = close;
    }
}
