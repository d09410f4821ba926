/*
 * Shows weather reminders as RecyclerView rows, styled by type (small icon) and status (colours,
 * backgrounds, and a normal or warning layout). setData copies the entries into the adapter's own
 * list and counts those with status 4, 5 or 6; two or more turn on multiWarning. playAnimationAt
 * does nothing until that flag is on; after that it marks one position, and that row's warning
 * layout is animated the next time it is bound. That bind then clears the mark. Clicking a row
 * opens a ReminderDialog for its entry. The shared reminderDialog field keeps it to one dialog at
 * a time until dismissal clears it.
 */
package com.obraren.weather.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.PageConfigBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReminderDialog;
import unnamed.StringDecoder;

/**
 * Rows are bound only from the reminders list; getItemCount follows its size, so an empty list
 * shows no rows.
 */
public class WeatherHeaderHolderNew2Adapter extends RecyclerView.Adapter<WeatherHeaderHolderNew2Adapter.HeaderViewHolder> {

    /**
     * The open dialog, or null. While it is non-null, clicks open nothing; its dismiss listener
     * sets it back to null.
     */
    private ReminderDialog reminderDialog;
    /**
     * The adapter's own list, so later structural changes to the caller's list do not reach it,
     * though the entries themselves are shared.
     */
    private List<PageConfigBean.WeatherPageDTO.ReminderResponse> reminders = new ArrayList<>();
    private Context context;
    /**
     * animatePending and animPosition together form a one-shot request, consumed when the row at
     * animPosition is bound.
     */
    private boolean animatePending = false;
    /**
     * Set only in setData; while it is false, playAnimationAt ignores every call.
     */
    private boolean multiWarning = false;
    /**
     * -1 means no row is marked; no real position matches it.
     */
    private int animPosition = -1;

    public WeatherHeaderHolderNew2Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    /**
     * A second call before the marked row is bound replaces the earlier position. A row that is
     * never bound, such as one off screen, keeps the request pending.
     */
    public void playAnimationAt(int position) {
        if (multiWarning) {
            animatePending = true;
            animPosition = position;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layout_weather_header_holder_muit_adapter, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        // Status and type are read fresh for each bind, so a recycled holder always takes the
        // current entry's values.
        int status = reminders.get(position).getStatus();
        int typeCode = reminders.get(position).getType();

        // Type 1, 2 or 3 picks the small icon. Any other type leaves whatever icon the recycled
        // holder last showed.
        if (typeCode == 1) {
            HeaderViewHolder.getNorWarningImg(holder).setImageResource(R.mipmap.icon_muit_small_img);
        }else if (typeCode == 2) {
            //风力
            HeaderViewHolder.getNorWarningImg(holder).setImageResource(R.mipmap.icon_muit_wind_small_img);
        }else if (typeCode == 3) {
            //生活
            HeaderViewHolder.getNorWarningImg(holder).setImageResource(R.mipmap.icon_muit_life_small_img);
        }
        // Statuses 1 to 3 show the normal layout and differ only in text colour and icon
        // background. Statuses 4 to 6 hide it and show the warning layout with its own text and
        // background. A status outside 1 to 6 changes neither layout.
        if (status == 1) {
            HeaderViewHolder.getWarningTipsLayout(holder).setVisibility(View.GONE);
            HeaderViewHolder.getNorWarningTipsLayout(holder).setVisibility(View.VISIBLE);
            HeaderViewHolder.getTemperatureUpDownText(holder).setTextColor(Color.parseColor(StringDecoder.decode("")));
            HeaderViewHolder.getNorWarningImgBg(holder).setBackgroundResource(R.drawable.shape_36a9f6_crn5);
        } else if (status == 2) {
            HeaderViewHolder.getWarningTipsLayout(holder).setVisibility(View.GONE);
            HeaderViewHolder.getNorWarningTipsLayout(holder).setVisibility(View.VISIBLE);
            HeaderViewHolder.getTemperatureUpDownText(holder).setTextColor(Color.parseColor(StringDecoder.decode("")));
            HeaderViewHolder.getNorWarningImgBg(holder).setBackgroundResource(R.drawable.shape_d23c0a_crn5);
        } else if (status == 3) {
            HeaderViewHolder.getWarningTipsLayout(holder).setVisibility(View.GONE);
            HeaderViewHolder.getNorWarningTipsLayout(holder).setVisibility(View.VISIBLE);
            HeaderViewHolder.getTemperatureUpDownText(holder).setTextColor(Color.parseColor(StringDecoder.decode("")));
            HeaderViewHolder.getNorWarningImgBg(holder).setBackgroundResource(R.drawable.shape_50cda5_crn5);
        } else if (status == 4) {
            HeaderViewHolder.getWarningTipsText(holder).setText(StringDecoder.decode(""));

            HeaderViewHolder.getNorWarningTipsLayout(holder).setVisibility(View.GONE);
            HeaderViewHolder.getWarningTipsLayout(holder).setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_1);
            // Only the marked row animates, from 0 to 1 over 300 ms. The layout is made visible
            // when the animation starts; every other row shows it at once.
            if (animatePending && animPosition == position) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(HeaderViewHolder.getWarningTipsLayout(holder), StringDecoder.decode(""), 0, 1);
                animator.setDuration(300);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        HeaderViewHolder.getWarningTipsLayout(holder).setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            } else {
                HeaderViewHolder.getWarningTipsLayout(holder).setVisibility(View.VISIBLE);
            }
        } else if (status == 5) {
            HeaderViewHolder.getWarningTipsText(holder).setText(StringDecoder.decode(""));
            HeaderViewHolder.getNorWarningTipsLayout(holder).setVisibility(View.GONE);
            HeaderViewHolder.getWarningTipsLayout(holder).setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_2);

