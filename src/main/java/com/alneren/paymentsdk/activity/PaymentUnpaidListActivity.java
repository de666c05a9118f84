/*
 * Shows the fee totals and a per-student list for one class under one billing template, and lets
 * the user step between templates. initData takes one of two startup paths. With a "masterShow"
 * user extra, it fetches the template list from the server, starts from the user's first class and
 * shows a grid of that user's classes. Otherwise the template list, the starting position and the
 * class all come in through the intent. Both paths fill timeList from the templates in the same
 * order, so timeListPosition indexes timeList and netTemplateEntityList alike. Every template or
 * class change goes through loadData.
 */
package com.alneren.paymentsdk.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.Response;
import com.alneren.paymentsdk.Bean.StudentCostBean;
import com.alneren.paymentsdk.Bean.TemplateBean;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.adapter.Classitem2Adapter;
import com.alneren.paymentsdk.adapter.UnpaidStuAdapter;
import com.alneren.paymentsdk.base.BaseActivity;
import com.alneren.paymentsdk.entity.EventBusEntity;
import com.alneren.paymentsdk.entity.NetClassEntity;
import com.alneren.paymentsdk.entity.NetLoginEntity;
import com.alneren.paymentsdk.entity.NetStudentCostEntity;
import com.alneren.paymentsdk.entity.NetTemplateEntity;
import com.alneren.paymentsdk.entity.ScrollNiceStringEntity;
import com.alneren.paymentsdk.util.JsonOkGoCallback;
import com.alneren.paymentsdk.util.ServerUtils;
import com.alneren.paymentsdk.view.BaseTitleLayout;
import com.alneren.paymentsdk.view.LoadingDialog;
import com.alneren.paymentsdk.view.ScrollNiceDialog;

import java.util.ArrayList;
import java.util.List;

public class PaymentUnpaidListActivity extends BaseActivity {

    private BaseTitleLayout btll_title;
    private Button left_arrow , right_arrow;
    private TextView time_tv , tv_classname , mustpay , paid;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView swipe_target;
    private RecyclerView rv_class_show;
    private UnpaidStuAdapter adapter;
    private Classitem2Adapter classAdapter;
    private NetLoginEntity.NetUserInfo netUserInfo;
    /**
     * Stays null until initData copies it from the intent or the template request succeeds. Every
     * lookup with timeListPosition reads from it.
     */
    private List<NetTemplateEntity> netTemplateEntityList;
    /**
     * Holds one picker entry per template, built from its id and name. The time label and the
     * ScrollNiceDialog both read from this list.
     */
    private List<ScrollNiceStringEntity> timeList;
    /**
     * The same list instance is handed to UnpaidStuAdapter. loadData clears and refills it rather
     * than replacing it, so the adapter keeps seeing the current rows.
     */
    private List<NetStudentCostEntity.NetStudentDetailEntity> stuList;

