/*
 * Launches other apps through intents: two email variants that build an ACTION_SENDTO chooser,
 * with or without a recipient, and a plain view intent for a web link. Both email variants swallow
 * every exception, so on failure nothing is shown.
 */
package com.jalnolor.math.numbersystemconverter.code;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;

import java.io.File;

public class IntentManager
{
	
	public static void SendEmail(
			Activity _ctx,  
			String _subject, 
			String _body, 
			boolean _attachment, 
			String _fileName)
	{
		try
		{
			Intent email = new Intent(Intent.ACTION_SENDTO);
			// A bare "mailto:" limits the chooser to email apps and leaves the recipient blank.
			email.setData(Uri.parse("mailto:"));
			email.putExtra(Intent.EXTRA_SUBJECT, _subject);
			// Html.fromHtml turns markup in the body into styled text, so the body may contain
			// HTML.
			email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(_body));
			
			if(_attachment)
			{
				// For file name "a.csv" the path is the external storage root, then
				// "/Android/Data/", the package name and "/a.csv".
				email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(
						new File(
								Environment.getExternalStorageDirectory() + "/Android/Data/" +
								AndroidUtils.GetPackageInfo(_ctx).packageName +
								"/" +
								_fileName)));
			}
			
			_ctx.startActivity(Intent.createChooser(email, "Choose an Email client :"));
		}
		
		catch (Exception e)
		{
			
		}
	}
	
	public static void SendEmail(
			Activity _ctx, 
			String _emailId, 
			String _subject, 
			String _body, 
			boolean _attachment, 
			String _fileName)
	{
		try
		{
			Intent email = new Intent(Intent.ACTION_SENDTO);
			email.setData(Uri.parse("mailto:" + _emailId));
			email.putExtra(Intent.EXTRA_SUBJECT, _subject);
			email.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(_body));
			
			if(_attachment)
			{
				email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(
						new File(
								Environment.getExternalStorageDirectory() + "/Android/Data/" +
								AndroidUtils.GetPackageInfo(_ctx).packageName +
								"/" +
								_fileName)));
			}
			
			_ctx.startActivity(Intent.createChooser(email, "Choose an Email client :"));
		}
		
		catch (Exception e)
		{
			
		}
	}
	
	/**
	 * There is no try/catch here, so an exception from parsing the link or starting the activity
	 * reaches the caller.
	 */
	public static void OpenWebURL(Activity _ctx, String _url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(_url));
		_ctx.startActivity(intent);
	}
}
