/*
 * Stand-in for the NiceDialog library's view holder (not served by the registries here): finds
 * the dialog's views.
 */
package com.othershe.nicedialog;

import android.view.View;

public class ViewHolder {
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) convertView.findViewById(viewId);
    }
}