    /**
     * Index of the selected template. The arrow handlers keep it between 0 and timeList.size()-1.
     */
    private int timeListPosition=0;
    private String classId;
    private String departmentName;
    private String className;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paymentunpaidlist;
    }

    @Override
    protected void initView() {
        btll_title=baseFindViewById(R.id.btll_title);
        left_arrow=baseFindViewById(R.id.left_arrow);
        time_tv=baseFindViewById(R.id.time_tv);
        right_arrow=baseFindViewById(R.id.right_arrow);
        tv_classname=baseFindViewById(R.id.tv_classname);
        mustpay=baseFindViewById(R.id.mustpay);
        paid=baseFindViewById(R.id.paid);

        swipeToLoadLayout=baseFindViewById(R.id.swipeToLoadLayout);
        swipe_target=baseFindViewById(R.id.swipe_target);
        rv_class_show=baseFindViewById(R.id.rv_class_show);

        // Both lists are created here, before initData runs, so that either startup path can
        // append to them.
        timeList=new ArrayList<>();
        stuList=new ArrayList<>();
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
        btll_title.setTitle("班级缴费信息");
        // The "masterShow" extra selects the server path. Without it, the caller must supply
        // netTemplateEntityList, classId, className and departmentName as intent extras.
        if(getIntent().hasExtra("masterShow")){
            netUserInfo=(NetLoginEntity.NetUserInfo)getIntent().getSerializableExtra("masterShow");
            rv_class_show.setVisibility(View.VISIBLE);
            getTemplateEntityList();
        }else{
            rv_class_show.setVisibility(View.GONE);
            timeListPosition=getIntent().getIntExtra("timeListPosition",0);
            netTemplateEntityList=(List<NetTemplateEntity>) getIntent().getSerializableExtra("netTemplateEntityList");
            classId=getIntent().getStringExtra("classId");
            className=getIntent().getStringExtra("className");
            departmentName=getIntent().getStringExtra("departmentName");

            // Each template becomes one picker entry at the same index. For example, three
            // templates give timeList entries 0..2 that match netTemplateEntityList entries 0..2.
            for(NetTemplateEntity netTemplateEntity:netTemplateEntityList){
                timeList.add(new ScrollNiceStringEntity(netTemplateEntity.getTemplateMainID(),netTemplateEntity.getTemplateMainName()));
            }

            // When no "timeListPosition" extra is present, getIntExtra returns 0, so the first
            // template is shown.
            time_tv.setText(timeList.get(timeListPosition).getValue());
            tv_classname.setText(departmentName+" "+className);

            LinearLayoutManager manager=new LinearLayoutManager(PaymentUnpaidListActivity.this);
            adapter=new UnpaidStuAdapter(PaymentUnpaidListActivity.this,stuList);
            swipe_target.setLayoutManager(manager);
            swipe_target.setAdapter(adapter);
            // The first load uses the template at the starting position together with the class
            // taken from the intent.
            loadData(netTemplateEntityList.get(timeListPosition).getTemplateMainID(),classId);

            // Pull-to-refresh and load-more are both switched off. The list only reloads on a
            // template change or a class event.
            swipeToLoadLayout.setLoadMoreEnabled(false);
            swipeToLoadLayout.setRefreshEnabled(false);
        }
    }

    /**
     * Fetches the totals and per-student rows for one template and class while the loading dialog
     * is shown. On code 200 it writes the payable and paid amounts and swaps the contents of
     * stuList. Any other code only toasts the server message, so the previous rows and totals stay
     * on screen.
     */
    private void loadData(String templateMainId,String classId) {
        LoadingDialog.getInstance().show(getSupportFragmentManager());
        ServerUtils.getTeacherStuCost(PaymentUnpaidListActivity.this, templateMainId, classId, new JsonOkGoCallback<StudentCostBean>(PaymentUnpaidListActivity.this) {
            @Override
            public void onSuccess(Response<StudentCostBean> response) {
                super.onSuccess(response);
                LoadingDialog.getInstance().dismiss();
                if(response.body().getCode()==200){
                    // Concatenating with "" turns each amount into a string for the %s-style
                    // format resources payable and paid.
                    mustpay.setText(String.format(getResources().getString(R.string.payable),""+response.body().getResult().getTotalMoney()));
                    paid.setText(String.format(getResources().getString(R.string.paid),""+response.body().getResult().getPayMoney()));
                    stuList.clear();
                    stuList.addAll(response.body().getResult().getDetail());
                    adapter.notifyDataSetChanged();
                }else{
                    Toast.makeText(PaymentUnpaidListActivity.this,response.body().getMsg(),Toast.LENGTH_SHORT).show();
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
          if(v.getId()==R.id.left_arrow){
              // The left arrow stops at index 0. The right arrow stops at the last index; with
              // four templates, for example, position 3 is the end. Each accepted step updates the
              // label and reloads.
              if(timeListPosition!=0){
                  timeListPosition--;
                  time_tv.setText(timeList.get(timeListPosition).getValue());
                  loadData(netTemplateEntityList.get(timeListPosition).getTemplateMainID(),classId);
              }
          }else if(v.getId()==R.id.right_arrow){
              if(timeListPosition<timeList.size()-1){
                  timeListPosition++;
                  time_tv.setText(timeList.get(timeListPosition).getValue());
                  loadData(netTemplateEntityList.get(timeListPosition).getTemplateMainID(),classId);
              }
          }else if(v.getId()==R.id.time_tv){
              // The picker hands back a position in timeList. That position is used directly for
              // netTemplateEntityList too, because the two lists share the same order.
              ScrollNiceDialog niceDialog=ScrollNiceDialog.getInstance(timeList, new ScrollNiceDialog.ScrollNiceDialogClickListener() {
                  @Override
                  public void onItemClick(int position) {
                      timeListPosition=position;
                      time_tv.setText(timeList.get(timeListPosition).getValue());
                      loadData(netTemplateEntityList.get(timeListPosition).getTemplateMainID(),classId);
                  }
              });
              niceDialog.show(getSupportFragmentManager());
          }
    }

    @Override
    public void getEventBusValue(EventBusEntity busEntity) {
        super.getEventBusValue(busEntity);
        // A class switch arrives as a "masterShow" event carrying a NetClassEntity. Only the class
        // id and name are replaced; the department name set at startup and the current template
        // position are kept.
        if(busEntity.getActivityName().equals("masterShow")){
            classId=((NetClassEntity)busEntity.getValue()).getClassId();
            tv_classname.setText(departmentName+" "+((NetClassEntity)busEntity.getValue()).getClassName());
            loadData(netTemplateEntityList.get(timeListPosition).getTemplateMainID(),classId);
        }
    }

    /**
     * Used only on the master path. It fetches the templates, then sets up everything the intent
     * path reads from extras. The first class in the user's class info becomes the starting class.
     */
    private void getTemplateEntityList(){
          ServerUtils.getTeacherTemplate(PaymentUnpaidListActivity.this, new JsonOkGoCallback<TemplateBean>(PaymentUnpaidListActivity.this) {
              @Override
              public void onSuccess(Response<TemplateBean> response) {
                  super.onSuccess(response);
                  if(response.body().getCode()==200){
                      netTemplateEntityList=response.body().getResult();
                      classId=netUserInfo.getClassInfo().get(0).getClassId();
                      className=netUserInfo.getClassInfo().get(0).getClassName();
                      departmentName=netUserInfo.getDepartmentName();

                      for(NetTemplateEntity netTemplateEntity:netTemplateEntityList){
                          timeList.add(new ScrollNiceStringEntity(netTemplateEntity.getTemplateMainID(),netTemplateEntity.getTemplateMainName()));
                      }

                      // When the server returns no templates, the method stops here. The labels,
                      // the class grid and the student list are then never set up.
                      if(timeList.size()==0){ return; }
                      time_tv.setText(timeList.get(timeListPosition).getValue());
                      tv_classname.setText(departmentName+" "+className);

                      // Builds one NetClassEntity per class of the user, each stamped with the
                      // user's department id and name. These fill a three-column vertical grid.
                      ArrayList<NetClassEntity> myList=new ArrayList<>();
                      for(NetLoginEntity.ClassInfos classInfo:netUserInfo.getClassInfo()){
                          NetClassEntity netClassEntity=new NetClassEntity();
                          netClassEntity.setClassName(classInfo.getClassName());
                          netClassEntity.setClassId(classInfo.getClassId());
                          netClassEntity.setDepartmentId(netUserInfo.getDepartmentId());
                          netClassEntity.setDepartmentName(netUserInfo.getDepartmentName());
                          myList.add(netClassEntity);
                      }

                      // Marks the first class as checked, matching the classId chosen above.
                      myList.get(0).setChecked(true);
                      GridLayoutManager gridLayoutManager = new GridLayoutManager(PaymentUnpaidListActivity.this,3,LinearLayoutManager.VERTICAL,false);

                      classAdapter=new Classitem2Adapter(PaymentUnpaidListActivity.this,myList);
                      classAdapter.setNetTemplateEntityList(netTemplateEntityList);
                      classAdapter.setTimeListPosition(timeListPosition);
                      rv_class_show.setLayoutManager(gridLayoutManager);
                      rv_class_show.setAdapter(classAdapter);


                      LinearLayoutManager manager=new LinearLayoutManager(PaymentUnpaidListActivity.this);
                      adapter=new UnpaidStuAdapter(PaymentUnpaidListActivity.this,stuList);
                      swipe_target.setLayoutManager(manager);
                      swipe_target.setAdapter(adapter);
                      // Student data is loaded only after the template list exists, since the
                      // template id comes from it.
                      loadData(netTemplateEntityList.get(timeListPosition).getTemplateMainID(),classId);

                      swipeToLoadLayout.setLoadMoreEnabled(false);
                      swipeToLoadLayout.setRefreshEnabled(false);

                  }else{
                      Toast.makeText(PaymentUnpaidListActivity.this,response.body().getMsg(),Toast.LENGTH_SHORT).show();
                  }
              }
          });
    }
}
