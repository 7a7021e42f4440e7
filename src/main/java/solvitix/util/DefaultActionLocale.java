/*
 * Names a type's create and delete actions by text key: with type "files", deletion() looks up
 * files.delete, the name VersionFilesTest searches for.
 */
package solvitix.util;

import palio.application.util.ActionLocale;

public class DefaultActionLocale implements ActionLocale {
    private final String type;

    public DefaultActionLocale(String type) {
        this.type=type;
    }

    public String creation() {
        return Language.getText(type+".create");
    }

    public String deletion() {
        return Language.getText(type+".delete");
    }
}
