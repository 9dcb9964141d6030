/*
 * Shows an untitled, full-width progress dialog whose cancelability is chosen by the public
 * _cancel field. _cancel is read only in onCreateDialog, so it must be set before the dialog is
 * created.
 */
package com.jalnolor.math.numbersystemconverter.code;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.jalnolor.math.numbersystemconverter.R;

public class ProgressDialog extends DialogFragment
{
	public String _a;
	public boolean test = false, _cancel = false;
	Dialog dialog;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		dialog = new Dialog(getActivity());
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_progress);
		
		dialog.getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
		dialog.setCancelable(_cancel);
		dialog.setCanceledOnTouchOutside(_cancel);
		
		if(!_cancel)
		{
			dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			    @Override
			    public boolean onKey(DialogInterface arg0, int keyCode,
			    KeyEvent event)
			    {
			        // Prevent dialog close on back press button
			        if (keyCode == KeyEvent.KEYCODE_BACK)
			        {
			    		AndroidUtils.ShowLongToast(getActivity(), "Please Wait ...");
			        }
			        
			        // Returning true consumes every key, not only Back, while the dialog cannot be
			        // cancelled.
			        return true;
			    }
			 });
		}

		return dialog;
	}
	
	/**
	 * Hides the dialog without dismissing it; the dialog field is set only once onCreateDialog has
	 * run.
	 */
	public void Hide()
	{
		dialog.hide();
	}
}
