/*
 * Asks the user to rate the app in a dialog with Yes, No and, on later showings, Never buttons.
 * Yes opens _url, which the caller sets and which survives recreation through the saved state. No
 * stores "rating_first" and Never stores "rating_never", both in the "settings" file. The message
 * always comes from a string resource and overrides whatever _content held.
 */
package com.jalnolor.math.numbersystemconverter.code;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolor.math.numbersystemconverter.R;

public class RatingDialog extends DialogFragment
{
	public String _content, _url;
	public boolean _never = false;
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("_url", _url);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// A dialog rebuilt after rotation gets back the link its caller set.
		if (savedInstanceState != null)
		{
			_url = savedInstanceState.getString("_url");
		}
		final Dialog dialog = new Dialog(getActivity());
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_rating);
		
		dialog.getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
		
		// Loaded from resources on every creation, so a value assigned to _content beforehand is
		// never shown.
		_content = getResources().getString(R.string.dialog_rating_message);
		
		TextView _tvContent = (TextView) dialog.findViewById(R.id.textViewContent);
		_tvContent.setText(Html.fromHtml(_content));
		
		// An absent key reads as false, so the first showing hides Never; once No stores true,
		// later showings offer it.
		_never = SharedPreferenceManager.GetBooleanPreference(
				getActivity(),
				"settings",
				"rating_first");
		
		Button _btnNever = (Button) dialog.findViewById(R.id.buttonNever);
				
		if(!_never)
		{
			LinearLayout _lNever = (LinearLayout) dialog.findViewById(R.id.layoutNever);
			_lNever.setVisibility(LinearLayout.GONE);
			_btnNever.setVisibility(Button.GONE);
		}
		
		_btnNever.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				SharedPreferenceManager.AddBooleanPreference(
						getActivity(),
						"settings",
						"rating_never", 
						true);
				
				dialog.dismiss();
			}
		});
		
		Button _btnYes = (Button) dialog.findViewById(R.id.buttonYes);
		
		_btnYes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				// Yes stores no preference, so nothing in this dialog records that the user agreed
				// to rate.
				IntentManager.OpenWebURL(
						getActivity(),
						_url);
				
				dialog.dismiss();
			}
		});
		
		Button _btnNo = (Button) dialog.findViewById(R.id.buttonNo);
		
		_btnNo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				SharedPreferenceManager.AddBooleanPreference(
						getActivity(),
						"settings",
						"rating_first", 
						true);
				
				dialog.dismiss();
			}
		});
		
		return dialog;
	}
}
