/*
 * Stand-in for the feedback SDK's UMFeedbackService, which no registry serves and whose server
 * can't be reached here. The feedback form is a plain dialog; what is sent is kept on the device,
 * in the preferences "feedback", in place of the server. With no server to ask, no reply ever
 * comes, so enableNewReplyNotification never notifies.
 */
package com.feedback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

public class UMFeedbackService {
	public static void openUmengFeedbackSDK(final Context context) {
		final EditText edit=new EditText(context);
		new AlertDialog.Builder(context).setTitle("反馈").setView(edit)
			.setPositiveButton("发送", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences feedback=context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
					String sent=feedback.getString("sent", "");
					feedback.edit().putString("sent", sent+edit.getText()+"\n").commit();
				}
			}).setNegativeButton("返回", null)
			.show();
	}

	public static void enableNewReplyNotification(Context context, NotificationType type) {
	}
}
