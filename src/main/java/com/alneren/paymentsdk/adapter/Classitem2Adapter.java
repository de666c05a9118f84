/*
 * Shows classes as a single-choice list whose look follows each entity's checked flag. A checked
 * class gets white text on the class_item2 background, any other class dark text on class_item.
 * Tapping a row checks that class, unchecks the rest of the list, redraws every row, and then
 * posts a "masterShow" EventBus event that carries the chosen class.
 */
package com.alneren.paymentsdk.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.entity.EventBusEntity;
import com.alneren.paymentsdk.entity.NetClassEntity;
import com.alneren.paymentsdk.entity.NetTemplateEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Classitem2Adapter extends BaseQuickAdapter<NetClassEntity> {
    private Context mContext;
    private List<NetTemplateEntity> netTemplateEntityList;
    private int timeListPosition;
    /**
     * Holds the list given to the constructor, so the click handler can walk every item, not only
     * the bound one, when it clears other selections.
     */
    private List<NetClassEntity> data ;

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

    public Classitem2Adapter(int layoutResId, List<NetClassEntity> data) {
        super(layoutResId, data);
        this.data = data;
    }

    public Classitem2Adapter(List<NetClassEntity> data) {
        super(data);
        this.data = data;
    }

    /**
     * This is the only constructor that sets mContext, which convert reads to resolve the text
     * colors; it also fixes the layout to adapter_classshow.
     */
    public Classitem2Adapter(Context context, List<NetClassEntity> data) {
        super(R.layout.adapter_classshow, data);
        this.mContext = context;
        this.data = data;
    }

    public Classitem2Adapter(View contentView, List<NetClassEntity> data) {
        super(contentView, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NetClassEntity classDetailEntity) {
        baseViewHolder.setText(R.id.tv_name, classDetailEntity.getClassName());
        // The checked flag on each entity is the only selection state, so every bind redraws the
        // row from it and the selection survives scrolling and recycling.
        if (classDetailEntity.isChecked()) {
            baseViewHolder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.ffffff));
            baseViewHolder.setBackgroundRes(R.id.ll_class, R.drawable.class_item2);
        } else {
            baseViewHolder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.f393939));
            baseViewHolder.setBackgroundRes(R.id.ll_class, R.drawable.class_item);
        }
        baseViewHolder.setOnClickListener(R.id.ll_class, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single selection: check this class and uncheck all others
                classDetailEntity.setChecked(true);
                // Items are matched by class id, so each item in data needs a non-null id, since
                // equals is called on it. An item that shares the clicked id keeps its flag:
                // tapping id 7 leaves another id-7 entry as it was.
                for (NetClassEntity entity : data) {
                    if (!entity.getClassId().equals(classDetailEntity.getClassId())) {
                        entity.setChecked(false);
                    }
                }
                // Every row is redrawn because the row that was checked before can be anywhere in
                // the list and must now show as unchecked.
                notifyDataSetChanged();
                // The event is posted only after the flags change and the refresh is requested, so
                // subscribers see the new selection in the list.
                EventBus.getDefault().post(new EventBusEntity("masterShow", classDetailEntity));
            }
        });
    }

    private void updateShow(BaseViewHolder baseViewHolder) {
    }

}
