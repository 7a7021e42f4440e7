// Stand-in, palio: the texts of a type's actions.
package palio.application.util;

public interface ActionLocale {
    String creation();

    String deletion();
}
