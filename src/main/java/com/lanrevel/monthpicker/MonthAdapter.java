/*
 * Renders each DateBean as a radio button in a RecyclerView grid and reports taps by row position.
 * It keeps the list it was given, not a copy, so the owner can change the beans' selected flags
 * and call a notify method to refresh the checks. The adapter itself never changes selection.
 */
package com.lanrevel.monthpicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter {

    private Context context;

    private MonthAdapter.OnMonthClickListener listener = null;

    /**
     * This empty list is replaced by the constructor's argument.
     */
    private List<DateBean> dates = new ArrayList<>();

    public MonthAdapter(Context context, List<DateBean> dates) {
        this.context = context;
        this.dates = dates;
    }

    public void setOnMonthClickListener(MonthAdapter.OnMonthClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMonthViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MonthViewHolder monthViewHolder = (MonthViewHolder) holder;

        bindMonthViewHolder(monthViewHolder, position);
    }

    public MonthViewHolder createMonthViewHolder(ViewGroup parent, int viewType) {
        return new MonthViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_month, parent, false));
    }

    public void bindMonthViewHolder(MonthViewHolder holder, final int position) {
        // Binds nothing when the list is empty or the entry at this position is null.
        if (ListUtils.isNotEmpty(dates) && null != dates.get(position)) {
            DateBean dateBean = dates.get(position);

            holder.radioButton.setText(dateBean.getText());

            // A new listener is made on each bind and captures this position, so a tap reports the
            // row index, not the month number. The adapter's listener is read at click time, so
            // one set after binding still receives taps.
            holder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onMonthClick(position);
                }
            });

            // The checked state is taken from the bean on every bind, so a recycled row does not
            // keep a check from the position it showed before.
            holder.radioButton.setChecked(dateBean.isSelected());
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public interface OnMonthClickListener {
        void onMonthClick(int pos);
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        public MonthViewHolder(View itemView) {
            super(itemView);
            radioButton = (RadioButton) itemView.findViewById(R.id.rb_select_month_name);
        }
    }
}
