/*
 * Drives a chat screen's message list: a RecyclerView adapter whose rows are a toast row, a
 * question-picker card, left answer bubbles and right user bubbles, each picked by the bean's
 * type. A tapped question in a picker card is posted on a LiveDataBus key, and the constructor
 * observes a LiveDataBus key whose values it treats as user questions. Each question is added as a
 * right bubble; 500 ms later it is matched against the shared question/answer list, matches are
 * added as left bubbles, and 200 ms after that the answer is passed to SpeechManager. The answer
 * list comes from the latest bean given to addMessage that carries robot content. The scroll
 * helpers and addMessage rely on onAttachedToRecyclerView having stored the list and its layout
 * manager.
 */
package com.obraren.listenweather.page.chatbot.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.R;
import com.obraren.listenweather.page.chatbot.bean.ImMessageBean;
import com.obraren.listenweather.page.chatbot.bean.WeatherRobotContentBean;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.util.ArrayList;

import unnamed.DensityUtils;
import unnamed.StringDecoder;
import unnamed.SpeechManager;
import unnamed.LiveDataBus;

public class ImRoomAdapter extends RecyclerView.Adapter {
    /**
     * These values serve both as ImMessageBean types and as RecyclerView view types;
     * getItemViewType maps them one to one, so adding a row kind needs a constant, a case there
     * and a holder in onCreateViewHolder.
     */
    public static final int TYPE_TOAST = 0;
    public static final int TYPE_LEFT_QUESTION = 1;
    public static final int TYPE_LEFT_TEXT = 2;
    public static final int TYPE_RIGHT_TEXT = 3;
    /**
     * Backing list; the constructor seeds it with one toast bean and nothing removes entries, so
     * position 0 stays the toast row.
     */
    private ArrayList<ImMessageBean> messages;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Set in onAttachedToRecyclerView and null before it; scrollToBottom checks for null but
     * addMessage does not.
     */
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Question/answer pairs read by replyWithAnswer and openAnswerPage; addMessage replaces the
     * whole list when a bean brings a non-empty one.
     */
    private ArrayList<WeatherRobotContentBean> robotContents = new ArrayList<>();

