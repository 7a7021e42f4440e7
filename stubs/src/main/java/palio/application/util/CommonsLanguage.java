// Stand-in, palio: texts.properties with MessageFormat arguments.
package palio.application.util;

import java.io.*;
import java.text.*;
import java.util.*;

public class CommonsLanguage {
    private static final Properties texts=new Properties();

    static {
        try {
            texts.load(CommonsLanguage.class.getResourceAsStream("/texts.properties"));
        }
        catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static String getText(String key,Object... args) {
        return MessageFormat.format(texts.getProperty(key,key),args);
    }
}
