// Stand-in, palio: one window, made once.
package palio.application.gui;

import torn.gui.frame.*;
import torn.util.*;

public class WindowPopupManager {
    public static WindowPopupProxy reuseOneWindow(Function factory) {
        return new WindowPopupProxy() {
            private StandardFormFrame window;

            public void popupWindow() {
                if (window==null) window=(StandardFormFrame)factory.invoke();
                window.showFrame();
            }
        };
    }
}
