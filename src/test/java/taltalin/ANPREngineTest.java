/*
 * Checks that the engine reads two known plates from a test image, then that a scan rectangle
 * drawn around the second plate limits a later file read to that plate alone.
 */
package taltalin;

import java.io.File;
import javax.imageio.ImageIO;

public class ANPREngineTest {
    public static void main(String[] args) throws Exception {
        ANPREngine engine = new ANPREngine();
        assert engine.Init(true) == 0;
        engine.SetCountryCode("GB");
        PlateCollection plates = engine.ReadFromImage(ImageIO.read(new File("src/test/plates.png")), 0);
        assert plates.getCount() == 2;
        Plate first = plates.getPlate(0), second = plates.getPlate(1);
        assert first.text.equals("AB12 CDE") && second.text.equals("XY34 FGH") && second.countryCode.equals("GB");
        // Widens the second plate's bounds by 5 on every side, in top, left, bottom, right order,
        // so the rectangle fully encloses it.
        engine.SetScanRectangle(second.top - 5, second.left - 5, second.bottom + 5, second.right + 5);
        plates = engine.ReadFromFile("src/test/plates.png", 0);
        assert plates.getCount() == 1 && plates.getPlate(0).text.equals("XY34 FGH");
        engine.Destroy();
        System.out.println("1 passed, 0 failed");
    }
}
