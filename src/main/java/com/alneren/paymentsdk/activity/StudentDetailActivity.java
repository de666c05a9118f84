/*
 * Shows one student's profile and the itemised charges of a payment, and opens
 * StudentTiaokuanActivity while the payment is still open. initView reads the template name, year,
 * status and payment id from the intent. initData sets up the cost list and starts a chain: the
 * student-info callback always starts the cost-detail request, so the two requests run in
 * sequence. The successful cost reply is stored and later supplies the extras for the next screen.
 * A "payResult" event whose value is true closes this screen.
 */
package com.alneren.paymentsdk.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.alneren.paymentsdk.Bean.StuCostDetailBean;
import com.alneren.paymentsdk.Bean.StuInfoBean;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.adapter.CostItemAdapter;
import com.alneren.paymentsdk.base.BaseActivity;
import com.alneren.paymentsdk.entity.EventBusEntity;
import com.alneren.paymentsdk.entity.NetStuCostDetailEntity;
import com.alneren.paymentsdk.util.JsonOkGoCallback;
import com.alneren.paymentsdk.util.ServerUtils;
import com.alneren.paymentsdk.view.BaseTitleLayout;
import com.alneren.paymentsdk.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class StudentDetailActivity extends BaseActivity {

    private BaseTitleLayout btll_title;
    private Button bt_next;
    private TextView text1,text2,text3,text4,text5,text6,text7,text8;
    private RecyclerView rv_detail;
    private CostItemAdapter adapter;
    private List<NetStuCostDetailEntity.CostDetail> costList;
    /**
     * Holds the last successful cost-detail reply. The bt_next click reads its payment id, payable
     * amount and template name.
     */
    private StuCostDetailBean stuCostDetailBean;
    private String templatename;
    /**
     * A status of 0 shows bt_next and any other value hides it. Both year and status default to 0
     * when their extras are missing.
     */
    private int year,status;
    private String paymentMainID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_studentdetail;
    }

    @Override
    protected void initView() {
        btll_title=baseFindViewById(R.id.btll_title);
        text1=baseFindViewById(R.id.text1);
        text2=baseFindViewById(R.id.text2);
        text3=baseFindViewById(R.id.text3);
        text4=baseFindViewById(R.id.text4);
        text5=baseFindViewById(R.id.text5);
        text6=baseFindViewById(R.id.text6);
        text7=baseFindViewById(R.id.text7);
        text8=baseFindViewById(R.id.text8);
        bt_next=baseFindViewById(R.id.bt_next);
        rv_detail=baseFindViewById(R.id.rv_detail);
        costList=new ArrayList<>();
        templatename=getIntent().getStringExtra("templatename");
        year=getIntent().getIntExtra("year",0);
        status=getIntent().getIntExtra("status",0);
        // This id and the year are sent with the cost-detail request.
        paymentMainID=getIntent().getStringExtra("paymentMainID");
    }

    @Override
    protected void setListener() {
        backBtnListener();
        btll_title.setTitle(getResources().getString(R.string.stushow_detail_title));
        bt_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager=new LinearLayoutManager(StudentDetailActivity.this);
        adapter=new CostItemAdapter(StudentDetailActivity.this,costList);
        rv_detail.setLayoutManager(manager);
        rv_detail.setAdapter(adapter);
        // One dialog covers both requests. It is dismissed only in the loadCostDetail callback,
        // which runs after the student-info reply.
        LoadingDialog.getInstance().show(getSupportFragmentManager());
        loadData();
    }

    private void loadData(){
        // On code 200 it fills the profile text fields and puts the intent's template name in
        // text7. Otherwise it toasts the server message. It then calls loadCostDetail in either
        // case.
        ServerUtils.getStuInfo(StudentDetailActivity.this, new JsonOkGoCallback<StuInfoBean>(StudentDetailActivity.this) {
            @Override
            public void onSuccess(Response<StuInfoBean> response) {
                super.onSuccess(response);
                if(response.body().getCode()==200){
                    text1.setText(response.body().getResult().getStudentCode());
                    text2.setText(response.body().getResult().getName());
                    text3.setText(response.body().getResult().getGender());
                    text4.setText(response.body().getResult().getDepartmentFullName());
                    text5.setText(response.body().getResult().getDivisionFullName());
                    text6.setText(response.body().getResult().getClassFullName());
                    text7.setText(templatename);
                }else{
                    Toast.makeText(StudentDetailActivity.this,response.body().getMsg(),Toast.LENGTH_SHORT).show();
                }
                // This call sits outside the if/else, so the cost request and the dialog dismissal
                // still happen when the profile reply carries an error code.
                loadCostDetail();
            }
        });
    }

    private void loadCostDetail(){
        ServerUtils.getStuCostDetail(StudentDetailActivity.this, paymentMainID, year, new JsonOkGoCallback<StuCostDetailBean>(StudentDetailActivity.this) {
            @Override
            public void onSuccess(Response<StuCostDetailBean> response) {
                super.onSuccess(response);
                LoadingDialog.getInstance().dismiss();
                if(response.body().getCode()==200){
                    stuCostDetailBean=response.body();
                    // The payable amount is shown with a 元 suffix; for example, 1200 becomes
                    // "1200元".
                    text8.setText(""+response.body().getResult().getPayable()+"元");
                    costList.clear();
                    costList.addAll(response.body().getResult().getCostDetail());
                    adapter.notifyDataSetChanged();

                    // Only this branch can show bt_next, and it runs after stuCostDetailBean has
                    // been assigned from the same reply.
                    if(status==0){
                        bt_next.setVisibility(View.VISIBLE);
                    }else{
                        bt_next.setVisibility(View.GONE);
                    }

                }else{
                    Toast.makeText(StudentDetailActivity.this,response.body().getMsg(),Toast.LENGTH_SHORT).show();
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
          if(v.getId()==R.id.bt_next){
              // The extras come from the cost reply, not the intent: the payment id, the payable
              // amount as a string, and the template name.
              Intent intent=new Intent(StudentDetailActivity.this,StudentTiaokuanActivity.class);
              intent.putExtra("paymentId",stuCostDetailBean.getResult().getPaymentMainID());
              intent.putExtra("totalMoney",""+stuCostDetailBean.getResult().getPayable());
              intent.putExtra("templatename",stuCostDetailBean.getResult().getTemplateMainName());
              startActivity(intent);
          }
    }

    @Override
    public void getEventBusValue(EventBusEntity busEntity) {
        super.getEventBusValue(busEntity);
        // Finishes only when a "payResult" event carries true. A false value leaves the screen
        // open.
        if(busEntity.getActivityName().equals("payResult")){
            if((Boolean)busEntity.getValue()){
                finish();
            }
        }
    }
}
