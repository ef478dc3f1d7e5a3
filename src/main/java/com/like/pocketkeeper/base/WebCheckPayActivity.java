/*
 * Adds nothing to MyWebView; only the activity class differs.
 */
package com.like.pocketkeeper.base;

import com.like.pocketkeeper.views.activity.main1.MyWebView;

public class WebCheckPayActivity extends MyWebView {
}
