// Stand-in, torn: icons from the classpath.
package torn.util;

import javax.swing.*;

public class ResourceManager {
    public static Icon getIcon(String path) {
        return new ImageIcon(ResourceManager.class.getResource("/"+path));
    }
}
