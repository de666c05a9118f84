/*
 * Part of a plain stand-in for the MPAndroidChart renderer (not served by the registries here):
 * it keeps the data it is given and draws the pie slices. Only the members this project calls.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
