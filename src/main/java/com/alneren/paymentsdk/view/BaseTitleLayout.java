/*
 * Compound title bar that inflates a fixed layout into itself. It exposes setters for the back
 * area, the title text, the right-hand text and a second action text, covering their text, click
 * listeners and visibility. Every constructor runs init, so the four child views are found before
 * any setter can be called.
 */
package com.alneren.paymentsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alneren.paymentsdk.R;

public class BaseTitleLayout extends LinearLayout {
    private Context mContext;
    private LinearLayout ll_title_back;
    private TextView tv_title_right;
    private TextView tv_title_title;
    private TextView tv_totalchoose;

    public BaseTitleLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public BaseTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public BaseTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Passing this as root attaches the inflated layout to this LinearLayout and returns this,
        // so the lookups below search the bar's own children. A lookup returns null if the layout
        // lacks that id, and the later setters would then throw.
        View v = mInflater.inflate(R.layout.title_layout,this);
        ll_title_back = v.findViewById(R.id.ll_title_back);
        tv_title_right = v.findViewById(R.id.tv_title_right);
        tv_title_title = v.findViewById(R.id.tv_title_title);
        tv_totalchoose = v.findViewById(R.id.tv_totalchoose);
    }
    public void setTitle(String title){
        tv_title_title.setText(title);
    }

    public void setRightValue(String rightValue){
        tv_title_right.setText(rightValue);
    }
    public String getRightValue(){
        // Returns the text currently shown, so a value set with setRightValue reads back as a
        // String; a right view with no text yields an empty string.
        return tv_title_right.getText().toString();
    }

    public void setBackClick(OnClickListener onClickListener){
        ll_title_back.setOnClickListener(onClickListener);
    }

    public void setRightClick(OnClickListener onClickListener){
        tv_title_right.setOnClickListener(onClickListener);
    }
    public void setTotalChooseClick(OnClickListener onClickListener){
        tv_totalchoose.setOnClickListener(onClickListener);
    }

    public void setBackGone(){
        // GONE removes the view from layout, so the remaining items reflow. There is no matching
        // setter that makes the back area visible again.
        ll_title_back.setVisibility(GONE);
    }

    public void setRightGone(){
        tv_title_right.setVisibility(GONE);
    }
    public void setRightVisible(){
        tv_title_right.setVisibility(VISIBLE);
    }

    public void setTotalChooseGone(){
        tv_totalchoose.setVisibility(GONE);
    }
    public void setTotalChooseVisible(){
        tv_totalchoose.setVisibility(VISIBLE);
    }
}
