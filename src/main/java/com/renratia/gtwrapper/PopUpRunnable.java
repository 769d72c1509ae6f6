/*
 * Shows a non-cancelable alert dialog on GTWrapper.activity with a centred, coloured title, a
 * message and two buttons, after dimming the window behind it to half. Each button listener gets
 * popupType and clears the dim flag again, so the dim added here ends only through a button press.
 */
package com.renratia.gtwrapper;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

class PopUpRunnable implements Runnable {
	private final String title;
	private final String msg;
	private final String positiveButtonTitle;
	private final String negativeButtonTitle;
	private final int popupType;

	PopUpRunnable(String popupTitle,
            String popupMsg,
            String leftBtnTitle,
            String rightBtnTitle,
            int popupType) {

		title = popupTitle;
		msg = popupMsg;
		// leftBtnTitle becomes the positive button's title and rightBtnTitle the negative one's.
		positiveButtonTitle = leftBtnTitle;
		negativeButtonTitle = rightBtnTitle;

		this.popupType = popupType;
	}

	public void run() {
		// dim the window behind the dialog
		WindowManager.LayoutParams lp = GTWrapper.activity.getWindow().getAttributes();
		// dimAmount runs from 0 (no dimming) to 1 (fully dark), and it takes effect only together
		// with the FLAG_DIM_BEHIND flag added below.
		lp.dimAmount = 0.5f;
		GTWrapper.activity.getWindow().setAttributes(lp);
		GTWrapper.activity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		TextView tv = new TextView(GTWrapper.activity);
		tv.setTextSize(20);
		tv.setTextColor(Color.rgb(67, 172, 218));
		tv.setPadding(0, 12, 0, 12);
		tv.setGravity(Gravity.CENTER);
		tv.setText(title);

		AlertDialog.Builder dialog = new AlertDialog.Builder(
				GTWrapper.activity, android.R.style.Theme_Holo_Light_Panel);
		dialog.setCustomTitle(tv);
		dialog.setMessage(msg);
		dialog.setPositiveButton(positiveButtonTitle, new PopUpPositiveClickListener(this, popupType));
		dialog.setNegativeButton(negativeButtonTitle, new PopUpNegativeClickListener(this, popupType) );

		// Back and outside touches cannot dismiss the dialog, so a button press is the only way to
		// close it and clear the dim.
		dialog.setCancelable(false);
		dialog.show();
	}
}
