/*
 * Exposes a native plate-recognition library to Java: the static initializer loads the library
 * named "taltalin" when the class is first initialized, and every method is implemented natively.
 * Recognition takes an in-memory image or a file path, and returns a PlateCollection. The
 * remaining getter and setter pairs expose tuning settings such as country code, scan rectangle,
 * contrast, deinterlacing, character height limits, colour schema, precision mode and rotation
 * angle.
 */
package taltalin;

import java.awt.image.BufferedImage;

public class ANPREngine {
    static { System.loadLibrary("taltalin"); }
    /**
     * Starts at 0; no Java method here reads or writes it, so only the native side can give it a
     * value.
     */
    private long m_nComObjRef = 0;
    //Java_taltalin_ANPREngine_Init
    public native long Init(boolean useOCR);
    /**
     * Declared to return a long, like Init, rather than void.
     */
    public native long Destroy();
    public native void AddLicenseKey(String key);
    public native String GetLastErrorText();
    
    //Java_taltalin_ANPREngine_ReadFromImage
    public native PlateCollection ReadFromImage(BufferedImage img, long orientationHint);
    /**
     * Same as ReadFromImage, but it takes a file path instead of a BufferedImage, with the same
     * orientationHint argument.
     */
    public native PlateCollection ReadFromFile(String fileName, long orientationHint);

    //Java_taltalin_ANPREngine_SetCountryCode
    public native void SetCountryCode(String countryCode);

    //Java_taltalin_ANPREngine_SetScanRectangle
    public native void SetScanRectangle(long top, long left, long bottom, long right);

    //Java_taltalin_ANPREngine_GetContrastLevel
    public native int GetContrastLevel();

    //Java_taltalin_ANPREngine_SetContrastLevel
    public native void SetContrastLevel(int lvl);

    //Java_taltalin_ANPREngine_SetDeinterlace
    public native void SetDeinterlace(boolean deinterlace);

    //Java_taltalin_ANPREngine_GetDeinterlace
    public native boolean GetDeinterlace();

    //Java_taltalin_ANPREngine_GetDeinterlacedSource
    public native boolean GetDeinterlacedSource();

    //Java_taltalin_ANPREngine_SetDeinterlacedSource
    public native void SetDeinterlacedSource(boolean srcInterlaced);

    //Java_taltalin_ANPREngine_GetMaxCharHeight
    public native int GetMaxCharHeight();

    //Java_taltalin_ANPREngine_SetMaxCharHeight
    public native void SetMaxCharHeight(int height);

    //SetMinimumCharHeight
    public native int GetMinimumCharHeight();
    /**
     * Setter paired with GetMinimumCharHeight above; the maximum counterpart is SetMaxCharHeight.
     */
    public native void SetMinimumCharHeight(int height);

    //GetPlateColorSchema
    public native int GetPlateColorSchema();
    public native void SetPlateColorSchema(int schema);

    //GetPrecisionMode
    public native int GetPrecisionMode();
    public native void SetPrecisionMode(int mode);

    //GetRotateAngle
    public native int GetRotateAngle();
    public native void SetRotateAngle(int angle);
}
