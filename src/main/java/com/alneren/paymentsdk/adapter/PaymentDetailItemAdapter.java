/*
 * Shows each class in a department with its total, paid and unpaid headcounts and a progress bar
 * for the share that has paid. Tapping a class opens PaymentUnpaidListActivity with the same five
 * extra keys that ClassitemAdapter uses. Here, though, the department name comes from this
 * adapter's setter and not from the row's entity. The template list, time position and department
 * name must be set before a tap, because the click handler reads the fields when it fires.
 */
package com.alneren.paymentsdk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.activity.PaymentUnpaidListActivity;
import com.alneren.paymentsdk.entity.NetClassCostEntity;
import com.alneren.paymentsdk.entity.NetTemplateEntity;

import java.io.Serializable;
import java.util.List;

public class PaymentDetailItemAdapter extends BaseQuickAdapter<NetClassCostEntity.NetClassDetailEntity> {
    private Context mContext;
    private List<NetTemplateEntity> netTemplateEntityList;
    private int timeListPosition;
    /**
     * All rows share one department name, since the class entities shown here do not supply it.
     */
    private String departmentName;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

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

    public PaymentDetailItemAdapter(int layoutResId, List<NetClassCostEntity.NetClassDetailEntity> data) {
        super(layoutResId, data);
    }

    public PaymentDetailItemAdapter(List<NetClassCostEntity.NetClassDetailEntity> data) {
        super(data);
    }

    /**
     * This is the only constructor that sets mContext, which the click handler uses to build and
     * start the Intent.
     */
    public PaymentDetailItemAdapter(Context context, List<NetClassCostEntity.NetClassDetailEntity> data) {
        super(R.layout.item_departmentpaycondition, data);
        this.mContext = context;
    }

    public PaymentDetailItemAdapter(View contentView, List<NetClassCostEntity.NetClassDetailEntity> data) {
        super(contentView, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NetClassCostEntity.NetClassDetailEntity paymentDetailListEntity) {
        baseViewHolder.setText(R.id.classname, paymentDetailListEntity.getClassName());
        // Java evaluates left to right, so the two int counts are added before the string is
        // joined: 30 paid plus 10 unpaid shows "40人", not "3010人".
        baseViewHolder.setText(R.id.totalpay, paymentDetailListEntity.getPayCount() + paymentDetailListEntity.getUnPayCount() + "人");
        // Joining with an empty string turns the count into a String, so it is shown as text.
        baseViewHolder.setText(R.id.pay, paymentDetailListEntity.getPayCount() + "");
        baseViewHolder.setText(R.id.nopay, paymentDetailListEntity.getUnPayCount() + "");
        ProgressBar bar = baseViewHolder.getView(R.id.progressbar);
        // Integer division truncates the percentage: 30 paid of 40 gives 75, and 1 paid of 3 gives
        // 33.
        int total = paymentDetailListEntity.getPayCount() + paymentDetailListEntity.getUnPayCount();
        // A class without students shows an empty bar
        bar.setProgress(total == 0 ? 0 : paymentDetailListEntity.getPayCount() * 100 / total);
        baseViewHolder.setOnClickListener(R.id.ll_class, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PaymentUnpaidListActivity.class);
                // The list must be a Serializable implementation such as ArrayList, or this cast
                // throws ClassCastException. A null list is sent as a null extra.
                intent.putExtra("netTemplateEntityList", (Serializable) netTemplateEntityList);
                intent.putExtra("timeListPosition", timeListPosition);
                intent.putExtra("classId", paymentDetailListEntity.getClassId());
                intent.putExtra("className", paymentDetailListEntity.getClassName());
                // The department name is read through the getter when the tap fires, so a name set
                // after binding is the one that gets sent.
                intent.putExtra("departmentName", getDepartmentName());
                mContext.startActivity(intent);
            }
        });
    }
}
