/*
 * Lists a student's fee templates by name. A pay status of exactly 10 draws the row in orange with
 * the chapter_orange icon and "已注册"; every other status draws it in grey with chapter_ash and
 * "未注册". Tapping a row opens StudentDetailActivity with the payment main id, the template name,
 * the year and the raw status. The next screen therefore receives the number itself, not the
 * label.
 */
package com.alneren.paymentsdk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.activity.StudentDetailActivity;
import com.alneren.paymentsdk.entity.NetStuCostListEntity;

import java.util.List;

public class StudentShowAdapter extends BaseQuickAdapter<NetStuCostListEntity> {
    private Context mContext;

    public StudentShowAdapter(int layoutResId, List<NetStuCostListEntity> data) {
        super(layoutResId, data);
    }

    public StudentShowAdapter(List<NetStuCostListEntity> data) {
        super(data);
    }

    /**
     * This is the only constructor that sets mContext, which convert reads for the colors and the
     * click handler uses to start the activity.
     */
    public StudentShowAdapter(Context context, List<NetStuCostListEntity> data) {
        super(R.layout.adapter_studentshow, data);
        this.mContext = context;
    }

    public StudentShowAdapter(View contentView, List<NetStuCostListEntity> data) {
        super(contentView, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NetStuCostListEntity registInfoEntity) {
        baseViewHolder.setText(R.id.text1, registInfoEntity.getTemplateMainName());
        // Only the value 10 takes the highlighted branch. Any other value, including 0 or a
        // negative, falls to the grey branch.
        if (registInfoEntity.getPayStatus() == 10) {
            baseViewHolder.setBackgroundRes(R.id.img, R.drawable.chapter_orange);
            baseViewHolder.setText(R.id.text2, "已注册");
            baseViewHolder.setTextColor(R.id.text2, mContext.getResources().getColor(R.color.fff682f));
            // Both text views are recolored in each branch, because a recycled row may still carry
            // the other branch's colors.
            baseViewHolder.setTextColor(R.id.text1, mContext.getResources().getColor(R.color.fff682f));
        } else {
            baseViewHolder.setText(R.id.text2, "未注册");
            baseViewHolder.setBackgroundRes(R.id.img, R.drawable.chapter_ash);
            baseViewHolder.setTextColor(R.id.text2, mContext.getResources().getColor(R.color.f919191));
            baseViewHolder.setTextColor(R.id.text1, mContext.getResources().getColor(R.color.f919191));
        }
        // The click area is clic_layout, not the whole item view, so taps outside that view start
        // nothing.
        baseViewHolder.setOnClickListener(R.id.clic_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, StudentDetailActivity.class);
                intent.putExtra("paymentMainID", registInfoEntity.getPaymentMainID());
                intent.putExtra("templatename", registInfoEntity.getTemplateMainName());
                intent.putExtra("year", registInfoEntity.getYear());
                // The status is forwarded unchanged, so the detail screen can apply its own check,
                // such as the same test for 10.
                intent.putExtra("status", registInfoEntity.getPayStatus());
                mContext.startActivity(intent);
            }
        });
    }
}