            // Same flow as status 4, but with the second warning background.
            if (animatePending && animPosition == position) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(HeaderViewHolder.getWarningTipsLayout(holder), StringDecoder.decode(""), 0, 1);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        HeaderViewHolder.getWarningTipsLayout(holder).setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            } else {
                HeaderViewHolder.getWarningTipsLayout(holder).setVisibility(View.VISIBLE);
            }
        } else if (status == 6) {
            HeaderViewHolder.getWarningTipsText(holder).setText(StringDecoder.decode(""));

            HeaderViewHolder.getNorWarningTipsLayout(holder).setVisibility(View.GONE);
            HeaderViewHolder.getWarningTipsLayout(holder).setBackgroundResource(R.mipmap.icon_header_muit_warning_bg_1);
            // Same flow as status 4, with the same first background and only the tips text
            // differing.
            if (animatePending && animPosition == position) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(HeaderViewHolder.getWarningTipsLayout(holder), StringDecoder.decode(""), 0, 1);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        HeaderViewHolder.getWarningTipsLayout(holder).setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            } else {
                HeaderViewHolder.getWarningTipsLayout(holder).setVisibility(View.VISIBLE);
            }
        }
        // These two texts are set for every status, including ones that match no branch above.
        HeaderViewHolder.getTemperatureUpDownText(holder).setText(reminders.get(position).getWeatherText());
        HeaderViewHolder.getTemperatureMuitText(holder).setText(reminders.get(position).getReminderText());
        HeaderViewHolder.getTemperatureMuitText(holder).setSelected(true);

        // The listener captures the bind-time position and reads the entry again on each click. It
        // returns without a dialog when the entry has no frame text, when context is null, or when
        // a dialog is already open.
        HeaderViewHolder.getRootLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (reminders.get(position).getFrameText() == null) {
                    return;
                }
                if (context == null) {
                    return;
                }
                if (reminderDialog == null) {
                    // The dialog gets the entry's frame text, status, weather text and type. The
                    // status is the one setData assigned, not the value the entry arrived with.
                    reminderDialog = new ReminderDialog(context,
                            reminders.get(position).getFrameText(),
                            reminders.get(position).getStatus(),
                            reminders.get(position).getWeatherText(),
                            reminders.get(position).getType());
                    // Clearing the field on dismiss is what lets a later click open a new dialog.
                    reminderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            reminderDialog = null;
                        }
                    });
                    reminderDialog.show();
                }
            }
        });

        // Runs after the branches above have started any animation, so the request is consumed by
        // exactly the marked row's bind; later rebinds of that row show it without animation.
        if (animatePending && animPosition == position) {
            animatePending = false;
            animPosition = -1;
        }
    }

    /**
     * Replaces the contents rather than the reference. The entries are shared with the caller, so
     * the setStatus calls below change the caller's objects as well.
     */
    public void setData(List<PageConfigBean.WeatherPageDTO.ReminderResponse> reminders) {
        this.reminders.clear();
        this.reminders.addAll(reminders);
        // Counts entries whose status, when checked, is 4, 5 or 6; each entry adds at most one.
        int majorLevelCount = 0;

        for (int i = 0; i < this.reminders.size(); i++) {
            this.reminders.get(i).setStatus(4);
            if (this.reminders.get(i).getStatus() == 4) {
                majorLevelCount++;
            }
            if (this.reminders.get(i).getStatus() == 5) {
                majorLevelCount++;
            }
            if (this.reminders.get(i).getStatus() == 6) {
                majorLevelCount++;
            }
        }
        // Two or more such entries turn multiWarning on. Fewer leave it at its previous value.
        if (majorLevelCount >= 2) {
            multiWarning = true;
        }
        // Full refresh, since any row's status and texts may have changed.
        notifyDataSetChanged();
    }

    /**
     * Holder whose views are found once in the constructor. The adapter reaches them only through
     * the static getters below, each taking the holder as its argument.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private ImageView norWarningImg;
        private TextView warningTipsText;
        private LinearLayout rootLayout;
        private LinearLayout norWarningTipsLayout;
        private LinearLayout warningTipsLayout;
        private TextView temperatureUpDownText;
        private TextView temperatureMuitText;
        private LinearLayout norWarningImgBg;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            norWarningImg = itemView.findViewById(R.id.iv_nor_waring_img);
            warningTipsText = itemView.findViewById(R.id.tv_waring_tips_text);
            rootLayout = itemView.findViewById(R.id.csl_root);
            norWarningTipsLayout = itemView.findViewById(R.id.ll_nor_warning_tips);
            warningTipsLayout = itemView.findViewById(R.id.ll_waring_tips);
            temperatureUpDownText = itemView.findViewById(R.id.tv_temperature_upDown);
            temperatureMuitText = itemView.findViewById(R.id.tv_temperature_muit);
            norWarningImgBg = itemView.findViewById(R.id.ll_nor_warning_img_bg);
        }

        public static LinearLayout getNorWarningTipsLayout(HeaderViewHolder holder) {
            return holder.norWarningTipsLayout;
        }

        public static TextView getWarningTipsText(HeaderViewHolder holder) {
            return holder.warningTipsText;
        }

        public static LinearLayout getNorWarningImgBg(HeaderViewHolder holder) {
            return holder.norWarningImgBg;
        }

        public static TextView getTemperatureMuitText(HeaderViewHolder holder) {
            return holder.temperatureMuitText;
        }

        public static LinearLayout getWarningTipsLayout(HeaderViewHolder holder) {
            return holder.warningTipsLayout;
        }

        public static TextView getTemperatureUpDownText(HeaderViewHolder holder) {
            return holder.temperatureUpDownText;
        }

        public static ImageView getNorWarningImg(HeaderViewHolder holder) {
            return holder.norWarningImg;
        }

        public static LinearLayout getRootLayout(HeaderViewHolder holder) {
            return holder.rootLayout;
        }
    }

}
