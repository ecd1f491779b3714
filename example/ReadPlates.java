/*
 * Reads plates from the image file named by the first argument and prints each plate's text, or
 * the engine's last error text when the read returns null.
 */
import taltalin.*;

public class ReadPlates {
    public static void main(String[] args) {
        ANPREngine engine = new ANPREngine();
        engine.Init(true);
        PlateCollection plates = engine.ReadFromFile(args[0], 0);
        if (plates == null) System.out.println(engine.GetLastErrorText());
        else for (int i = 0; i < plates.getCount(); i++) System.out.println(plates.getPlate(i).text);
        engine.Destroy();
    }
}
