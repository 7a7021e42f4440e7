// Stand-in, torn: makes classes by name.
package torn.dynamic;

import java.lang.reflect.*;

import torn.util.*;

public class Dynamic {
    public static Function factory(ConstructorInvocation invocation,Object[] args) {
        return factory(invocation.className,Object.class,args);
    }

    public static Function factory(final String className,Class type,final Object[] args) {
        return new Function(0) {
            public Object invoke() {
                try {
                    for (Constructor c : Class.forName(className).getConstructors()) {
                        Class[] types=c.getParameterTypes();
                        boolean fits=types.length==args.length;
                        for (int i=0;fits&&i<args.length;i++) fits=args[i]==null||types[i].isInstance(args[i]);
                        if (fits) return c.newInstance(args);
                    }
                }
                catch (Exception e) {
                    throw new RuntimeException(e);
                }
                throw new IllegalArgumentException("no constructor of "+className+" fits");
            }
        };
    }
}
