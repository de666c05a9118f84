package com.alneren.paymentsdk.base;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.constant.Constants;
import com.alneren.paymentsdk.entity.EventBusEntity;
import com.alneren.paymentsdk.view.BaseTitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every payment screen: sets the layout, then runs initView, setListener and initData in
 * that order. Clicks routed to this listener go to widgetClick, and EventBus events to
 * getEventBusValue.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        EventBus.getDefault().register(this);
        initView();
        setListener();
        initData();
        String[] permissions = usePermission();
        if (permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(this, permissions, Constants.PERMISSION_REQUESTCODE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void initData();

    /**
     * Runtime permissions this screen asks for; an empty array asks for none.
     */
    protected abstract String[] usePermission();

    public abstract void widgetClick(View v);

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    protected <T extends View> T baseFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * The title bar's back button closes this screen.
     */
    protected void backBtnListener() {
        BaseTitleLayout title = baseFindViewById(R.id.btll_title);
        title.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBusValue(EventBusEntity busEntity) {
    }
}
