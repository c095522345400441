/*
 * Single-column scroll picker for choosing a bank, or any list passed in, built on a
 * ScrollerNumberPicker inflated from a layout. Each finished scroll reports the chosen text to the
 * TestBank callback and records the chosen index for getIds. It then posts a message whose handler
 * tells the OnSelectingListener. Data can only be set after onFinishInflate, and setCity must be
 * called before the first selection ends.
 */
package com.alvavio.mz.famousknowledge.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.famousknowledge.util.CitycodeUtil;

import java.util.ArrayList;
import java.util.List;

public class BankPicker extends LinearLayout {

    private Context context;
    private ScrollerNumberPicker provincePicker;
    /**
     * Receives the selected text on every finished selection and is called without a null check,
     * so it has to be set first.
     */
    public TestBank city;
    //优化省变动的地址记录
    private int tempProvinceIndex=0;
    //地址工具类
    private CitycodeUtil citycodeUtil;

    public BankPicker(Context context) {
        super(context);
        this.context = context;

    }

    public BankPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * created this view, after endSelect has returned.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_VIEW:
                    if (onSelectingListener != null)
                        onSelectingListener.selected(true);
                    break;
                default:
                    break;
            }
        }
    };
    private static final int REFRESH_VIEW = 0x001;


    /**
     * Fills the picker with a fixed list of fourteen bank names in this order, so index 0 is the
     * first entry.
     */
    public void setBankArrayList(){
        ArrayList<String> list = new ArrayList<>();
        list.add("中国工商银行");
        list.add("中国农业银行");
        list.add("中国建设银行");
        list.add("中国银行");
        list.add("中国光大银行");
        list.add("招商银行");
        list.add("交通银行");
        list.add("中国邮政储蓄银行股份有限公司");
        list.add("广东发展银行");
        list.add("平安银行股份有限公司");
        list.add("中信银行");
        list.add("上海浦东发展银行");
        list.add("华夏银行");
        list.add("兴业银行");
        provincePicker.setData(list);
    }

    public void setArrayList(List<String> list){
        provincePicker.setData(list);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.widget_cash_picker, this);
        citycodeUtil=CitycodeUtil.getSingleton();
        // The picker field is assigned only here, which is why setBankArrayList and setArrayList
        // need inflation to be complete.
        provincePicker = (ScrollerNumberPicker) findViewById(R.id.province);

        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {
            }

            // Empty text is ignored. If the index changed and lies past the list size, the picker
            // is reset to the last item, for example id 15 with 14 items resets to 13. The text
            // then goes to city and the index is stored before the refresh message is sent.
            @Override
            public void endSelect(int id, String text) {
               if (text.equals("") || text == null)
                    return;
                //筛选出用户选择了不同的省份/银行
                if(tempProvinceIndex!=id){
                    //获取当前选择器的最大值
                    int maxIndex= provincePicker.getListSize();
                    //判断当前选择器的最大值是否包含用户的选择
                    if(id>maxIndex){
                        //如果不包含，重置为最后一项
                        provincePicker.setDefault(maxIndex-1);
                    }
                }
                //执行下一级的数据传递
                city.cityAll(text);
                //赋予省变更记录
                tempProvinceIndex=id;
                // Sent after the index is stored, so a listener that reads getIds sees the new
                // selection.
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);
            }
        });
    }


    public interface TestBank {

        void cityAll(String cityIndex);
    }

    public void setCity(TestBank city) {
        this.city = city;
    }


    public interface OnSelectingListener {

        public void selected(boolean selected);
    }

    private OnSelectingListener onSelectingListener;

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    /**
     * Index of the last finished selection, or 0 before any selection.
     */
    public int getIds(){
        return tempProvinceIndex;
    }




}
