/*
 * Builds a full-width, untitled dialog that asks for an email address and passes a message to
 * IntentManager.SendEmail. The address field is prefilled from the stored "default_email" string.
 * Subject, body, attachment flag and file name come from static fields, which are read only when a
 * button is pressed. The Email button requires a valid address, while Continue also accepts an
 * empty field and then sends with no recipient.
 */
package com.jalnolor.math.numbersystemconverter.code;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jalnolor.math.numbersystemconverter.R;

public class EmailDialog extends DialogFragment
{
	/**
	 * Static, so every instance shares whatever values were last assigned.
	 */
	public static String _subject, _content, _fileName;
	public static boolean _attachment;
	EditText _email;
	String _emailTxt;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		final Dialog dialog = new Dialog(getActivity());
		
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_email);
		dialog.getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
		Button _btnEmail = (Button) dialog.findViewById(R.id.buttonEmail);
		
		try
		{
			// With no stored address this is null, and the length check below throws into the
			// empty catch; _email is bound first, so the buttons still find the field.
			_emailTxt = SharedPreferenceManager.GetStringPreference(getActivity(), "default_email");
			_email = (EditText) dialog.findViewById(R.id.editTextEmail);
			
			if(_emailTxt.length() != 0)
			{
				// Populating the EditText
				_email.setText(_emailTxt);
			}
		}
		
		catch (Exception e)
		{
			
		}
		
		_btnEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if(AndroidUtils.isValidEmail(_email.getText().toString()))
				{
					IntentManager.SendEmail(
							getActivity(),
							_email.getText().toString(), 
							_subject, 
							_content, 
							_attachment, 
							_fileName);
					dialog.dismiss();
				}
				else
				{
					Toast.makeText(getActivity(),
							getResources().getString(R.string.alert_valid_email),
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		Button _btnContinue = (Button) dialog.findViewById(R.id.buttonContinue);
		
		_btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// An empty field opens the chooser with no recipient, and the dialog then closes
				// at the final dismiss.
				if(_email.getText().toString().length() == 0)
				{
					IntentManager.SendEmail(
							getActivity(),
							_subject, 
							_content, 
							_attachment, 
							_fileName);
				}
				
				else if(AndroidUtils.isValidEmail(_email.getText().toString())) 
				{
					IntentManager.SendEmail(
							getActivity(),
							_email.getText().toString(), 
							_subject, 
							_content, 
							_attachment, 
							_fileName);
					dialog.dismiss();
				}
				
				else
				{
					// An invalid address shows a toast and returns, so the dialog stays open for
					// correction.
					Toast.makeText(getActivity(),
							getResources().getString(R.string.alert_valid_email),
							Toast.LENGTH_SHORT).show();
					return;
				}
				
				dialog.dismiss();
			}
		});
		
		return dialog;
	}
}
