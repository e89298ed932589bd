/*
 * Holds one command packet string built for the Bluetooth device.
 */
package com.dalvivio.hubController;

public class BLECommand 
{
	private String packet;
	
	public BLECommand(String packet)
	{
		this.packet = packet;
	}
	
	public String getPacket()
	{
		return packet;
	}
}
