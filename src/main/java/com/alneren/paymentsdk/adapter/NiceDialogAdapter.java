/*
 * Binds each ScrollNiceStringEntity's value into a single text view of a dialog's list row. No
 * click handling is set here.
 */
package com.alneren.paymentsdk.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.entity.ScrollNiceStringEntity;

import java.util.List;

public class NiceDialogAdapter extends BaseQuickAdapter<ScrollNiceStringEntity> {
    public NiceDialogAdapter(int layoutResId, List<ScrollNiceStringEntity> data) {
        super(layoutResId, data);
    }

    /**
     * This one-argument constructor is the one that selects the nicedialog_item layout itself; the
     * others take a layout or a view from the caller.
     */
    public NiceDialogAdapter(List<ScrollNiceStringEntity> data) {
        super(R.layout.nicedialog_item, data);
    }

    public NiceDialogAdapter(View contentView, List<ScrollNiceStringEntity> data) {
        super(contentView, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScrollNiceStringEntity scrollNiceStringEntity) {
        baseViewHolder.setText(R.id.tv_value, scrollNiceStringEntity.getValue());
    }
}
