/*
 * Plate list backed by native code: getCount, then getPlate by int index.
 */
package taltalin;

public class PlateCollection {
    private long m_nComObjRef = 0;

    public native long getCount();
    public native Plate getPlate(int i);

}
