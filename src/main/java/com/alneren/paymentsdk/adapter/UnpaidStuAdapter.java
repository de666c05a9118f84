/*
 * Lists students with their id, their name, and a payment label: "已缴费" in dark text when the pay
 * status is exactly 1, otherwise "未缴费" in the accent color. No click handling is set.
 */
package com.alneren.paymentsdk.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.entity.NetStudentCostEntity;

import java.util.List;

public class UnpaidStuAdapter extends BaseQuickAdapter<NetStudentCostEntity.NetStudentDetailEntity> {
    private Context mContext;

    public UnpaidStuAdapter(int layoutResId, List<NetStudentCostEntity.NetStudentDetailEntity> data) {
        super(layoutResId, data);
    }

    public UnpaidStuAdapter(List<NetStudentCostEntity.NetStudentDetailEntity> data) {
        super(data);
    }

    /**
     * This is the only constructor that sets mContext, which convert needs to resolve the status
     * colors.
     */
    public UnpaidStuAdapter(Context context, List<NetStudentCostEntity.NetStudentDetailEntity> data) {
        super(R.layout.adapter_unpaiditem, data);
        this.mContext = context;
    }

    public UnpaidStuAdapter(View contentView, List<NetStudentCostEntity.NetStudentDetailEntity> data) {
        super(contentView, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NetStudentCostEntity.NetStudentDetailEntity studentEntity) {
        // The student id is given straight to setText, so it is shown as stored on the entity.
        baseViewHolder.setText(R.id.tv_stuid, studentEntity.getStudentId());
        baseViewHolder.setText(R.id.tv_stuname, studentEntity.getStudentName());
        // Only the value 1 counts as paid; 0, 2 or any other status shows the unpaid label.
        if (studentEntity.getPayStatus() == 1) {
            baseViewHolder.setText(R.id.tv_status, "已缴费");
            baseViewHolder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.f393939));
        } else {
            // Both the text and the color are set in each branch, so a recycled row never keeps
            // the other state's color.
            baseViewHolder.setText(R.id.tv_status, "未缴费");
            baseViewHolder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorAccent));
        }
    }
}
