/*
 * Draws a pie chart of unpaid counts per department from one of two data shapes. createPie
 * configures the chart's hole, rotation and legend, then fills it through addData, which derives
 * unpaid as total minus paid. initPie starts an X animation and fills the chart through bindData,
 * which parses unpaid from a string. Both fillers turn each department's unpaid count into an
 * integer percentage of the total, pair entry i with label i and cycle seven palette colours.
 */
package com.alneren.paymentsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.entity.DepartmentShowEntity;
import com.alneren.paymentsdk.entity.NetDepartmentCostEntity;

import java.util.ArrayList;
import java.util.List;

public class PieChartLayout extends LinearLayout {
    private  PieChart pieChart;
    private Context mContext;

    public PieChartLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PieChartLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PieChartLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View v = mInflater.inflate(R.layout.piechart_layout,this);
        pieChart = v.findViewById(R.id.pie_chart);
    }
    /**
     * Configures the chart before the data is added. The two selection callbacks are empty, so
     * touching a slice only highlights it.
     */
    public void createPie(List<NetDepartmentCostEntity.NetDepartmentDetalEntity> netDeparts){
                //*******************************饼状图制作******************************************
        pieChart.setTouchEnabled(true);
        // With percent values on, the chart shows each entry as its share of the total of all
        // entries, so the already-percentaged values from addData are rescaled to add up to 100%.
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");
        //自定义饼状图表中间文字的显示
        pieChart.setDrawCenterText(false);
        //自定义饼状图中间空心圆的半径
        pieChart.setHoleRadius(60f);
        //自定义饼状图中间空心圆以外的圆环的半径
        pieChart.setTransparentCircleRadius(10f);
        //自定义饼状图中间空心圆的颜色
        pieChart.setHoleColor(Color.WHITE);
        //设置饼状图是否是空心
        pieChart.setDrawHoleEnabled(true);
        //使能够旋转
        pieChart.setRotationEnabled(true);
        //设置饼状图的旋转角度
        pieChart.setRotationAngle(0);
        //显示样式
        Legend mLegend = pieChart.getLegend();
        // 显示形式，这里设置BELOW_CHART_CENTER，按底部中心承担
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        // 设置Form的样式为圆圈
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        // 设置是否换行
        mLegend.setWordWrapEnabled(true);
        // 设置是否显示说明文字
        mLegend.setEnabled(true);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener()
        {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h)
            {

            }
            @Override
            public void onNothingSelected()
            {
            }
        });
        addData(netDeparts);
    }

    private void addData(List<NetDepartmentCostEntity.NetDepartmentDetalEntity> netDeparts) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();

        // Unpaid per department is getTotalCount minus getPayCount; for departments at 10/4 and
        // 5/3 the sum is 6 + 2 = 8.
        int sum = 0;
        for (int i = 0; i < netDeparts.size(); i++) {
            sum=sum+(netDeparts.get(i).getTotalCount()-netDeparts.get(i).getPayCount());
        }
        for (int i = 0; i < netDeparts.size(); i++) {
            // Integer division truncates: with the 6 and 2 above, the entries are 600/8 = 75 and
            // 200/8 = 25. When sum is 0, because the list is empty or every department has paid,
            // every entry is 0 instead of a division by zero. The index i ties each entry to the
            // label at the same position in xVals.
            yVals1.add(new Entry(sum == 0 ? 0 : (netDeparts.get(i).getTotalCount()-netDeparts.get(i).getPayCount())*100/sum, i));
            xVals.add(netDeparts.get(i).getDepartmentName());
        }

        // y轴的集合
        PieDataSet pieDataSet = new PieDataSet(yVals1, "");
        pieDataSet.setSliceSpace(3f); //设置个饼状图之间的距离

        ArrayList<Integer> colors = new ArrayList<Integer>();
        // 饼图颜色

        colors.add(mContext.getResources().getColor(R.color.fbg1));
        colors.add(mContext.getResources().getColor(R.color.fbg2));
        colors.add(mContext.getResources().getColor(R.color.fbg3));
        colors.add(mContext.getResources().getColor(R.color.fbg4));
        colors.add(mContext.getResources().getColor(R.color.fbg5));
        colors.add(mContext.getResources().getColor(R.color.fbg6));
        colors.add(mContext.getResources().getColor(R.color.fbg7));
        // A data set with more entries than these seven colours reuses them in order, so the
        // eighth department gets the first colour again.
        pieDataSet.setColors(colors);
        pieDataSet.setSelectionShift(4f);
        // 创建饼图数据

        PieData pieData = new PieData(xVals, pieDataSet);
        //饼图数据格式化成百分比显示
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        //设置PiedataSet
        pieChart.setData(pieData);
        // Clearing highlights drops any selection left from earlier data before the redraw;
        // invalidate is what makes the new data appear.
        pieChart.highlightValues(null);
        pieChart.invalidate(); // 刷新
    }

    public void initPie(List<DepartmentShowEntity> netDeparts) {
        // The animation starts before the data is bound. This path changes none of the chart's
        // other settings, so they are the chart's defaults unless createPie ran earlier on the
        // same view.
        pieChart.animateX(1800);
        bindData(netDeparts);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener()
        {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h)
            {

            }

            @Override
            public void onNothingSelected()
            {

            }
        });
    }
    private void bindData(List<DepartmentShowEntity> netDeparts)
    {
        ArrayList<String> lableList = new ArrayList<String>();
        for (int i = 0; i <netDeparts.size() ; i++) {
            lableList.add(netDeparts.get(i).getDepartmentName());
        }
        ArrayList<Entry> valueList = new ArrayList<Entry>();
     //百分比
        int sum = 0;
        for (int i = 0; i < netDeparts.size(); i++) {
            // getUnPaidNum is a string, so a null or non-numeric value makes Integer.parseInt
            // throw NumberFormatException and nothing is drawn. As an example, unpaid counts of 1,
            // 1 and 1 give sum 3.
            sum=sum+Integer.parseInt(netDeparts.get(i).getUnPaidNum());
        }
        for (int i = 0; i <netDeparts.size() ; i++) {
            // Each count becomes count*100/sum, so 1, 1, 1 yields 33, 33 and 33, which add up to
            // 99; a zero sum gives all zeros.
            valueList.add(new Entry(sum == 0 ? 0 : Integer.parseInt(netDeparts.get(i).getUnPaidNum())*100/sum,i));
        }
        PieDataSet dataSet = new PieDataSet(valueList, "");
        dataSet.setSliceSpace(3f); //设置个饼状图之间的距离

        ArrayList<Integer> colors = new ArrayList<Integer>();
        // 饼图颜色

        colors.add(mContext.getResources().getColor(R.color.fbg1));
        colors.add(mContext.getResources().getColor(R.color.fbg2));
        colors.add(mContext.getResources().getColor(R.color.fbg3));
        colors.add(mContext.getResources().getColor(R.color.fbg4));
        colors.add(mContext.getResources().getColor(R.color.fbg5));
        colors.add(mContext.getResources().getColor(R.color.fbg6));
        colors.add(mContext.getResources().getColor(R.color.fbg7));
        dataSet.setColors(colors);
        dataSet.setSelectionShift(5f);
        PieData pieData = new PieData(lableList, dataSet);
        // 设置百分比
        pieData.setValueFormatter(new PercentFormatter());
        // 设置饼状Item字体大小
        pieData.setValueTextSize(11f);
        // 设置饼状Item字体颜色
        pieData.setValueTextColor(Color.WHITE);

        pieData.setValueTypeface(Typeface.DEFAULT);
        pieChart.setData(pieData);
        pieChart.setDrawSliceText(pieChart.isDrawSliceTextEnabled());
        // Turns on value labels for every data set now in the chart, which is the single set built
        // above.
        for (IDataSet<?> set : pieChart.getData().getDataSets())
            set.setDrawValues(true);
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }
}
