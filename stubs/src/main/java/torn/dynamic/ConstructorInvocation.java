// Stand-in, torn: names the class whose constructor is invoked.
package torn.dynamic;

public class ConstructorInvocation {
    final String className;

    public ConstructorInvocation(String className) {
        this.className=className;
    }
}
