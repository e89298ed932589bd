/*
 * Holds Bluetooth connection, color and battery values as public static fields and has no methods,
 * so every class in the process reads and writes one shared copy. Only the two String constants
 * and the two int constants are final. Every other field is mutable, starts at its shown value
 * when the class loads, and is never reset here, so any reset has to come from callers.
 */
package com.dalvivio.utility;

import com.dalvivio.bluetoothlegatt.BluetoothLeService;

public class BluetoothHelper 
{
	
	public static final String RECIVER_SYNC_RESULT = "com.dalvivio.SynchResult";
	public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
	
	public static final int COMMAND_STARTED = 0;
	public static final int COMMAND_FINISHED = 1;
	
	/**
	 * Null until some caller assigns it, so reading it earlier gives null.
	 */
	public static BluetoothLeService mBluetoothLeService ;
	public static String tColorCode = "";
	public static String tColorName;
	public static String tColorCodeForName;
	public static String tColorNameForIos;
	public static String tColorMode;
	
	public static int connAttempt = 0;
	public static int failRatio = 25; //%
	/**
	 * These three codes are not final, so any caller can change the values 1, 3 and 0 they start
	 * with.
	 */
	public static int Connecting = 1;
	public static int Discovered = 3;
	public static int DisConncted = 0;
	
	public static boolean mConnected = false;
	public static boolean isDiscoverd = false;
	public static boolean isDiscoverdRef = false;
	public static boolean flagConnect = true;
	public static boolean flagDisConnect = true;
	public static boolean flagDiscovered = true;
	public static int lastOperationColor = 0;
	public static int discoverCnt = 0;
	
	public static int batteryCheckingState=1; 
	public static int batteryFailCounter=0; 
	public static boolean exitPairDisconnected = false; 
	public static boolean isSettingHubOpen = false; 
}
