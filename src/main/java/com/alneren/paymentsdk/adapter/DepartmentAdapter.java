/*
 * Shows departments as tabs, each with its own background, its name, and its total headcount
 * beside the count still unpaid. Tapping a tab opens PaymentDetailListActivity with the
 * department's id and name, the template list, and the time position. The template list and the
 * position come from the setters and are read at tap time.
 */
package com.alneren.paymentsdk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.activity.PaymentDetailListActivity;
import com.alneren.paymentsdk.entity.NetDepartmentCostEntity;
import com.alneren.paymentsdk.entity.NetTemplateEntity;

import java.io.Serializable;
import java.util.List;

public class DepartmentAdapter extends BaseQuickAdapter<NetDepartmentCostEntity.NetDepartmentDetalEntity> {
    private Context mContext;
    private List<NetTemplateEntity> netTemplateEntityList;
    private int timeListPosition;

    public List<NetTemplateEntity> getNetTemplateEntityList() {
        return netTemplateEntityList;
    }

    public void setNetTemplateEntityList(List<NetTemplateEntity> netTemplateEntityList) {
        this.netTemplateEntityList = netTemplateEntityList;
    }

    public int getTimeListPosition() {
        return timeListPosition;
    }

    public void setTimeListPosition(int timeListPosition) {
        this.timeListPosition = timeListPosition;
    }

    public DepartmentAdapter(int layoutResId, List<NetDepartmentCostEntity.NetDepartmentDetalEntity> data) {
        super(layoutResId, data);
    }

    public DepartmentAdapter(List<NetDepartmentCostEntity.NetDepartmentDetalEntity> data) {
        super(data);
    }

    /**
     * This is the only constructor that sets mContext, which the click handler needs to start the
     * next screen; it also fixes the layout to adapter_departmentshow.
     */
    public DepartmentAdapter(Context context, List<NetDepartmentCostEntity.NetDepartmentDetalEntity> data) {
        super(R.layout.adapter_departmentshow, data);
        this.mContext = context;
    }

    public DepartmentAdapter(View contentView, List<NetDepartmentCostEntity.NetDepartmentDetalEntity> data) {
        super(contentView, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NetDepartmentCostEntity.NetDepartmentDetalEntity departmentShowEntity) {
        // getBg supplies a drawable resource id, so each department entity decides its own tab
        // background.
        baseViewHolder.setBackgroundRes(R.id.door_tab, departmentShowEntity.getBg());
        baseViewHolder.setText(R.id.name, departmentShowEntity.getDepartmentName());
        // The second figure is the total minus the paid count, which is the number still unpaid: a
        // total of 40 with 30 paid shows "40人/10人".
        baseViewHolder.setText(R.id.num, departmentShowEntity.getTotalCount() + "人/" + (departmentShowEntity.getTotalCount() - departmentShowEntity.getPayCount()) + "人");
        baseViewHolder.setOnClickListener(R.id.door_tab, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PaymentDetailListActivity.class);
                // The list must be a Serializable implementation such as ArrayList, or the cast
                // throws ClassCastException. A null list is passed as a null extra.
                intent.putExtra("netTemplateEntityList", (Serializable) getNetTemplateEntityList());
                intent.putExtra("departmentId", departmentShowEntity.getDepartmentId());
                intent.putExtra("departmentName", departmentShowEntity.getDepartmentName());
                // Unlike the class adapters, the time position goes out under the "position" key,
                // which is the key PaymentDetailListActivity receives here.
                intent.putExtra("position", getTimeListPosition());
                mContext.startActivity(intent);
            }
        });
    }
}
