package com.dalvivio.dataModel;

import android.graphics.Color;

/**
 * A color held as separate red, green and blue ints, plus name, code and mode strings used
 * elsewhere.
 */
public class Colorr {
	
	/**
	 * -1 means unset; the boolean constructor sets 0 and the Color constructor sets the given
	 * color's 0-255 channel values.
	 */
	private int red = -1, blue = -1, green = -1;

	// fixed color ref
	private int fixedColorRef = -1;
	
	// assigned color ref
	private int assignedColorRef = -1;
	
	private final int colorMax = 255;
	
	private String colorNameForiOS;
	private String colorName;
	private String colorCode;
	private String colorCodeForName;
	
    private Color customColor;
    private boolean disabled = false;
	private String colorMode = "N";

    //constructor for custom color
    public Colorr(Color color)
	{
		super();
        // -65536 => red
        // -16711936 => green
        // -16776961 => blue
		this.customColor = color;
        // Channels are taken from the given color as 0-255 values, so getHexaValue prints two
        // hex digits each.
        final int argb = color.toArgb();
        this.red = Color.red(argb);
        this.green = Color.green(argb);
        this.blue = Color.blue(argb);

    }

    //constructor for colors which are not disabled
    public Colorr(int red, int green, int blue, int fixedColorRef)
    {
        super();
        this.red = red;
        this.blue = blue;
        this.green = green;
        this.fixedColorRef = fixedColorRef;
        // Here customColor is built from the channel values.
        this.customColor = Color.valueOf(Color.rgb(red, green, blue));
    }

    //constructor for a black color with the given disabled state
    public Colorr(boolean isDisabled)
    {
        super();
        this.disabled = isDisabled;
        this.red = 0;
        this.blue = 0;
        this.green = 0;
    }

	
	/**
	 * A true/false equality test on the channels and the disabled flag only; names, codes and refs
	 * are not compared. Throws NullPointerException if the argument is null.
	 */
	public boolean compareTo (Colorr color)
	{
		
		if (red == color.red && blue == color.blue &&
			green == color.green && disabled == color.disabled)
		{

			return true;
		}
		else {
			return false;
		}
	}
	
	public Color getUIColor ()
	{

		Color uiColor;
		
		// The boolean constructor leaves customColor null; a Color is created on first call and
		// cached for later calls.
		if (customColor != null)
		{
			uiColor = customColor;

		}
		else {
			uiColor = new Color();
			customColor = uiColor;
		}
		return uiColor;
	}
	
	public String getHexaValue ()
	{
		String value;
		
		// Example: red 255, green 128, blue 0 gives "#FF8000". The -1 default gives "FFFFFFFF" for
		// that channel.
		value = String.format("#%02X%02X%02X", red, green, blue);

        return value.toUpperCase();
	}

    public void setColorMode(final String mode)
    {
        this.colorMode = mode;
    }

    public String getColorMode()
    {
        return this.colorMode;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorName()
    {
        return colorName;
    }

    public String getColorCodeForName() {
        return colorCodeForName;
    }
    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setColorCodeForName(String colorCodeForName)
    {
        this.colorCodeForName = colorCodeForName;
    }

    public String getColorNameForiOS() {
        return colorNameForiOS;
    }

    public void setColorNameForiOS(String colorNameForiOS) {
        this.colorNameForiOS = colorNameForiOS;
    }
}
