/*
 * Shows one department's payable and paid totals and its per-class payment rows for a selected fee
 * template, with arrows and a picker to switch templates. initData reads the department and start
 * position from the Intent, then either uses a template list passed in the Intent or fetches one
 * from the server. Each template becomes a timeList entry, and timeListPosition picks the one
 * whose id is sent with the department id to loadData. The loadData callback writes the totals,
 * refills paymentList (the list the adapter was built on) and notifies the adapter.
 */
package com.alneren.paymentsdk.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.Response;
import com.alneren.paymentsdk.Bean.ClassCostBean;
import com.alneren.paymentsdk.Bean.TemplateBean;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.adapter.PaymentDetailItemAdapter;
import com.alneren.paymentsdk.base.BaseActivity;
import com.alneren.paymentsdk.entity.NetClassCostEntity;
import com.alneren.paymentsdk.entity.NetTemplateEntity;
import com.alneren.paymentsdk.entity.ScrollNiceStringEntity;
import com.alneren.paymentsdk.util.JsonOkGoCallback;
import com.alneren.paymentsdk.util.ServerUtils;
import com.alneren.paymentsdk.view.BaseTitleLayout;
import com.alneren.paymentsdk.view.LoadingDialog;
import com.alneren.paymentsdk.view.ScrollNiceDialog;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetailListActivity extends BaseActivity {

    private BaseTitleLayout btll_title;
    private Button left_arrow;
    private TextView time_tv;
    private Button right_arrow;
    private TextView mustpay;
    private TextView paid;
    private RecyclerView swipe_target;
    private PaymentDetailItemAdapter adapter;
    private SwipeToLoadLayout swipeToLoadLayout;

    private String departmentName;
    private String departmentId;

    /**
     * Template id and name pairs in server order; every reload takes its template id from the
     * entry at timeListPosition.
     */
    private List<ScrollNiceStringEntity> timeList;

    /**
     * Backing list shared with the adapter; it is refilled in place so the adapter keeps seeing
     * the same reference.
     */
    private List<NetClassCostEntity.NetClassDetailEntity> paymentList;

    /**
     * Templates handed to the adapter, taken either from the Intent or from the template request.
     */
    private List<NetTemplateEntity> netTemplateEntityList;

    /**
     * Index of the selected template in timeList; the arrow handlers never move it below 0 or past
     * the last entry.
     */
    private int timeListPosition = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_paymentdetaillist;
    }

    @Override
    protected void initView() {
        btll_title = baseFindViewById(R.id.btll_title);
        left_arrow = baseFindViewById(R.id.left_arrow);
        time_tv = baseFindViewById(R.id.time_tv);
        right_arrow = baseFindViewById(R.id.right_arrow);
        mustpay = baseFindViewById(R.id.mustpay);
        paid = baseFindViewById(R.id.paid);
        swipeToLoadLayout = baseFindViewById(R.id.swipeToLoadLayout);
        swipe_target = baseFindViewById(R.id.swipe_target);

        // Created here so the adapter built in initData wraps this exact paymentList instance.
        timeList = new ArrayList<>();
        paymentList = new ArrayList<>();
    }

    @Override
    protected void setListener() {
        backBtnListener();
        left_arrow.setOnClickListener(this);
        right_arrow.setOnClickListener(this);
        time_tv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        departmentName = getIntent().getStringExtra("departmentName");
        // Defaults to 0 when the extra is missing; F.toTeacherActivity sends 0 explicitly.
        timeListPosition = getIntent().getIntExtra("position",0);
        departmentId = getIntent().getStringExtra("departmentId");
        btll_title.setTitle(departmentName + "缴费情况");
        adapter = new PaymentDetailItemAdapter(this, paymentList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter receives the same position and department name that the screen shows.
        adapter.setTimeListPosition(timeListPosition);
        adapter.setDepartmentName(departmentName);
        swipe_target.setLayoutManager(manager);
        swipe_target.setAdapter(adapter);
        // Pull-to-refresh and load-more are both switched off, so the list changes only when the
        // selected template changes.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);

        // A caller may pass the templates it already has; if none are passed, they are requested
        // from the server instead.
        netTemplateEntityList = (List<NetTemplateEntity>) getIntent().getSerializableExtra("netTemplateEntityList");

        if (netTemplateEntityList != null ) {
            for (NetTemplateEntity netTemplateEntity : netTemplateEntityList) {
                timeList.add(new ScrollNiceStringEntity(netTemplateEntity.getTemplateMainID(), netTemplateEntity.getTemplateMainName()));
            }
            // Shows the selected template's name and loads that template's costs for this
            // department.
            time_tv.setText(timeList.get(timeListPosition).getValue());
            adapter.setNetTemplateEntityList(netTemplateEntityList);
            loadData(timeList.get(timeListPosition).getId(), departmentId);
        } else {
            // This path is taken when starting from F, which passes only the department id, name
            // and position.
            getTemplateEntityList();
        }
    }

    /**
     * Fetches the teacher's templates, turns each into a timeList entry, and loads costs for the
     * entry at timeListPosition; a non-200 code shows the server message instead.
     */
    private void getTemplateEntityList() {
        ServerUtils.getTeacherTemplate(this, new JsonOkGoCallback<TemplateBean>(this) {
            @Override
            public void onSuccess(Response<TemplateBean> response) {
                super.onSuccess(response);
                if (response.body().getCode() == 200) {
                    netTemplateEntityList = response.body().getResult();
                    for (NetTemplateEntity netTemplateEntity : netTemplateEntityList) {
                        timeList.add(new ScrollNiceStringEntity(netTemplateEntity.getTemplateMainID(), netTemplateEntity.getTemplateMainName()));
                    }
                    // With no templates there is nothing to select, so no name is shown and no
                    // costs are loaded.
                    if (timeList.size() == 0) {
                    } else {
                        time_tv.setText(timeList.get(timeListPosition).getValue());
                        adapter.setNetTemplateEntityList(netTemplateEntityList);
                        loadData(timeList.get(timeListPosition).getId(), departmentId);
                    }
                } else {
                    Toast.makeText(PaymentDetailListActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the loading dialog, requests the class costs for template id and department, and
     * dismisses the dialog in the success callback before checking the code.
     */
    private void loadData(String id, String departmentId) {
        LoadingDialog.getInstance().show(getSupportFragmentManager());
        ServerUtils.getTeacherClassCost(this, id, departmentId, new JsonOkGoCallback<ClassCostBean>(this) {
            @Override
            public void onSuccess(Response<ClassCostBean> response) {
                super.onSuccess(response);
                LoadingDialog.getInstance().dismiss();
                if (response.body().getCode() == 200) {
                    // Appending an empty string turns the payable value into text for the format
                    // resource; paid is handled the same way.
                    mustpay.setText(String.format(getResources().getString(R.string.payable), response.body().getResult().getPayable() + ""));
                    paid.setText(String.format(getResources().getString(R.string.paid), response.body().getResult().getPaid() + ""));
                    // Clearing first means rows from the previously selected template never stay
                    // mixed with the new ones.
                    paymentList.clear();
                    paymentList.addAll(response.body().getResult().getClassDetal());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(PaymentDetailListActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected String[] usePermission() {
        // The screen asks for no runtime permissions.
        return new String[0];
    }

    @Override
    public void widgetClick(View v) {
        // Moves one template back and reloads, doing nothing at index 0; for example, position 2
        // becomes 1 and the costs for timeList entry 1 are loaded.
        if (v.getId() == R.id.left_arrow){
            if (timeListPosition != 0) {
                timeListPosition--;
                time_tv.setText(timeList.get(timeListPosition).getValue());
                adapter.setTimeListPosition(timeListPosition);
                loadData(timeList.get(timeListPosition).getId(), departmentId);
            }
        } else if (v.getId() == R.id.right_arrow){
            // Moves one template forward only while not on the last entry; with three templates at
            // position 2, a tap changes nothing.
            if (timeListPosition < (timeList.size() - 1)){
                timeListPosition ++;
                time_tv.setText(timeList.get(timeListPosition).getValue());
                adapter.setTimeListPosition(timeListPosition);
                loadData(timeList.get(timeListPosition).getId(),departmentId);
            }
        } else if (v.getId() == R.id.time_tv){
            // The picker lists every template, and tapping a row jumps straight to that index and
            // reloads its costs.
            ScrollNiceDialog.getInstance(timeList, new ScrollNiceDialog.ScrollNiceDialogClickListener() {
                @Override
                public void onItemClick(int position) {
                    timeListPosition = position;
                    time_tv.setText(timeList.get(timeListPosition).getValue());
                    adapter.setTimeListPosition(timeListPosition);
                    loadData(timeList.get(timeListPosition).getId(),departmentId);
                }
            }).show(getSupportFragmentManager());
        }
    }
}
