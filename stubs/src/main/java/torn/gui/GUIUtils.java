// Stand-in, torn: window placement.
package torn.gui;

import java.awt.*;

public class GUIUtils {
    public static void centerOn(Window window,Component on) {
        window.setLocationRelativeTo(on);
    }
}
