package com.draneza.joydraw.net.core.route;

import android.app.Activity;

import com.draneza.joydraw.ui.Navigator;

/**
 * Settings' survey entry: opens the survey, or names why it is closed.
 */
public class ActionRouter {
	public static String closedMessage = "有奖调查活动已结束";

	public static void open(Activity activity, Object extra) {
		Navigator.openSurvey(activity);
	}
}
