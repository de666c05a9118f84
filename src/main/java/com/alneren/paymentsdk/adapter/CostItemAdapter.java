/*
 * Shows a student's cost items as a numbered list. Each row gets its position-based number with
 * the item name, and the payable amount with a 元 suffix.
 */
package com.alneren.paymentsdk.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.entity.NetStuCostDetailEntity;

import java.util.List;

public class CostItemAdapter extends BaseQuickAdapter<NetStuCostDetailEntity.CostDetail> {
    private Context mContext;

    public CostItemAdapter(int layoutResId, List<NetStuCostDetailEntity.CostDetail> data) {
        super(layoutResId, data);
    }

    public CostItemAdapter(List<NetStuCostDetailEntity.CostDetail> data) {
        super(data);
    }

    public CostItemAdapter(Context context, List<NetStuCostDetailEntity.CostDetail> data) {
        super(R.layout.item_cost, data);
        this.mContext = context;
    }

    public CostItemAdapter(View contentView, List<NetStuCostDetailEntity.CostDetail> data) {
        super(contentView, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NetStuCostDetailEntity.CostDetail costEntity) {
        // The number is the holder position plus one, so the first row reads "1、" followed by the
        // name, and the third reads "3、".
        baseViewHolder.setText(R.id.tv_name, baseViewHolder.getPosition() + 1 + "、" + costEntity.getTemplateListName());
        // The payable value is joined as text without any formatting, so 120.5 shows as "120.5元".
        baseViewHolder.setText(R.id.tv_money, costEntity.getPayable() + "元");
    }
}
