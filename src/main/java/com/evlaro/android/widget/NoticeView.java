/*
 * Shows a list of short text notices one at a time, animating each change with the notice_in and
 * notice_out animations. The constructor reads text size, color, padding and flip interval from
 * styled attributes, and init applies them to the flipper. addNoticeData builds one single-line
 * TextView per string and tags it with its list index. A tap on any of those views goes through
 * onClick, which maps the tag back to the stored list and hands the index and text to the
 * registered listener.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evlaro.android.R;
import com.evlaro.android.utils.DensityUtil;

import java.util.List;

public class NoticeView extends ViewFlipper implements View.OnClickListener {

  private static final String TAG = "NoticeView";

  private Context context;
  /**
   * 滚动文本数据集合
   */
  private List<String> notices;
  private OnNoticeClickListener listener;
  /**
   * 滚动列表中text字体大小
   */
  private int textSize;
  /**
   * 滚动列表中text字体颜色
   */
  private int textColor;
  /**
   * 滚动列表中text的padding值
   */
  private int textPadding;
  /**
   * 滚动列表中text显示时间
   */
  private int textFlipTime;

  public NoticeView(Context context) {
    this(context, null);
  }

  public NoticeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NoticeViewStyle);
    // 属性下标：0 字体颜色，1 显示时间，2 padding，3 字体大小
    textSize = ta.getDimensionPixelSize(3, DensityUtil.sp2px(context, 16));
    textColor = ta.getColor(0, context.getResources().getColor(R.color.c333333));
    textPadding = (int) ta.getDimension(2, DensityUtil.dp2px(context, 5));
    textFlipTime = ta.getInteger(1, 3000);
    // init runs before recycle but only uses fields already copied out of the TypedArray,
    // including the 3000 ms default interval.
    init(context);
    ta.recycle();
  }

  private void init(Context context) {
    this.context = context;
    setFlipInterval(textFlipTime);
    setPadding(textPadding, textPadding, textPadding, textPadding);
    setInAnimation(AnimationUtils.loadAnimation(context, R.anim.notice_in));
    setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.notice_out));
  }

  /**
   * 添加滚动数据
   */
  public void addNoticeData(List<String> notices) {
    this.notices = notices;
    TextView tv;
    for (int i = 0; i < notices.size(); i++) {
      tv = new TextView(context);
      tv.setSingleLine();
      tv.setText(notices.get(i));
      tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      tv.setEllipsize(TextUtils.TruncateAt.END);
      tv.setTextColor(textColor);
      tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
      // The index stored as the tag is what onClick uses to find the text, so the list passed in
      // must keep its order while these views exist.
      tv.setTag(i);
      tv.setOnClickListener(this);
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      addView(tv, lp);
    }
  }

  @Override
  public void onClick(View v) {
    // The tag is the Integer set in addNoticeData and is unboxed here; only views built there
    // carry this click listener.
    int position = (int) v.getTag();
    String data = notices.get(position);
    if (listener != null) {
      listener.onNoticeClick(position, data);
    }
  }

  public void setNoticeClickListener(OnNoticeClickListener listener) {
    this.listener = listener;
  }

  /**
   * 滚动列表的item的click事件接口回调
   *
   */
  public interface OnNoticeClickListener {
    public void onNoticeClick(int position, String data);
  }
}
