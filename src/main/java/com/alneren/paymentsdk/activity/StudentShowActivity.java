/*
 * Lists the user's fee items in a three-column grid, filtered by a paid flag that two tab labels
 * switch. Every load goes through loadData, which refills the shared list in place and notifies
 * the adapter. Pull-to-refresh and a successful payment event repeat the load with the current
 * filter. Load-more is turned off and its listener does nothing.
 */
package com.alneren.paymentsdk.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.Response;
import com.alneren.paymentsdk.Bean.StuCostListBean;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.adapter.StudentShowAdapter;
import com.alneren.paymentsdk.base.BaseActivity;
import com.alneren.paymentsdk.entity.EventBusEntity;
import com.alneren.paymentsdk.entity.NetStuCostListEntity;
import com.alneren.paymentsdk.util.JsonOkGoCallback;
import com.alneren.paymentsdk.util.ServerUtils;
import com.alneren.paymentsdk.view.BaseTitleLayout;
import com.alneren.paymentsdk.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class StudentShowActivity extends BaseActivity {
    private BaseTitleLayout btll_title;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView swipe_target;
    private StudentShowAdapter adapter;
    private List<NetStuCostListEntity> registInfoEntityList;
    private TextView tv_haspaid, tv_nopaid;
    /**
     * Filter sent to the server: 0 for the unpaid tab and 10 for the paid tab. It starts at 0, so
     * the first load shows unpaid items.
     */
    private int isPaid = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student;
    }

    @Override
    protected void initView() {
        btll_title = baseFindViewById(R.id.btll_title);
        swipeToLoadLayout = baseFindViewById(R.id.swipeToLoadLayout);
        swipe_target = baseFindViewById(R.id.swipe_target);
        tv_haspaid = baseFindViewById(R.id.tv_haspaid);
        tv_nopaid = baseFindViewById(R.id.tv_nopaid);

        // Created before initData builds the adapter with it; loadData later clears and refills
        // this same object rather than assigning a new list.
        registInfoEntityList = new ArrayList<>();
    }

    @Override
    protected void setListener() {
        backBtnListener();
        tv_haspaid.setOnClickListener(this);
        tv_nopaid.setOnClickListener(this);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(isPaid);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void initData() {
        btll_title.setTitle(getResources().getString(R.string.stushow_title));

        GridLayoutManager layoutManager = new GridLayoutManager(StudentShowActivity.this, 3, OrientationHelper.VERTICAL, false);
        adapter = new StudentShowAdapter(StudentShowActivity.this, registInfoEntityList);
        swipe_target.setLayoutManager(layoutManager);
        swipe_target.setAdapter(adapter);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // Shown for the first load only, yet loadData dismisses the dialog in every success
        // callback, including refreshes that never showed it.
        LoadingDialog.getInstance().show(getSupportFragmentManager());
        loadData(isPaid);
    }

    /**
     * The parameter shadows the field, so callers pick which filter is fetched; every caller
     * passes the field.
     */
    private void loadData(int isPaid) {
        ServerUtils.getUserCostList(this, isPaid, new JsonOkGoCallback<StuCostListBean>(this) {
            @Override
            public void onSuccess(Response<StuCostListBean> response) {
                LoadingDialog.getInstance().dismiss();
                super.onSuccess(response);
                // Stops the pull-to-refresh spinner for both success and error codes.
                swipeToLoadLayout.setRefreshing(false);
                if (response.body().getCode() == 200) {
                    // Replaces the whole contents, so a response with fewer items drops the old
                    // ones instead of appending to them.
                    registInfoEntityList.clear();
                    registInfoEntityList.addAll(response.body().getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(StudentShowActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected String[] usePermission() {
        return new String[0];
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.tv_nopaid) { //未缴费
            LoadingDialog.getInstance().show(getSupportFragmentManager());
            tv_nopaid.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tv_haspaid.setTextColor(getResources().getColor(R.color.f393939));
            isPaid = 0;
        } else if (v.getId() == R.id.tv_haspaid) {// 已缴费
            LoadingDialog.getInstance().show(getSupportFragmentManager());
            tv_nopaid.setTextColor(getResources().getColor(R.color.f393939));
            tv_haspaid.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            isPaid = 10;
        }
        // Runs for any click that reaches this method, so a click on another view reloads with the
        // unchanged filter and without the loading dialog.
        loadData(isPaid);
    }

    @Override
    public void getEventBusValue(EventBusEntity event) {
        super.getEventBusValue(event);
        // Only successful payResult events are handled; the list is reloaded with the current
        // filter so it reflects the server after the payment.
        if (event.getActivityName().equals("payResult")) {
            if ((boolean) event.getValue()) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                loadData(isPaid);
            }
        }
    }
}
