/*
 * Lists classes by name. Tapping a class opens PaymentUnpaidListActivity with the template list
 * and time position stored on the adapter, plus the class id, class name and department name of
 * that row. The caller must call the two setters before a tap, because the click handler reads the
 * adapter's fields when it fires, not when the row is bound.
 */
package com.alneren.paymentsdk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.activity.PaymentUnpaidListActivity;
import com.alneren.paymentsdk.entity.NetClassEntity;
import com.alneren.paymentsdk.entity.NetTemplateEntity;

import java.io.Serializable;
import java.util.List;

public class ClassitemAdapter extends BaseQuickAdapter<NetClassEntity> {
    private Context mContext;
    /**
     * Not used for drawing rows; only forwarded to the next screen when a class is tapped.
     */
    private List<NetTemplateEntity> netTemplateEntityList;
    /**
     * Index passed through to the next screen under the "timeListPosition" key; it stays 0 until
     * setTimeListPosition is called.
     */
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

    public ClassitemAdapter(int layoutResId, List<NetClassEntity> data) {
        super(layoutResId, data);
    }

    public ClassitemAdapter(List<NetClassEntity> data) {
        super(data);
    }

    /**
     * This is the only constructor that sets mContext, which the click handler uses to build the
     * Intent and start the activity.
     */
    public ClassitemAdapter(Context context, List<NetClassEntity> data) {
        super(R.layout.adapter_classshow, data);
        this.mContext = context;
    }

    public ClassitemAdapter(View contentView, List<NetClassEntity> data) {
        super(contentView, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NetClassEntity classDetailEntity) {
        baseViewHolder.setText(R.id.tv_name, classDetailEntity.getClassName());
        baseViewHolder.setOnClickListener(R.id.ll_class, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PaymentUnpaidListActivity.class);
                // The list must be a Serializable implementation such as ArrayList, or this cast
                // throws ClassCastException. A null list passes the cast and is sent as a null
                // extra.
                intent.putExtra("netTemplateEntityList", (Serializable) getNetTemplateEntityList());
                intent.putExtra("timeListPosition", getTimeListPosition());
                intent.putExtra("classId", classDetailEntity.getClassId());
                intent.putExtra("className", classDetailEntity.getClassName());
                intent.putExtra("departmentName", classDetailEntity.getDepartmentName());
                mContext.startActivity(intent);
            }
        });
    }
}
