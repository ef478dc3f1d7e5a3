/*
 * Accumulates text in one SpannableStringBuilder, colors the latest appended part and then sets
 * the result on a TextView.
 */
package com.like.pocketkeeper.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds styled text part by part; each style applies to the part appended last.
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder().append(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        /**
         * Start index of the last appended part; for getBuilder("ab").append("cd") it is 2, so a
         * color set then covers "cd" only.
         */
        private int start;

        public Builder append(CharSequence part) {
            start = text.length();
            text.append(part);
            return this;
        }

        public Builder setForegroundColor(int color) {
            // Exclusive ends keep parts appended later out of this span.
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void into(TextView tv) {
            tv.setText(text);
        }
    }
}
