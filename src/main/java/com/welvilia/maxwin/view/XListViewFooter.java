/*
 * Footer view for a list that inflates a layout holding a content area, a progress indicator and a
 * hint text, and shows one of them according to an integer state. hide and show collapse or
 * restore the content area's height, and the bottom margin getter and setter act on that same
 * area, ignoring negative values.
 */
package com.welvilia.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilia.manor.R;

/**
 * 下拉刷新 footer
 */
public class XListViewFooter extends LinearLayout {
    private Context context = null;

    private View bottomContainer = null;
    private View progressView= null;
    private TextView hintText = null;

    /**
     * 构造
     * @param context
     */
    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 构造
     * @param context
     * @param attrs
     */
    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化
     * @param context
     */
    private void initView(Context context) {
        this.context = context;

        // Inflated with no parent, so its layout params are set explicitly just below.
        LinearLayout footContainer = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
        addView(footContainer);

        footContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The casts in hide, show and the margin methods assume this view sits in a LinearLayout,
        // so its params are LinearLayout.LayoutParams.
        bottomContainer = footContainer.findViewById(R.id.xlistview_footer_content);
        progressView = footContainer.findViewById(R.id.xlistview_footer_progressbar);
        hintText = (TextView)footContainer.findViewById(R.id.xlistview_footer_hint_textview);
    }

    /**
     * 隐藏footer
     */
    public void hide() {
        LayoutParams lp = (LayoutParams) bottomContainer.getLayoutParams();
        // Height 0 collapses the content while the footer itself stays attached.
        lp.height = 0;
        bottomContainer.setLayoutParams(lp);
    }

    /**
     * 显示footer
     */
    public void show() {
        LayoutParams lp = (LayoutParams) bottomContainer.getLayoutParams();
        // WRAP_CONTENT restores the content's natural height.
        lp.height = LayoutParams.WRAP_CONTENT;
        bottomContainer.setLayoutParams(lp);
    }

    /**
     * 获取底部margin值
     * @return
     */
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) bottomContainer.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * 设置底部margin值
     * @param height
     */
    public void setBottomMargin(int height) {
        // A negative height leaves the previous margin unchanged.
        if (height < 0)
            return;
        LayoutParams lp = (LayoutParams) bottomContainer.getLayoutParams();
        lp.bottomMargin = height;
        bottomContainer.setLayoutParams(lp);
    }


    /**
     * 1: ready status
     * 2: loading status
     * other: normal status
     */
    public void setState(int status){
        // Every indicator is hidden first and then only one is shown: 1 shows the ready hint, 2
        // shows only the progress view, and any other value, e.g. 5, shows the normal hint.
        hintText.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.INVISIBLE);
        hintText.setVisibility(View.INVISIBLE);
        if (status == 1) {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.xlistview_footer_hint_ready);
        } else if (status == 2) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.xlistview_footer_hint_normal);
        }

    }
}
