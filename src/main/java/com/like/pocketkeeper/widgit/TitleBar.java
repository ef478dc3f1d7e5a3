/*
 * Relative layout that builds its own children in code: a 12dp-padded ImageView on the left,
 * vertically centered, and an 18sp title centered in the bar. initBack finds the title_bar view in
 * an activity, styles the system bars with ImmersionBar, makes the bar white with black text and a
 * back icon that finishes the activity, and returns the bar so callers can change the title later,
 * as MyWebView does.
 */
package com.like.pocketkeeper.widgit;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.like.pocketkeeper.R;

/**
 * Title bar: an image button on the left and a centered title.
 */
public class TitleBar extends RelativeLayout {
    /**
     * Both children are created once in the constructor, and the setters below write straight
     * through to them.
     */
    private final ImageView leftImage;
    private final TextView title;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density converts dp to pixels: at density 2.0 the minimum height becomes 96 px and the
        // side padding 24 px.
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * density));

        leftImage = new ImageView(context);
        int pad = (int) (12 * density);
        leftImage.setPadding(pad, 0, pad, 0);
        // MATCH_PARENT height stretches the image's tap area over the bar's full height.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImage, leftParams);

        title = new TextView(context);
        // The one-argument setTextSize uses sp units.
        title.setTextSize(18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered on the whole bar, regardless of the left image's width.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    /**
     * The activity's white title_bar with a back arrow that finishes it, set up as GoSetting does.
     */
    public static TitleBar initBack(final AppCompatActivity activity, String title) {
        // Gives the status bar a white colour with dark text and dark navigation icons, so they
        // stay visible on the white bar.
        ImmersionBar.with(activity).
                statusBarColor(R.color.white).
                statusBarDarkFont(true, 0.2f).
                navigationBarDarkIcon(true, 0.2f).
                init();
        // The activity's layout must contain a TitleBar with id title_bar, and setContentView must
        // already have run; otherwise this returns null and the next line throws.
        TitleBar titleBar = (TitleBar) activity.findViewById(R.id.title_bar);
        titleBar.setBackgroundColor(activity.getResources().getColor(R.color.white));
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setTitle(title);
        titleBar.setLeftImageResource(R.drawable.icon_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon just finishes the activity it was set up for.
                activity.finish();
            }
        });
        return titleBar;
    }
}
