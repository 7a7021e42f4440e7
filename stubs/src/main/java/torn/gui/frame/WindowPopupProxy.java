// Stand-in, torn: shows a window on request.
package torn.gui.frame;

public interface WindowPopupProxy {
    void popupWindow();
}
