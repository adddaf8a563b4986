/*
 * A compound view that shows a year between back and forward arrows, above a four-column grid of
 * twelve month radio buttons. The two-argument constructor builds the month beans with the current
 * month checked and hands that same list to MonthAdapter. A tap marks only that bean selected,
 * refreshes the grid and reports the shown year and month number as strings to the listener. The
 * arrows move a shared Calendar by one year and update the label, leaving the month selection as
 * it was.
 */
package com.lanrevel.monthpicker;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 自定义日期选择器
 * 支持年月切换
 */
public class MonthPicker extends LinearLayout implements View.OnClickListener {

    private Context context;
    private RecyclerView recyclerView;
    private TextView yearText;
    private ImageView yearSubButton;
    private ImageView yearAddButton;
    private MonthAdapter adapter;

    /**
     * Starts at the current time; later only its year is moved, and its month is read once to
     * choose the default selection.
     */
    private Calendar calendar;
    /**
     * The adapter holds this same list object, so changes made here show after a notify call.
     */
    private List<DateBean> dates = new ArrayList<>();

    private OnMonthSelectEventListener listener = null;

    // 默认日期，年
    private int year;

    public MonthPicker(Context context) {
        this(context, null);
    }

    /**
     * This constructor, which the one-argument one also runs, inflates the layout and wires the
     * views. The others just call super.
     */
    public MonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_month_picker, this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        yearText = (TextView) findViewById(R.id.tv_year);
        yearSubButton = (ImageView) findViewById(R.id.iv_year_sub);
        yearAddButton = (ImageView) findViewById(R.id.iv_year_add);

        yearSubButton.setOnClickListener(this);
        yearAddButton.setOnClickListener(this);

        // 一行显示4个月份
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        yearText.setText(year + "");

        adapter = new MonthAdapter(context, getAllMonth());
        recyclerView.setAdapter(adapter);

        adapter.setOnMonthClickListener(new MonthAdapter.OnMonthClickListener() {
            @Override
            public void onMonthClick(int pos) {
                String text = dates.get(pos).getText();
                int month = dates.get(pos).getMonth();
                // The year comes from the label, which the arrow handlers keep equal to the
                // calendar's year.
                String year = yearText.getText().toString();

                // Clears every other bean so exactly one month stays selected.
                for (int i = 0; i < dates.size(); i++) {
                    if (pos == i) {
                        dates.get(i).setSelected(true);
                    } else {
                        dates.get(i).setSelected(false);
                    }
                }

                // Refreshes only when the grid is idle and not in a layout pass, because notifying
                // during layout makes RecyclerView throw. If the refresh is skipped, the beans are
                // still updated and show on the next bind.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                        && !recyclerView.isComputingLayout()) {
                    adapter.notifyDataSetChanged();
                }

                // The month is 1 to 12, not Calendar's 0-based value; tapping the third cell
                // reports "3".
                if (listener != null) listener.onMonthSelected(year, String.valueOf(month));
            }
        });
    }

    public MonthPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonthPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private List<DateBean> getAllMonth() {
        // Clearing first keeps the list at twelve entries, and the list object the adapter holds
        // stays the same.
        dates.clear();

        // 获取当前月份
        int nowMonth = calendar.get(Calendar.MONTH);

        // 月份从0-11
        for (int i = 1; i <= 12; i++) {
            DateBean bean = new DateBean();
            bean.setMonth(i);
            bean.setText(i + "月");

            // Calendar.MONTH counts from 0, so for March nowMonth is 2 and matches i = 3.
            if (nowMonth + 1 == i) {
                // 默认设置为当前月份
                bean.setSelected(true);
            }

            dates.add(bean);
        }

        return dates;
    }

    public void setOnMonthSelectEventListener(OnMonthSelectEventListener eventListener) {
        this.listener = eventListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_year_add:
                addYear();
                break;

            case R.id.iv_year_sub:
                subtractYear();
                break;
        }
    }

    /**
     * Moves the calendar one year ahead and shows it; the beans and selection are left unchanged.
     */
    public void addYear() {
        calendar.add(Calendar.YEAR, 1);
        year = calendar.get(Calendar.YEAR);

        yearText.setText(String.valueOf(year));
    }

    /**
     * The same as addYear, but one year back.
     */
    public void subtractYear() {
        calendar.add(Calendar.YEAR, -1);
        year = calendar.get(Calendar.YEAR);

        yearText.setText(String.valueOf(year));
    }

    public interface OnMonthSelectEventListener {
        void onMonthSelected(String year, String month);
    }
}
