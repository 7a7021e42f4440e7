package solvitix.util;

import palio.application.util.CommonsLanguage;

public class Language {
    /**
     * The text of the key from the texts file, with MessageFormat arguments.
     */
    public static String getText(String key,Object... args) {
        // With no arguments an empty array is passed on.
        return CommonsLanguage.getText(key,args);
    }
}
