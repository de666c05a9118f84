/*
 * Searches classes by keyword and either opens the unpaid-list screen directly or shows the
 * matches above a department grid. The launching intent supplies the department list, the template
 * list and the selected term index under keys that match what PaymentShowActivity puts. The
 * template list and term index go to both the adapter and the header view, so the grid and the
 * result header use the same term. When the server returns exactly one class, its id, class name
 * and department name are forwarded together with the same template list and term index.
 */
package com.alneren.paymentsdk.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.alneren.paymentsdk.Bean.ClassSearchBean;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.adapter.DepartmentAdapter;
import com.alneren.paymentsdk.base.BaseActivity;
import com.alneren.paymentsdk.entity.NetClassEntity;
import com.alneren.paymentsdk.entity.NetDepartmentCostEntity;
import com.alneren.paymentsdk.entity.NetTemplateEntity;
import com.alneren.paymentsdk.util.JsonOkGoCallback;
import com.alneren.paymentsdk.util.ServerUtils;
import com.alneren.paymentsdk.view.BaseTitleLayout;
import com.alneren.paymentsdk.view.SearchTitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentSearchActivity extends BaseActivity {
    private BaseTitleLayout btll_title;
    private EditText et_seach;
    private TextView search;
    /**
     * Template list from the launching intent; it is read once in initData and then forwarded
     * unchanged to PaymentUnpaidListActivity.
     */
    private List<NetTemplateEntity> searchTempList;
    private RecyclerView rv_search;
    private DepartmentAdapter adapter;
    private SearchTitleLayout searchTitleView;
    /**
     * Index into the template list chosen on the previous screen; it falls back to 0 when the
     * extra is absent.
     */
    private int timeListPosition;
    private List<NetDepartmentCostEntity.NetDepartmentDetalEntity> departmentShowList;
    private List<NetClassEntity> classDetailList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        btll_title = baseFindViewById(R.id.btll_title);
        et_seach = baseFindViewById(R.id.et_seach);
        this.search = baseFindViewById(R.id.search);
        rv_search = baseFindViewById(R.id.rv_search);
        searchTitleView = new SearchTitleLayout(this);
        classDetailList = new ArrayList<>();
    }

    @Override
    protected void setListener() {
        search.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        btll_title.setTitle("搜索");
        backBtnListener();
        // getSerializableExtra returns null when the extra is missing, so the adapter may be built
        // over a null list.
        departmentShowList = (List<NetDepartmentCostEntity.NetDepartmentDetalEntity>) getIntent().getSerializableExtra("departmentShowList");
        timeListPosition = getIntent().getIntExtra("timeListPosition", 0);
        searchTempList = (List<NetTemplateEntity>) getIntent().getSerializableExtra("searchTempList");
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        adapter = new DepartmentAdapter(this, departmentShowList);
        // The search results are rendered by this header view, so it sits above the two-column
        // department grid rather than replacing it.
        adapter.addHeaderView(searchTitleView);
        adapter.setNetTemplateEntityList(searchTempList);
        adapter.setTimeListPosition(timeListPosition);
        searchTitleView.setNetTemplateEntityList(searchTempList);
        searchTitleView.setTimeListPosition(timeListPosition);

        rv_search.setLayoutManager(manager);
        rv_search.setAdapter(adapter);
    }

    @Override
    protected String[] usePermission() {
        return new String[0];
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        if (id == R.id.search) {
            // Only an empty string is rejected here; a keyword of spaces still goes to the server.
            if (TextUtils.isEmpty(et_seach.getText().toString())) {
                Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
            } else {
                search(et_seach.getText().toString());
            }
        }
    }

    private void search(String keyWord) {
        ServerUtils.getTeacherClassSearch(this, keyWord, new JsonOkGoCallback<ClassSearchBean>(this) {
            @Override
            public void onSuccess(Response<ClassSearchBean> response) {
                super.onSuccess(response);
                if (response.body().getCode() == 200) {
                    // A single match skips the result list entirely; zero matches, like several,
                    // fall through to the header and leave it with an empty or longer list.
                    if (response.body().getResult().size() == 1) {
                        Intent intent = new Intent(PaymentSearchActivity.this, PaymentUnpaidListActivity.class);
                        intent.putExtra("netTemplateEntityList", (Serializable) searchTempList);
                        intent.putExtra("timeListPosition", timeListPosition);
                        intent.putExtra("classId", response.body().getResult().get(0).getClassId());
                        intent.putExtra("className", response.body().getResult().get(0).getClassName());
                        intent.putExtra("departmentName", response.body().getResult().get(0).getDepartmentName());
                        PaymentSearchActivity.this.startActivity(intent);
                    } else {
                        // The header view holds the results, but the RecyclerView redraws it only
                        // after the adapter is notified on the next line.
                        searchTitleView.initData(response.body().getResult());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Any code other than 200 shows the server's message and leaves the previous
                    // results on screen.
                    Toast.makeText(PaymentSearchActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
