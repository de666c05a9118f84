/*
 * Bottom-sheet dialog that lists ScrollNiceStringEntity items in a RecyclerView and reports the
 * tapped position to a listener before closing. The list is kept both as a field and as a
 * Serializable argument, so a dialog recreated through the no-argument constructor gets its list
 * back in onCreate. The listener is kept only in the field.
 */
package com.alneren.paymentsdk.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.adapter.NiceDialogAdapter;
import com.alneren.paymentsdk.entity.ScrollNiceStringEntity;

import java.io.Serializable;
import java.util.List;

public class ScrollNiceDialog extends BaseNiceDialog {
    private List<ScrollNiceStringEntity> list;
    private ScrollNiceDialogClickListener onClick;
    private RecyclerView rv_nicedialog;

    public static ScrollNiceDialog getInstance(List<ScrollNiceStringEntity> list,ScrollNiceDialogClickListener onClick) {
        ScrollNiceDialog scrollNiceDialog = new ScrollNiceDialog(list,onClick);
        scrollNiceDialog.
                setOutCancel(true)
                .setShowBottom(true);
        return scrollNiceDialog;
    }

    @SuppressLint("ValidFragment")
    public ScrollNiceDialog(List<ScrollNiceStringEntity>list, ScrollNiceDialogClickListener onClick) {
        this.list = list;
        this.onClick = onClick;
        Bundle bundle = new Bundle();
        // The cast needs a list implementation that is Serializable, such as ArrayList, or it
        // throws ClassCastException here.
        bundle.putSerializable("list", (Serializable) list);
        setArguments(bundle);
    }

    public ScrollNiceDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (list == null) {
            // Only a recreated dialog reaches this, since list is null there; onClick also stays
            // null in that case, so clicks then just dismiss.
            list = (List<ScrollNiceStringEntity>) getArguments().getSerializable("list");
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.scroll_nicedialog;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        rv_nicedialog = holder.getView(R.id.rv_nicedialog);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        BaseQuickAdapter<ScrollNiceStringEntity> adapter = new NiceDialogAdapter(list);
        rv_nicedialog.setLayoutManager(linearLayoutManager);
        rv_nicedialog.setAdapter(adapter);
        // Lists of eight or more items get a fixed height of 300 so they scroll; seven or fewer
        // keep the default height.
        if (list.size() > 7) {
            setHeight(300);
        }
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (onClick!=null){
                    onClick.onItemClick(position);
                }
                // Dismisses after the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });
    }

    public interface ScrollNiceDialogClickListener {
        void onItemClick(int position);
    }
}
