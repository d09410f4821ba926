/*
 * Binds a list of ClockEntity items to rows showing a time, a description, an on/off switch and a
 * delete control. Toggling the switch writes the entity's vibrate flag through the view model and,
 * when turned on, toasts the time until the next alarm. Tapping a row opens
 * AlarmClockManageActivity for that clock id. Deleting removes the item from the list, cancels its
 * AlarmManager broadcast if vibrate is set, and then deletes it through the view model. The
 * context and AlarmManager used for deletion are captured in onCreateViewHolder, so at least one
 * row must have been created before deleteItem runs.
 */
package com.obraren.alarmclock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.alarmclock.activity.AlarmClockManageActivity;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.obraren.weather.R;

import java.util.List;

import unnamed.ClockEntity;
import unnamed.LogUtil;
import unnamed.ScheduleTimeUtils;
import unnamed.StringDecoder;

public class AlarmClockAdapter extends RecyclerView.Adapter<AlarmClockAdapter.AlarmViewHolder> {
    /**
     * This is assigned in onCreateViewHolder from the parent; deleteItem needs it to rebuild the
     * PendingIntent.
     */
    private Context context;
    private List<ClockEntity> items;

    private AlarmClockViewModel viewModel;
    private AlarmManager alarmManager;

    public AlarmClockAdapter(AlarmClockViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static AlarmClockViewModel getViewModel(AlarmClockAdapter adapter) {
        return adapter.viewModel;
    }

    /**
     * Returns the live list reference as a raw List, not a copy.
     */
    public static List getItems(AlarmClockAdapter adapter) {
        return adapter.items;
    }

    @NonNull
    @Override
    public AlarmViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.item_view, parent, false);

        LogUtil.log(StringDecoder.decode(""), parent.getContext().toString());
        alarmManager = (AlarmManager) parent.getContext().getSystemService(StringDecoder.decode(""));

        final AlarmViewHolder viewHolder = new AlarmViewHolder(view);

        // The row click passes the holder's current clock id with request code 2. The parent's
        // context must be an Activity for the cast to hold.
        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(parent.getContext(), AlarmClockManageActivity.class);
                intent.putExtra(StringDecoder.decode(""), viewHolder.getClockId());
                ((Activity) parent.getContext()).startActivityForResult(intent, 2);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        viewHolder.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
                // onBindViewHolder calls setChecked on recycled rows, which also fires this
                // listener. The isPressed check keeps those programmatic changes from writing to
                // the view model; only a user's touch updates the entity.
                if (button.isPressed()) {
                    LogUtil.log(StringDecoder.decode(""), StringDecoder.decode("") + isChecked);
                    ClockEntity clockEntity = items.get(viewHolder.getBindingAdapterPosition());
                    clockEntity.setVibrate(isChecked);
                    getViewModel(AlarmClockAdapter.this).updateAlarm(clockEntity);
                    if (isChecked) {
                        // Only switching on shows the toast: the entity's hour, minute and snooze
                        // minutes go to millisUntilNextAlarm, and the result is shown as formatted
                        // text.
                        int millis = ScheduleTimeUtils.millisUntilNextAlarm(clockEntity.getHour(), clockEntity.getMinute(), clockEntity.getSnoozeMinutes());
                        Toast.makeText(parent.getContext(), ScheduleTimeUtils.formatDuration(millis), Toast.LENGTH_SHORT).show();
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(button);
            }
        });
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list, before setItems is called, counts as zero rows.
        return items != null ? items.size() : 0;
    }

    public void setItems(List<ClockEntity> items) {
        this.items = items;
        LogUtil.log(StringDecoder.decode(""), String.valueOf(items != null));
        // The whole data set is refreshed, so every visible row rebinds.
        notifyDataSetChanged();
    }

    /**
     * The position must index the current list. The item is removed first, its alarm is cancelled,
     * and then the view is notified, so the list and the adapter agree before the view model
     * delete runs.
     */
    public void deleteItem(final int position) {
        ClockEntity item = items.remove(position);
        if (item.isVibrate()) {
            Intent intent = new Intent(context, AlarmClockReceiver.class);
            Context ctx = context;
            int clockId = item.getClockId();
            // The broadcast intent is rebuilt for AlarmClockReceiver with the clock id as request
            // code, so AlarmManager can match and cancel the alarm registered for that clock. The
            // surrounding hook calls only report the intent to the tracking library.
            PushAutoTrackHelper.hookIntentGetBroadcast(ctx, clockId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, clockId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, ctx, clockId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            alarmManager.cancel(pendingIntent);
        }

        notifyItemRemoved(position);
        viewModel.deleteAlarm(item);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull AlarmViewHolder holder, final int position) {
        LogUtil.log(StringDecoder.decode(""), String.valueOf(items != null));
        // An empty or null list binds nothing, but the delete listener is still attached below.
        if (items != null && items.size() > 0) {
            ClockEntity clockEntity = items.get(position);

            holder.setClockId(clockEntity.getClockId());
            // The displayed text is built from the minute and snooze-minute fields, and the switch
            // mirrors the vibrate flag.
            String formatTime = ScheduleTimeUtils.formatTime(clockEntity.getMinute(), clockEntity.getSnoozeMinutes());
            LogUtil.log(StringDecoder.decode(""), formatTime);
            holder.getTimeView().setText(formatTime);
            holder.getSwitch().setChecked(clockEntity.isVibrate());

            // An hour value of 0 selects the one-time label; any other value is passed with minute
            // and snooze minutes to describeDays.
            if (clockEntity.getHour() == 0) {
                holder.getMessageView().setText(R.string.repeat_once);
            } else {
                holder.getMessageView().setText(ScheduleTimeUtils.describeDays(clockEntity.getHour(), clockEntity.getMinute(), clockEntity.getSnoozeMinutes()));
            }
        }

        // 删除item
        holder.getDeleteView().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // positions shift after removals, so read the current one
                int current = holder.getBindingAdapterPosition();
                // A holder whose removal is still in progress reports NO_POSITION, so a second tap
                // during the animation is ignored.
                if (current != RecyclerView.NO_POSITION) {
                    deleteItem(current);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Looks up the row's views once and keeps the clock id of the last bound entity for the row
     * click.
     */
    public class AlarmViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        // 闹钟设置开关
        @SuppressLint("UseSwitchCompatOrMaterialCode")
        private Switch enableSwitch;

        // 时间
        private TextView timeText;
        // 描述
        private TextView messageText;
        // 删除
        private final TextView deleteText;
        private int clockId;

        public AlarmViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            timeText = itemView.findViewById(R.id.clock_ring_time);
            messageText = itemView.findViewById(R.id.clock_ring_message);
            enableSwitch = itemView.findViewById(R.id.start_switch);
            deleteText = itemView.findViewById(R.id.tv_ItemDelete);
        }

        public Switch getSwitch() {
            return enableSwitch;
        }

        public TextView getDeleteView() {
            return deleteText;
        }

        public TextView getMessageView() {
            return messageText;
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * Returns the stored value unchanged.
         */
        public int setClockId(int clockId) {
            this.clockId = clockId;
            return clockId;
        }

        public TextView getTimeView() {
            return timeText;
        }

        public int getClockId() {
            return clockId;
        }
    }
}
