/*
 * Shows a list of NetClassEntity items as a three-column vertical grid. Callers set the template
 * list and time position through the setters, then call initData. initData builds a new
 * ClassitemAdapter with the entities and hands it those two values.
 */
package com.alneren.paymentsdk.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.adapter.ClassitemAdapter;
import com.alneren.paymentsdk.entity.NetClassEntity;
import com.alneren.paymentsdk.entity.NetTemplateEntity;

import java.util.List;

public class SearchTitleLayout extends LinearLayout{
    private Context mContext;
    private RecyclerView rv_search_title;
    private List<NetTemplateEntity> netTemplateEntityList;
    /**
     * Defaults to 0, and the template list to null, until the setters run.
     */
    private int timeListPosition;


    public SearchTitleLayout(Context context) {
        super(context);
        mContext = context;
        init();

    }

    public SearchTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();

    }
    public SearchTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();

    }
    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View v = mInflater.inflate(R.layout.search_layout, this);
        rv_search_title = v.findViewById(R.id.rv_search_title);
    }

    /**
     * The template list and position are read only here, so setting them after initData does not
     * reach the adapter already shown; call initData again to rebuild it.
     */
    public void initData(List<NetClassEntity> entityList) {
        // Three columns, vertical, not reversed: items fill rows left to right, so seven classes
        // take three rows with one item in the last.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL,false);
        ClassitemAdapter classitemAdapter = new ClassitemAdapter(mContext, entityList);
        classitemAdapter.setNetTemplateEntityList(getNetTemplateEntityList());
        classitemAdapter.setTimeListPosition(getTimeListPosition());

        rv_search_title.setLayoutManager(gridLayoutManager);
        rv_search_title.setAdapter(classitemAdapter);
    }

    public List<NetTemplateEntity> getNetTemplateEntityList() {
        return netTemplateEntityList;
    }

    public void setNetTemplateEntityList(List<NetTemplateEntity> netTemplateEntityList) {
        this.netTemplateEntityList = netTemplateEntityList;
    }

    public int getTimeListPosition() {
        return timeListPosition;
    }

    public void setTimeListPosition(int timeListPosition) {
        this.timeListPosition = timeListPosition;
    }
}
