package com.gh.gid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceInfo {
	public String imei;
	public String androidId;
	public String mac;
	public String model;
	public String manufacture;
	public String imsi;
	private Context context;

	/**
	 * Every identifier is read once in the constructor, so the fields are a snapshot and are not
	 * refreshed later.
	 */
	public DeviceInfo(Context context) {
		super();
		this.context = context;
		this.imei = getImei();
		this.androidId = getAndroidId();
		this.mac = getMacAddress();
		this.model = getModel();
		this.manufacture = getManufacturer();
		this.imsi = getImsi();
	}

	private String getMacAddress() {
		String mac = "";
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		try {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			mac = wifiInfo.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// null with Wi-Fi off on some devices
		return mac == null ? "" : mac.trim();
	}

	private String getImei() {
		// Without READ_PHONE_STATE the telephony calls below throw SecurityException, so an empty
		// string is returned first.
		if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
			return "";
		}
		String imei = "";
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// getImei exists only from API 26; older releases fall back to getDeviceId. From Android 10
		// both throw SecurityException even with the permission, and the id stays empty.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				imei = tm.getImei();
			} else {
				imei = tm.getDeviceId();
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return imei;
	}

	private String getModel() {
		return Build.MODEL;
	}

	private String getManufacturer() {
		return Build.MANUFACTURER;
	}

	private String getAndroidId() {
		String androidId = "";
		try {
			androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return androidId;
	}

	/**
	 * Any failure here, including a missing permission, yields an empty string.
	 */
	private String getImsi() {
		try {
			TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			return telephonyManager.getSubscriberId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public String toString() {
		// Fields are joined with " + " separators, e.g. "imei:1 + androidId:2 + ...".
		return "imei:" + imei + " + androidId:" + androidId + " + mac:" + mac + " + manufacture:" +
				manufacture + " + model:" + model + " + imsi:" + imsi;
	}
}
