/*
 * A single shared loading dialog. getInstance lazily creates one instance and reapplies its size,
 * dim and non-cancellable settings on each call; show can store a message, and convertView applies
 * that message when the view is built. Views are dropped in onDestroyView, so each show path and
 * dismiss update them only if they still exist.
 */
package com.alneren.paymentsdk.view;

import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;
import com.alneren.paymentsdk.R;

public class LoadingDialog extends BaseNiceDialog {
    private AVLoadingIndicatorView av_loading;
    private TextView tv_show;
    private String text;
    private static LoadingDialog instance;


    public static LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }

        instance.setDimAmount(0.5f)
                .setOutCancel(false)
                .setWidth(150)
                .setHeight(90);
        return instance;
    }

    @Override
    public int intLayoutId() {
        return R.layout.loading_dialog;
    }

    @Override
    public BaseNiceDialog show(FragmentManager manager) {
        // Clearing text stops a message from an earlier show(text, manager) being reused when the
        // shared instance is shown again without one.
        text = null;
        if (av_loading!=null){
            av_loading.show();
        }
        return super.show(manager);
    }



    public BaseNiceDialog show(String text, FragmentManager manager) {
        this.text = text;
        if (tv_show != null) {
            tv_show.setText(text);
        }
        if (av_loading!=null){
            av_loading.show();
        }
        return super.show(manager);
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        av_loading = holder.getView(R.id.av_loading);
        tv_show = holder.getView(R.id.tv_show);
        if (text != null) {
            tv_show.setText(text);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the views lets the show and dismiss methods skip them until convertView binds
        // the new ones.
        av_loading = null;
        tv_show = null;
    }

    @Override
    public void dismiss() {
        if (av_loading!=null){
            av_loading.hide();
        }
        super.dismiss();
    }
}
