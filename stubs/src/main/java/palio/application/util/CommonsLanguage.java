// Stand-in, palio: texts.properties with MessageFormat arguments.
package palio.application.util;

import java.io.*;
import java.nio.charset.*;
import java.text.*;
import java.util.*;

public class CommonsLanguage {
    private static final Properties texts=new Properties();

    static {
        try (Reader r=new InputStreamReader(CommonsLanguage.class.getResourceAsStream("/texts.properties"),StandardCharsets.UTF_8)) {
            texts.load(r);
        }
        catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static String getText(String key,Object... args) {
        return MessageFormat.format(texts.getProperty(key,key),args);
    }
}
