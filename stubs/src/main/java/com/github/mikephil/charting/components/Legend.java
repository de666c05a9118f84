/*
 * Part of a plain stand-in for the MPAndroidChart renderer (not served by the registries here):
 * it keeps the data it is given and draws the pie slices. Only the members this project calls.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendPosition { BELOW_CHART_CENTER }

    public enum LegendForm { CIRCLE }

    private LegendPosition position;
    private LegendForm form;
    private boolean wordWrapEnabled;
    private boolean enabled = true;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
