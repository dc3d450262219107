/*
 * Pull-to-refresh header for a list: a bottom-aligned container whose height the caller drives,
 * holding an arrow, a progress bar and a hint. setState moves between 0 (normal), 1 (ready) and 2
 * (loading), turning the arrow up or down with 180 ms rotations that stay at their end angle, and
 * replacing the arrow with the progress bar while loading. setVisiableHeight clamps negative
 * heights to 0, and getVisiableHeight reads that height back.
 */
package com.welvilia.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvilia.manor.R;

/**
 * 下拉刷新 header
 */
public class XListViewHeader extends LinearLayout {

    /**
     * 记录当前状态
     */
    private int state = 0;

    /**
     * 头部容器
     */
    private  LinearLayout container;

    /**
     * 指示器
     */
    private  ImageView arrowView;

    /**
     * 进度条
     */
    private ProgressBar progressBar;

    /**
     * 状态提示
     */
    private TextView hintText;

    /**
     * 动画持续时间
     */
    private final int rotateDuration = 180;

    /**
     * 旋转动画（0度到-180度）
     */
    private Animation rotateUp;

    /**
     * 旋转动画（-180度到0度）
     */
    private Animation rotateDown;

    /**
     * 构造
     * @param context
     */
    public XListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 构造
     * @param context
     * @param attrs
     */
    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    /**
     * 初始化
     * @param context
     */
    private void initView(Context context) {
        // The container starts at height 0, so the header takes no space until a caller sets a
        // height.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
        addView(container, lp);
        // Bottom gravity keeps the contents pinned to the lower edge, so the bottom of the layout
        // shows first as the height grows.
        setGravity(Gravity.BOTTOM);
        // findViewById searches this view's children, which include the inflated container.
        arrowView = (ImageView)findViewById(R.id.xlistview_header_arrow);
        hintText = (TextView)findViewById(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);
        // Pivot at the arrow's centre so it spins in place; fillAfter keeps it at the end angle
        // after the animation stops.
        rotateUp = new RotateAnimation(0f, -180f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateUp.setDuration(rotateDuration);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateDown.setDuration(rotateDuration);
        rotateDown.setFillAfter(true);
    }

    /**
     * 获取可见高度
     * @return
     */
    public int getVisiableHeight() {
        // Returns the height last set on the container, not a measured height, so it reads 0 until
        // a caller sets one.
        return container.getLayoutParams().height;
    }

    /**
     * 设置状态（0: normal, 1: ready, 2: loading）
     * @param newState
     */
    public void setState(int newState) {

        // Repeating the current state returns early, so animations are not restarted on every call
        // with the same value.
        if (newState == state)
            return;

        if (newState == 2) {
            arrowView.clearAnimation();
            arrowView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        switch(newState){
            case 0:
                // From ready the arrow turns back down; from loading the arrow was hidden, so only
                // the old animation is cleared.
                if (state == 1) {
                    arrowView.startAnimation(rotateDown);
                }
                if (state == 2) {
                    arrowView.clearAnimation();
                }
                hintText.setText(R.string.xlistview_header_hint_normal);
                break;
            case 1:
                if (state != 1) {
                    // Entering ready stops any running rotation and then turns the arrow from 0 to
                    // -180 degrees.
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUp);
                    hintText.setText(R.string.xlistview_header_hint_ready);
                }
                break;
            case 2:
                hintText.setText(R.string.xlistview_header_hint_loading);
                break;
            default:
                break;
        }

        // Saved last, so the next call compares against this value.
        state = newState;
    }

    /**
     * 指定高度
     * @param height
     */
    public void setVisiableHeight(int height) {
        // For example, -15 becomes 0, which hides the header fully.
        if (height < 0)
            height = 0;
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }
}
