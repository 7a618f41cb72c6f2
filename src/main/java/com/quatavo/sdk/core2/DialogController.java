/*
 * Shows a caller-supplied view inside an existing AlertDialog, either filling the screen with
 * cancelling blocked, or at its natural size and cancellable. Both methods do nothing when the
 * dialog is null or already showing, so repeat calls never replace the content. Each method shows
 * the dialog before touching its window settings.
 */
package com.quatavo.sdk.core2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public final class DialogController {
	private AlertDialog dialog;
	private Context context;

	public DialogController(AlertDialog dialog,Context context) {
		this.context = context;
		this.dialog = dialog;
	}

	// 在alertdialog中全屏显示视图，不可取消
	public final void showFullScreen(View view, boolean flag) {
		if(dialog != null && !dialog.isShowing()){ //dialog.show() is before getWindow()
			dialog.show();
			// 设置dialog的宽高为全屏
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			dialog.getWindow().setAttributes(params);
			dialog.getWindow().setWindowAnimations(SdkUtil.getResourceId(context, "style", "ag_dialogWindowAnim"));
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);// 使得键盘可以弹出
			dialog.getWindow().setContentView(view,params);
			// Neither the back key nor a touch outside closes this dialog, so the caller must
			// dismiss it.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
		}
	}

	// 在alertdialog中显示视图，可取消
	public final void showDialog(View view, boolean flag) {
		if(dialog != null && !dialog.isShowing()){ //dialog.show() is before getWindow()
			dialog.show();
			dialog.getWindow().setWindowAnimations(SdkUtil.getResourceId(context, "style", "ag_dialogWindowAnim"));
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);// 使得键盘可以弹出
			dialog.getWindow().setContentView(view);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
		}
	}
}
