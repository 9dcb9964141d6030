/*
 * A dialog fragment whose title, HTML content and buttons depend on the public fields _type,
 * _title and _content, which are set before it is shown. onSaveInstanceState stores the three
 * fields and onCreateDialog reads them back, then builds a title-less dialog from the dialog_alert
 * layout. _type 1 turns Yes into an OK that toasts package details and hides No. 2 makes both
 * buttons dismiss, and 3 swaps in an error icon.
 */
package com.jalnolor.math.numbersystemconverter.code;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolor.math.numbersystemconverter.R;

import java.util.Date;

public class AlertDialog extends DialogFragment {

	/**
	 * Defaults to 0, which matches no case below, so the buttons get no click handlers.
	 */
	public int _type = 0;
	public String _title;
	public String _content;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("_type", _type);
		outState.putString("_title", _title);
		outState.putString("_content", _content);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// A dialog rebuilt after rotation gets back the fields its caller set.
		if (savedInstanceState != null) {
			_type = savedInstanceState.getInt("_type");
			_title = savedInstanceState.getString("_title");
			_content = savedInstanceState.getString("_content");
		}
		final Dialog dialog = new Dialog(getActivity());
		// requestFeature must come before setContentView, because Android throws if a window
		// feature is requested after content is added.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_alert);
		// Asks for the window to be as wide as its parent instead of wrapping the layout.
		dialog.getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;

		TextView _tvContent = (TextView) dialog
				.findViewById(R.id.textViewContent);
		// _content is parsed as HTML, so its tags are rendered rather than shown as text.
		_tvContent.setText(Html.fromHtml(_content));

		Button _btnYes = (Button) dialog.findViewById(R.id.buttonYes);
		Button _btnNo = (Button) dialog.findViewById(R.id.buttonNo);
		ImageView _img = (ImageView) dialog.findViewById(R.id.imageView1);

		TextView _tvT = (TextView) dialog.findViewById(R.id.textViewTitle);
		_tvT.setText(_title);
		switch (_type) {
		case 1:

			_btnYes.setText("OK");
			_btnYes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Reads this app's own package info with flags 0, so the permission arrays
					// shown in the toast are not requested.
					PackageManager manager = getActivity()
							.getPackageManager();
					PackageInfo info = null;
					try {
						info = manager.getPackageInfo(getActivity()
								.getPackageName(), 0);
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					Toast.makeText(
							getActivity(),
							"PackageName = " + info.packageName + "\nVersionCode = "
									+ info.versionCode + "\nVersionName = "
									+ info.versionName + "\nPermissions = "
									+ info.permissions + "\nFirst Install = "
									+ new Date(info.firstInstallTime)
											.toString() + "\nLast Install = "
									+ new Date(info.lastUpdateTime).toString()
									+ "\nAsked Permissions = "
									+ info.requestedPermissions,
							Toast.LENGTH_SHORT).show();

				}
			});
			_btnNo.setVisibility(View.GONE);

			break;
		case 2:

			// Both buttons only close the dialog; no result is passed back.
			_btnYes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();

				}
			});

			_btnNo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			break;
		case 3:
			// Type 3 changes only the icon and sets no button handlers.
			_img.setImageResource(R.drawable.ic_menu_error);
			break;

		default:
			break;
		}
		return dialog;
	}
}
