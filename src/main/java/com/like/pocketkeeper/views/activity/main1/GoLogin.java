/*
 * Opens the same login screen under another activity class.
 */
package com.like.pocketkeeper.views.activity.main1;

import com.like.pocketkeeper.views.activity.login.LoginAndRegisterActivity;

public class GoLogin extends LoginAndRegisterActivity {
}
