/*
 * Shows payment status per term: it fetches the list of terms, selects one by index and loads that
 * term's payable and paid totals, per-department grid and pie chart. loadData fills timeList and
 * searchTempList from the same server list, so an index means the same term in both. loadOther
 * needs a valid timeList index and runs on first load and each time the term changes. The arrows,
 * the picker dialog and the search row all read timeListPosition. The search row passes the term
 * index, the department list and the template list to PaymentSearchActivity.
 */
package com.alneren.paymentsdk.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.alneren.paymentsdk.Bean.DepartmentCostBean;
import com.alneren.paymentsdk.Bean.TemplateBean;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.adapter.DepartmentAdapter;
import com.alneren.paymentsdk.base.BaseActivity;
import com.alneren.paymentsdk.entity.NetDepartmentCostEntity;
import com.alneren.paymentsdk.entity.NetTemplateEntity;
import com.alneren.paymentsdk.entity.ScrollNiceStringEntity;
import com.alneren.paymentsdk.util.JsonOkGoCallback;
import com.alneren.paymentsdk.util.ServerUtils;
import com.alneren.paymentsdk.view.BaseTitleLayout;
import com.alneren.paymentsdk.view.LoadingDialog;
import com.alneren.paymentsdk.view.PieChartLayout;
import com.alneren.paymentsdk.view.ScrollNiceDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentShowActivity extends BaseActivity {
    private BaseTitleLayout btll_title;
    private Button left_arrow;
    private Button right_arrow;
    private TextView time_tv;
    private LinearLayout layout_search;
    private TextView mustpay, paid;
    private RecyclerView swipe_target;
    /**
     * Id and name pairs, one for each template and built in the server's order, so index i matches
     * searchTempList index i.
     */
    private List<ScrollNiceStringEntity> timeList;
    /**
     * This list instance is handed to the adapter once and later refilled in place, so the adapter
     * never needs to be replaced.
     */
    private List<NetDepartmentCostEntity.NetDepartmentDetalEntity> departmentShowList;
    private DepartmentAdapter adapter;
    /**
     * Selected term index; the adapter gets the same value on every change so its items match the
     * loaded term.
     */
    private int timeListPosition = 0;
    // 筛选条件列表数据
    private List<NetTemplateEntity> searchTempList;
    private PieChartLayout pcll;
    private LinearLayout layout_pie;
    private LinearLayout layout_department;
    private boolean needShow;

    /**
     * Seven backgrounds, reused in order when there are more departments than colours.
     */
    private int[] bgColors = new int[]{R.drawable.department_a, R.drawable.department_b,
            R.drawable.department_c, R.drawable.department_d, R.drawable.department_e,
            R.drawable.department_f, R.drawable.department_g};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @Override
    protected void initView() {
        btll_title = baseFindViewById(R.id.btll_title);
        left_arrow = baseFindViewById(R.id.left_arrow);
        right_arrow = baseFindViewById(R.id.right_arrow);
        time_tv = baseFindViewById(R.id.time_tv);
        layout_search = baseFindViewById(R.id.layout_search);
        mustpay = baseFindViewById(R.id.mustpay);
        paid = baseFindViewById(R.id.paid);
        swipe_target = baseFindViewById(R.id.swipe_target);
        pcll = baseFindViewById(R.id.pcll);
        layout_pie = baseFindViewById(R.id.layout_pie);
        layout_department = baseFindViewById(R.id.layout_department);

        timeList = new ArrayList<>();
        departmentShowList = new ArrayList<>();

    }

    @Override
    protected void setListener() {
        left_arrow.setOnClickListener(this);
        right_arrow.setOnClickListener(this);
        time_tv.setOnClickListener(this);
        layout_search.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        btll_title.setBackGone();
        btll_title.setTitle("学期缴费情况");
        // Without the extra the department section is hidden.
        needShow = getIntent().getBooleanExtra("needShow", false);
        if (needShow) {
            layout_department.setVisibility(View.VISIBLE);
        } else {
            layout_department.setVisibility(View.GONE);
        }
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        adapter = new DepartmentAdapter(this, departmentShowList);
        swipe_target.setLayoutManager(manager);
        swipe_target.setAdapter(adapter);
        // The adapter and layout manager must exist before loading, because the response callbacks
        // write into the adapter.
        loadData();
    }

    private void loadData() {
        ServerUtils.getTeacherTemplate(this, new JsonOkGoCallback<TemplateBean>(this) {
            @Override
            public void onSuccess(Response<TemplateBean> response) {
                super.onSuccess(response);
                // Cleared before the code check, so a failed response leaves no terms and the
                // arrows then do nothing.
                timeList.clear();
                if (response.body().getCode() == 200) {
                    adapter.setNetTemplateEntityList(response.body().getResult());
                    searchTempList = response.body().getResult();
                    for (NetTemplateEntity netTemplateEntity : response.body().getResult()) {
                        timeList.add(new ScrollNiceStringEntity(netTemplateEntity.getTemplateMainID(), netTemplateEntity.getTemplateMainName()));
                    }
                    // With no terms, the label, totals and grid keep their previous contents and
                    // no cost request is made.
                    if (timeList.size() != 0) {
                        // On the first load the index is still 0, so the first template returned
                        // is shown and loaded.
                        time_tv.setText(timeList.get(timeListPosition).getValue());
                        loadOther(timeList.get(timeListPosition).getId());
                        adapter.setTimeListPosition(timeListPosition);
                    }
                } else {
                    Toast.makeText(PaymentShowActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadOther(String tempMainId) {
        // The dialog is dismissed only in this callback's onSuccess.
        LoadingDialog.getInstance().show(getSupportFragmentManager());
        ServerUtils.getTeacherDepartmentCost(this, tempMainId, new JsonOkGoCallback<DepartmentCostBean>(this) {
            @Override
            public void onSuccess(Response<DepartmentCostBean> response) {
                super.onSuccess(response);
                LoadingDialog.getInstance().dismiss();
                if (response.body().getCode() == 200) {
                    mustpay.setText(String.format(getResources().getString(R.string.payable), "" + response.body().getResult().getPayable()));
                    paid.setText(String.format(getResources().getString(R.string.paid), "" + response.body().getResult().getPaid()));
                    departmentShowList.clear();
                    // clear plus addAll keeps the instance the adapter holds; assigning a new list
                    // would leave the grid showing stale data.
                    departmentShowList.addAll(response.body().getResult().getDepartmentDetal());
                    // Each department gets bgColors[i % 7]; for example the tenth department (i =
                    // 9) gets index 2, department_c, and the first seven get their own index.
                    for (int i = 0; i < departmentShowList.size(); i++) {
                        // 单个院系图片赋值
                        if (i < bgColors.length) {
                            departmentShowList.get(i).setBg(bgColors[i]);
                        } else {
                            departmentShowList.get(i).setBg(bgColors[i % bgColors.length]);
                        }
                    }
                    // Sums the unpaid members over all departments: totals 40 and 30 with 35 and
                    // 30 paid give 5 + 0 = 5, so the pie is drawn.
                    int count = 0;
                    for (int i = 0; i < departmentShowList.size(); i++) {
                        count = count + (departmentShowList.get(i).getTotalCount() - departmentShowList.get(i).getPayCount());
                    }

                    // When nothing is unpaid, the pie and its container are hidden rather than
                    // drawn from zero values.
                    if (count != 0) {
                        pcll.setVisibility(View.VISIBLE);
                        layout_pie.setVisibility(View.VISIBLE);
                        pcll.createPie(departmentShowList);
                    } else {
                        pcll.setVisibility(View.GONE);
                        layout_pie.setVisibility(View.GONE);
                    }
                    // Called after the pie branch so the grid redraws with the new backgrounds and
                    // counts.
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(PaymentShowActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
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
        if (v.getId() == R.id.left_arrow) {
            // Stops at the first term; further presses are ignored.
            if (timeListPosition != 0) {
                timeListPosition--;
                time_tv.setText(timeList.get(timeListPosition).getValue());
                adapter.setTimeListPosition(timeListPosition);
                loadOther(timeList.get(timeListPosition).getId());
            }
        } else if (v.getId() == R.id.right_arrow) {
            // Stops at the last term; with an empty list size() - 1 is -1, so nothing happens.
            if (timeListPosition < timeList.size() - 1) {
                timeListPosition++;
                time_tv.setText(timeList.get(timeListPosition).getValue());
                adapter.setTimeListPosition(timeListPosition);
                loadOther(timeList.get(timeListPosition).getId());
            }
        } else if (v.getId() == R.id.time_tv) {
            // The picker sets the index directly from the chosen row, then updates the label,
            // adapter and data just as the arrows do.
            ScrollNiceDialog.getInstance(timeList, new ScrollNiceDialog.ScrollNiceDialogClickListener() {
                @Override
                public void onItemClick(int position) {
                    timeListPosition = position;
                    time_tv.setText(timeList.get(timeListPosition).getValue());
                    adapter.setTimeListPosition(timeListPosition);
                    loadOther(timeList.get(timeListPosition).getId());
                }
            }).show(getSupportFragmentManager());
        } else if (v.getId() == R.id.layout_search) {
            // Sends the current index and lists under the keys PaymentSearchActivity reads;
            // departmentShowList is an ArrayList, so the Serializable cast holds for it.
            Intent intent = new Intent(this, PaymentSearchActivity.class);
            intent.putExtra("timeListPosition", timeListPosition);
            intent.putExtra("departmentShowList", (Serializable) departmentShowList);
            intent.putExtra("searchTempList", (Serializable) searchTempList);
            startActivity(intent);
        }
    }

}
