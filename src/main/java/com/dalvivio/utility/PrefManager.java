/*
 * Wraps one private SharedPreferences file named by PREF_NAME and reads and writes a few flags, a
 * stored version number and a device token. The constructor opens the file and creates one Editor.
 * Each setter puts one value and commits it at once, and each getter supplies a default for a
 * missing key.
 */
package com.dalvivio.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * Handling SharedPreferences
 * 
 */

public class PrefManager {

	Context _context;

	// shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;

	// Shared preferences file name
	private static final String PREF_NAME = "dalviVio";

	// All Shared Preferences Keys
	private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
	private static final String IS_DATA_INSERTED = "IsDataInserted";
	private static final String DEVICE_TOKEN = "device_token";

	SharedPreferences pref;
	SharedPreferences.Editor editor;

	// Constructor
	public PrefManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		// Every setter reuses this one Editor. commit writes synchronously and blocks the caller
		// until the file is saved.
		editor = pref.edit();
	}

	public void setFirstTimeLaunch(boolean firstLunch) {
		editor.putBoolean(IS_FIRST_TIME_LAUNCH, firstLunch);
		editor.commit();
	}

	public boolean isFirstTimeLaunch() {
		// Defaults to true, so a fresh install reports a first launch until
		// setFirstTimeLaunch(false) is called.
		return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
	}
	
	public void setIsDataInserted(boolean isDataInserted) {
		editor.putBoolean(IS_DATA_INSERTED, isDataInserted);
		editor.commit();
	}

	public boolean isDataInserted() {
		return pref.getBoolean(IS_DATA_INSERTED, false);
	}
	
	
	private static final String AppV2Updated = "AppV2Updated";
	public void setAppV2Updated(boolean isDataInserted) {
		editor.putBoolean(AppV2Updated, isDataInserted);
		editor.commit();
	}

	public boolean isAppV2Updated() {
		return pref.getBoolean(AppV2Updated, false);
	}
	
	
	private static final String AppCurrantVersion = "AppCurrantVersion";
	public void setAppCurrantVersion(int CurrantVersion) {
		editor.putInt(AppCurrantVersion, CurrantVersion);
		editor.commit();
	}

	public int getAppCurrantVersion() {
		// 0 means no version has been stored yet.
		return pref.getInt(AppCurrantVersion, 0);
	}

	/**
	 * Returns the ANDROID_ID saved by the first call that found no stored token. Later calls
	 * return that saved value even if the system value changes.
	 */
	public String getAndroidDeviceid() {
		String token = Settings.Secure.getString(_context.getContentResolver(), Settings.Secure.ANDROID_ID);

		// A missing token and an empty one are treated alike, because both read as the empty
		// default.
		if(pref.getString(DEVICE_TOKEN, "").equals(""))
		{
			editor.putString(DEVICE_TOKEN, token);
			editor.commit();
		}
		else
		{
			token = pref.getString(DEVICE_TOKEN, "");
		}
		return token;
	}
}
