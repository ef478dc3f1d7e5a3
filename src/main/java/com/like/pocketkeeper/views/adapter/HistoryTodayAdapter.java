/*
 * Lists events for the current day, cycling three row layouts by position: rows 0, 3, 6… use the
 * first, rows 1, 4, 7… the second and rows 2, 5, 8… the third. Each row shows the event's year and
 * its title, underlined as a link. Tapping the title opens MyWebView with the entry's info passed
 * as WEBVIEW_URL. Only the last row shows its bottomView. The three holder classes hold the same
 * three views, so the bind branches differ only in the class they cast to.
 */
package com.like.pocketkeeper.views.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.like.pocketkeeper.R;
import com.like.pocketkeeper.model.NewsModel;
import com.like.pocketkeeper.views.activity.main1.MyWebView;

import java.util.List;

public class HistoryTodayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to start MyWebView when a title is tapped.
     */
    private Context context;
    private List<NewsModel> data;

    @Override
    public int getItemViewType(int position) {
        // The result equals position % 3. Positions 0 to 2 map to themselves, and beyond that
        // (position + 1) % 3 of 1, 2 and 0 maps to 0, 1 and 2. For position 7, (7 + 1) % 3 = 2
        // gives type 1, which matches 7 % 3 = 1.
        int itemType = 0;
        if (position == 0) {
            itemType = 0;
        } else if (position == 1) {
            itemType = 1;
        } else if (position == 2) {
            itemType = 2;
        } else if (position > 2) {
            if ((position + 1) % 3 == 1) {
                itemType = 0;
            } else if ((position + 1) % 3 == 2) {
                itemType = 1;
            } else if ((position + 1) % 3 == 0) {
                itemType = 2;
            }
        }
        return itemType;
    }

    public HistoryTodayAdapter(Context context, List<NewsModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewholder;
        // Types 0 and 1 choose their layouts; every other value, type 2 included, gets the third
        // layout and ViewHolder3.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_history_today, parent, false);
            viewholder = new ViewHolder1(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_history_today2, parent, false);
            viewholder = new ViewHolder2(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_history_today3, parent, false);
            viewholder = new ViewHolder3(view);
        }
        return viewholder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        // entity is final so the span below can read getInfo() when the title is tapped, which may
        // be long after binding.
        final NewsModel entity = data.get(position);
        if (entity != null) {
            // The branch follows the holder's own view type rather than the position, so each cast
            // matches the class onCreateViewHolder built for that type.
            if (holder1.getItemViewType() == 0) {
                ViewHolder1 holder = (ViewHolder1) holder1;
                // Visibility is set both ways because holders are reused: a holder that once
                // showed the last row must hide bottomView when it is bound elsewhere.
                if (position == data.size() - 1)
                    holder.bottomView.setVisibility(View.VISIBLE);
                else holder.bottomView.setVisibility(View.GONE);
                // An empty year or title clears the text a reused holder still shows.
                if (!TextUtils.isEmpty(entity.getYear())) {
                    holder.tv_date.setText(entity.getYear());
                } else {
                    holder.tv_date.setText("");
                }
                String title = entity.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(title);
                    // A new span is made on each bind, so it captures this row's entity and not
                    // one from an earlier bind of the same holder.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(context, MyWebView.class);
                            intent.putExtra("WEBVIEW_URL", entity.getInfo());
                            context.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // updateDrawState runs when the text is drawn and replaces the default
                            // link colour with a fixed grey, keeping the underline.
                            ds.setColor(Color.parseColor("#4D4D4D"));
                            ds.setUnderlineText(true);
                        }
                    };
                    // The span runs from 0 to title.length(), so a tap anywhere on the title
                    // follows the link.
                    builder.setSpan(clickableSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_desc.setText(builder);
                    // A ClickableSpan receives taps only through LinkMovementMethod. It is set on
                    // each bind that has a title, and an empty title leaves the one already set in
                    // place.
                    holder.tv_desc.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.tv_desc.setText("");
                }
            } else if (holder1.getItemViewType() == 1) {
                // Same steps as the type 0 branch, applied to ViewHolder2.
                ViewHolder2 holder = (ViewHolder2) holder1;
                if (position == data.size() - 1)
                    holder.bottomView.setVisibility(View.VISIBLE);
                else holder.bottomView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(entity.getYear())) {
                    holder.tv_date.setText(entity.getYear());
                } else {
                    holder.tv_date.setText("");
                }
                String title = entity.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(title);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(context, MyWebView.class);
                            intent.putExtra("WEBVIEW_URL", entity.getInfo());
                            context.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#4D4D4D"));
                            ds.setUnderlineText(true);
                        }
                    };
                    builder.setSpan(clickableSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_desc.setText(builder);
                    holder.tv_desc.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.tv_desc.setText("");
                }
            } else if (holder1.getItemViewType() == 2) {
                // Same steps again, applied to ViewHolder3.
                ViewHolder3 holder = (ViewHolder3) holder1;
                if (position == data.size() - 1)
                    holder.bottomView.setVisibility(View.VISIBLE);
                else holder.bottomView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(entity.getYear())) {
                    holder.tv_date.setText(entity.getYear());
                } else {
                    holder.tv_date.setText("");
                }
                String title = entity.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(title);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(context, MyWebView.class);
                            intent.putExtra("WEBVIEW_URL", entity.getInfo());
                            context.startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.parseColor("#4D4D4D"));
                            ds.setUnderlineText(true);
                        }
                    };
                    builder.setSpan(clickableSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tv_desc.setText(builder);
                    holder.tv_desc.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.tv_desc.setText("");
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up tv_desc, tv_date and bottomView in the first layout. ViewHolder2 and ViewHolder3
     * look up the same ids in their own layouts, so all three layouts must define them, or binding
     * fails on a null view.
     */
    private class ViewHolder1 extends RecyclerView.ViewHolder {
        private TextView tv_desc;
        private TextView tv_date;
        private View bottomView;

        public ViewHolder1(View itemView) {
            super(itemView);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            bottomView = itemView.findViewById(R.id.bottomView);
        }
    }

    private class ViewHolder2 extends RecyclerView.ViewHolder {
        private TextView tv_desc;
        private TextView tv_date;
        private View bottomView;

        public ViewHolder2(View itemView) {
            super(itemView);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            bottomView = itemView.findViewById(R.id.bottomView);
        }
    }

    private class ViewHolder3 extends RecyclerView.ViewHolder {
        private TextView tv_desc;
        private TextView tv_date;
        private View bottomView;

        public ViewHolder3(View itemView) {
            super(itemView);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            bottomView = itemView.findViewById(R.id.bottomView);
        }
    }
}
