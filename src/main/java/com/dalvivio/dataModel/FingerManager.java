package com.dalvivio.dataModel;

/**
 * This class manages all the modes and functionality of all the different product types.
 * */
public class FingerManager
{

    //provides the pastel palette used as default palette
    private PaletteManager plm = new PaletteManager();

    //spectra mode information
    private SpectraModeManager spectraModeManager = new SpectraModeManager();
    /**
     * These field initializers run before the constructor body, so the spectra, element and ctrl
     * fingers already exist when the constructor starts.
     */
    private Finger spectraFinger = new Finger(spectraModeManager.getSpectraModeList(), this.plm.getPastelPalette(), 0, 0);

    //Element mode information stored
    private ElementModeManager emm = new ElementModeManager();
    private Finger elementFinger = new Finger(emm.getElementModeList(), this.plm.getPastelPalette(), 0, 0);

    //Ctrl mode information stored
    private CtrlModeManager cmm = new CtrlModeManager();
    private Finger ctrlFinger = new Finger(cmm.getCtrlModeList(), this.plm.getPastelPalette(), 0, 0);

    //Chroma24 mode information stored
    private Chroma24ModeManager c24ModeManager;
    private Finger chroma24Finger;

    //Ezlite mode information stored
    private EzliteModeManager ezliteModeManager;
    private Finger ezliteFinger;

    //Enova mode information stored
    private EnovaModeManager enovaModeManager;
    private Finger enovaFinger;

    //Flow mode information stored
    private FlowModeManager flowModeManager;
    private Finger flowFinger;


    /**
     * Each set() call below needs its mode list to have at least index+1 entries; with six modes,
     * index 5 is the sixth mode, and a shorter list throws IndexOutOfBoundsException.
     */
    public FingerManager()
    {
        //disable 6th mode of Ctrl
        ctrlFinger.disabledModes.set(5, true);


        //Chroma24 flash modes
        this.c24ModeManager = new Chroma24ModeManager();
        // Each finger is given the same pastel palette object, so a change to that palette shows
        // up in every product.
        this.chroma24Finger = new Finger(c24ModeManager.getChroma24ModeList(), this.plm.getPastelPalette(), 0, 0);
        //disabling sixth mode for Chroma24
        chroma24Finger.disabledModes.set(5, true);

        //Ezlite flash modes
        this.ezliteModeManager = new EzliteModeManager();
        this.ezliteFinger = new Finger(ezliteModeManager.getEzliteModeList(), this.plm.getPastelPalette(), 0, 0);
        // Ezlite keeps only its first three modes enabled; indexes 3 to 5 match the order in which
        // the Ezlite mode list was filled.
        ezliteFinger.disabledModes.set(3, true);   //4th mode
        ezliteFinger.disabledModes.set(4, true);   //5th mode
        ezliteFinger.disabledModes.set(5, true);   //6th mode

        //Enova flash modes
        this.enovaModeManager = new EnovaModeManager();
        this.enovaFinger = new Finger(enovaModeManager.getEnovaModeList(), this.plm.getPastelPalette(), 0, 0);
        // Enova has its fifth and sixth modes disabled, leaving four modes enabled.
        enovaFinger.disabledModes.set(4, true);    //5th mode
        enovaFinger.disabledModes.set(5, true);    //6th mode

        //Flow flash modes
        this.flowModeManager = new FlowModeManager();
        // Flow and spectra have no modes disabled.
        this.flowFinger = new Finger(flowModeManager.getFlowModeList(), this.plm.getPastelPalette(), 0, 0);
    }

    //getter methods to return Finger for the type
    public Finger getElementFinger(){return elementFinger;}
    public Finger getCtrlFinger(){return ctrlFinger;}
    public Finger getChroma24Finger(){return chroma24Finger;}
    public Finger getEzliteFinger(){return ezliteFinger;}
    public Finger getEnovaFinger(){return enovaFinger;}
    public Finger getFlowFinger(){return flowFinger;}
    public Finger getSpectraFinger(){return spectraFinger;}
}