    public ImRoomAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        messages = new ArrayList<ImMessageBean>();
        ImMessageBean toastBean = new ImMessageBean();
        toastBean.setType(TYPE_TOAST);
        messages.add(toastBean);
        // The cast makes construction throw ClassCastException unless the Context is a
        // LifecycleOwner; the reply path also casts it to Activity.
        LiveDataBus.observe(StringDecoder.decode(""), (LifecycleOwner) this.context, content -> {
            sendQuestion(context, content);
        });
    }

    /**
     * The right bubble is added at once and the reply is queued 500 ms later on the UI thread, so
     * the answer always lands below the question.
     */
    private void sendQuestion(Context context, String content) {
        ImMessageBean bean = new ImMessageBean();
        bean.setType(TYPE_RIGHT_TEXT);
        bean.setContent(content);
        addMessage(bean);
        ThreadUtils.runInUIThreadDelayed(() -> {
            replyWithAnswer(context, content);
        }, 500);
    }

    /**
     * The index was captured when the reply was queued, so it is read from whatever robotContents
     * holds 200 ms later; the finishing check skips speech for a closing screen.
     */
    private void openAnswerPage(Context context, int which) {
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        SpeechManager.getInstance().speak(StringDecoder.decode(""), robotContents.get(which).getAnswer());
    }

    /**
     * Compares the question text with each entry using exact equals, so every entry needs a
     * non-null question; no match adds nothing, and several matching entries each add a bubble and
     * each queue speech.
     */
    private void replyWithAnswer(Context context, String question) {
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (robotContents != null) {
            for (int i = 0; i < robotContents.size(); i++) {
                if (robotContents.get(i).getQuestion().equals(question)) {
                    ImMessageBean bean = new ImMessageBean();
                    bean.setType(TYPE_LEFT_TEXT);
                    bean.setContent(robotContents.get(i).getAnswer());
                    addMessage(bean);
                    // Any ongoing speech is stopped before the new answer is queued, so answers do
                    // not overlap.
                    SpeechManager.getInstance().stop();
                    // The loop counter is copied to an effectively final local so the delayed
                    // lambda can capture it.
                    int index = i;
                    ThreadUtils.runInUIThreadDelayed(() -> {
                        openAnswerPage(context, index);
                    }, 200);
                }
            }
        }
    }

    /**
     * Static accessors give inner classes the outer adapter's inflater and context;
     * QuestionAdapter inflates its rows through getInflater.
     */
    public static LayoutInflater getInflater(ImRoomAdapter adapter) {
        return adapter.inflater;
    }

    public static Context getContext(ImRoomAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example a bean of type 3 yields TYPE_RIGHT_TEXT and a RightMessageHolder; any
        // unknown type yields -1, for which onCreateViewHolder returns null.
        int type = messages.get(position).getType();
        switch (type) {
            case TYPE_TOAST:
                return TYPE_TOAST;
            case TYPE_LEFT_QUESTION:
                return TYPE_LEFT_QUESTION;
            case TYPE_LEFT_TEXT:
                return TYPE_LEFT_TEXT;
            case TYPE_RIGHT_TEXT:
                return TYPE_RIGHT_TEXT;
            default:
                return -1;
        }
    }

    /**
     * If the target is on screen it scrolls by that child's top so the item lands at the top edge;
     * e.g. visible positions 3 to 7 and target 5 use child index 2. Off-screen targets fall back
     * to smoothScrollToPosition.
     */
    public void smoothScrollToItem(int moveToPos) {
        // 第一个可见位置
        int firstItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (moveToPos >= firstItemPosition && moveToPos <= lastItemPosition) {
            int top = recyclerView.getChildAt(moveToPos - firstItemPosition).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            recyclerView.smoothScrollToPosition(moveToPos);
        }
    }

    public void scrollToBottom() {
        if (messages.size() > 0) {
            if (layoutManager != null) {
                // A negative offset of 20 dp places the last item's top 20 dp above the list's top
                // edge; nothing happens on an empty list or before attachment.
                layoutManager.scrollToPositionWithOffset(messages.size() - 1, -DensityUtils.dp2px(20, context));
            }
        }
    }

    /**
     * Bulk append with a full refresh; unlike addMessage it neither updates robotContents nor
     * scrolls, and null or empty input is ignored.
     */
    public void addMessages(ArrayList<ImMessageBean> messageBeans) {
        if (messages == null) {
            return;
        }

        if (messageBeans == null || messageBeans.size() <= 0) {
            return;
        }
        messages.addAll(messageBeans);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The cast requires the RecyclerView to use a LinearLayoutManager (or a subclass).
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Bound holders are kept out of the recycle pool, so a RobotWeatherHolder's tab and inner
        // list state is never handed to another row.
        holder.setIsRecyclable(false);
        ((MessageHolder) holder).bind(messages.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout; the returned holder must extend MessageHolder
        // because onBindViewHolder casts to it.
        switch (viewType) {
            case TYPE_TOAST:
                return new ToastHolder(inflater.inflate(R.layout.item_chat_left_toast_left, parent, false));
            case TYPE_LEFT_QUESTION:
                return new RobotWeatherHolder(inflater.inflate(R.layout.item_chat_left_question_left, parent, false));
            case TYPE_LEFT_TEXT:
                return new LeftTextHolder(inflater.inflate(R.layout.item_chat_text_left, parent, false));
            case TYPE_RIGHT_TEXT:
                return new RightMessageHolder(inflater.inflate(R.layout.item_chat_text_right, parent, false));
            default:
                return null;
        }
    }

    /**
     * Appends one bean and keeps the list near the bottom. Example: with 3 messages the bean goes
     * to position 3; if position 2 was the last fully visible item the list jumps to 3, otherwise
     * it smooth-scrolls there.
     */
    public void addMessage(ImMessageBean bean) {
        if (messages == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        // Beans without robot content leave the earlier answer list in place.
        if (bean.getRobotContentLists() != null && bean.getRobotContentLists().size() > 0) {
            robotContents = bean.getRobotContentLists();
        }

        int previousSize = messages.size();
        messages.add(bean);
        notifyItemInserted(previousSize);
        if (layoutManager.findLastCompletelyVisibleItemPosition() != previousSize - 1) {
            recyclerView.smoothScrollToPosition(previousSize);
        } else {
            recyclerView.scrollToPosition(previousSize);
        }
    }

    public void scrollToTop() {
        // Targets the position of the first child currently attached to the list, not adapter
        // position 0.
        recyclerView.smoothScrollToPosition(recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0)));
    }

    /**
     * Base holder for every row type; bind does nothing unless overridden, which the toast row
     * relies on.
     */
    public class MessageHolder extends RecyclerView.ViewHolder {

        public MessageHolder(View itemView) {
            super(itemView);
        }

        public void bind(ImMessageBean bean, int position) {

        }
    }

    /**
     * Picker card with five tabs, each a layout, an indicator and a title; choosing tab n shows
     * indicator n, sets title colours and lists the questions whose type is n in a nested list.
     */
    public class RobotWeatherHolder extends MessageHolder {

        private LinearLayout weatherLayout;
        private LinearLayout rainfallLayout;
        private LinearLayout lifeLayout;
        private LinearLayout travelLayout;
        private LinearLayout knowledgeLayout;
        private View indicator1;
        private View indicator2;
        private View indicator3;
        private View indicator4;
        private View indicator5;
        private TextView title1;
        private TextView title2;
        private TextView title3;
        private TextView title4;
        private TextView title5;
        private RecyclerView questionList;
        private QuestionAdapter questionAdapter;
        /**
         * Reused buffer refilled by filterQuestions; QuestionAdapter copies it, so clearing it
         * later does not change the shown rows.
         */
        private ArrayList<String> questions = new ArrayList<>();
        /**
         * The holder's own reference, pointed at the bound bean's list in bind, separate from the
         * adapter's robotContents.
         */
        private ArrayList<WeatherRobotContentBean> robotContents = new ArrayList<>();

        public RobotWeatherHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
            setClickListeners();
        }

        private void bindViews(View view) {
            weatherLayout = view.findViewById(R.id.ll_weather);
            rainfallLayout = view.findViewById(R.id.ll_rainfall);
            lifeLayout = view.findViewById(R.id.ll_life);
            travelLayout = view.findViewById(R.id.ll_travel);
            knowledgeLayout = view.findViewById(R.id.ll_knowledge);
            title1 = view.findViewById(R.id.tv_title1);
            title2 = view.findViewById(R.id.tv_title2);
            title3 = view.findViewById(R.id.tv_title3);
            title4 = view.findViewById(R.id.tv_title4);
            title5 = view.findViewById(R.id.tv_title5);
            indicator1 = view.findViewById(R.id.v_indicator1);
            indicator2 = view.findViewById(R.id.v_indicator2);
            indicator3 = view.findViewById(R.id.v_indicator3);
            indicator4 = view.findViewById(R.id.v_indicator4);
            indicator5 = view.findViewById(R.id.v_indicator5);
            questionList = view.findViewById(R.id.rv_question);
        }

        private void setClickListeners() {
            // Each tab layout's click runs the matching selectTab method.
            weatherLayout.setOnClickListener(this::selectTab1);
           rainfallLayout.setOnClickListener(this::selectTab2);
            lifeLayout.setOnClickListener(this::selectTab3);
            travelLayout.setOnClickListener(this::selectTab4);
            knowledgeLayout.setOnClickListener(this::selectTab5);
        }

        @SensorsDataInstrumented
        private void selectTab1(View view) {
            indicator1.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.INVISIBLE);
            title1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title5.setTextColor(Color.parseColor(StringDecoder.decode("")));
            filterQuestions(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void selectTab2(View view) {
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.VISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.INVISIBLE);
            title1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title5.setTextColor(Color.parseColor(StringDecoder.decode("")));
            filterQuestions(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void selectTab3(View view) {
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.VISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.INVISIBLE);
            title1.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title5.setTextColor(Color.parseColor(StringDecoder.decode("")));
            filterQuestions(3);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void selectTab4(View view) {
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.VISIBLE);
            indicator5.setVisibility(View.INVISIBLE);
            title2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title5.setTextColor(Color.parseColor(StringDecoder.decode("")));
            filterQuestions(4);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void selectTab5(View view) {
            indicator1.setVisibility(View.INVISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.INVISIBLE);
            indicator4.setVisibility(View.INVISIBLE);
            indicator5.setVisibility(View.VISIBLE);
            title2.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title3.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title4.setTextColor(Color.parseColor(StringDecoder.decode("")));
            title5.setTextColor(Color.parseColor(StringDecoder.decode("")));
            filterQuestions(5);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Collects the question texts whose entry type equals the tab number; e.g. types [1, 2, 1]
         * with type 1 give two questions. setQuestions ignores an empty result, so a tab with no
         * questions keeps the previous rows.
         */
        public void filterQuestions(int type) {
            questions.clear();
            if (robotContents != null) {
                for (int i = 0; i < robotContents.size(); i++) {
                    if (robotContents.get(i).getType() == type) {
                        questions.add(robotContents.get(i).getQuestion());
                    }
                }
            }
            questionAdapter.setQuestions(questions);
        }

        @Override
        public void bind(ImMessageBean bean, int position) {
            // Each bind creates a new layout manager and QuestionAdapter, so the inner list starts
            // fresh and shows tab 1's questions.
            questionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            questionAdapter = new QuestionAdapter();
            questionList.setAdapter(questionAdapter);
            robotContents.clear();
            // Replaces the holder's reference with the bean's list, which filterQuestions then
            // reads.
            robotContents = bean.getRobotContentLists();
            filterQuestions(1);
        }

        /**
         * Row for one question; its click is what starts the question-and-answer flow.
         */
        public class QuestionHolder extends RecyclerView.ViewHolder {
            private TextView questionText;

            public QuestionHolder(View itemView) {
                super(itemView);
                questionText = itemView.findViewById(R.id.tv_Questiont);
            }

            public void bindQuestion(String question) {
                questionText.setText(question);
                // The listener is set again on each bind and captures the question text, which it
                // posts on a LiveDataBus key before reporting the click.
                itemView.setOnClickListener(view -> {
                    LiveDataBus.post(StringDecoder.decode(""), question);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }

        public class QuestionAdapter extends RecyclerView.Adapter {

            /**
             * Own copy of the shown questions, filled only through setQuestions.
             */
            private ArrayList<String> questions = new ArrayList<>();

            /**
             * Copies the given texts and refreshes all rows; null or empty input is ignored and
             * the current rows stay.
             */
            public void setQuestions(ArrayList<String> questionBeens) {
                if (questions == null) {
                    return;
                }
                if (questionBeens == null || questionBeens.size() <= 0) {
                    return;
                }
                questions.clear();
                questions.addAll(questionBeens);
                notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                return questions.size();
            }

            @Override
            public int getItemViewType(int position) {
                // Using the position as view type gives each row its own type, so holders are not
                // shared between positions; onCreateViewHolder ignores the value and always
                // inflates the same layout.
                return position;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof QuestionHolder) {
                    ((QuestionHolder) holder).bindQuestion(questions.get(position));
                }
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new QuestionHolder(getInflater(ImRoomAdapter.this).inflate(R.layout.item_chat_question, parent, false));
            }
        }
    }

    /**
     * The toast row's content lives entirely in its layout, so no data is bound.
     */
    public class ToastHolder extends MessageHolder {

        public ToastHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ImMessageBean bean, int position) {

        }
    }

    /**
     * Answer bubble; only the bean's content text is shown.
     */
    public class LeftTextHolder extends MessageHolder {
        public TextView contentText;

        public LeftTextHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.text);
        }

        @Override
        public void bind(ImMessageBean bean, int position) {
            contentText.setText(bean.getContent());
        }
    }

    /**
     * User bubble showing the text plus a loading spinner and a failure icon driven by the bean's
     * flags; INVISIBLE keeps their space so the bubble does not shift.
     */
    public class RightMessageHolder extends MessageHolder {
        public ImageView failIcon;
        public ProgressBar loadingBar;
        public TextView contentText;

        public RightMessageHolder(View itemView) {
            super(itemView);
            failIcon = itemView.findViewById(R.id.icon_fail);
            loadingBar = itemView.findViewById(R.id.loading);
            contentText = itemView.findViewById(R.id.text);
        }

        @Override
        public void bind(ImMessageBean bean, int position) {
            contentText.setText(bean.getContent());
            if (bean.isLoading()) {
                // Visibility is compared before each change so a rebind with the same flags leaves
                // the view as it is.
                if (loadingBar.getVisibility() != View.VISIBLE) {
                    loadingBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (loadingBar.getVisibility() == View.VISIBLE) {
                    loadingBar.setVisibility(View.INVISIBLE);
                }
            }
            if (bean.isSendFail()) {
                if (failIcon.getVisibility() != View.VISIBLE) {
                    failIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (failIcon.getVisibility() == View.VISIBLE) {
                    failIcon.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
