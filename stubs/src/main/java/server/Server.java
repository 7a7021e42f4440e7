// Stand-in for the application server: data in memory; executions are printed.
package server;

import java.nio.file.*;
import java.text.*;
import java.util.*;

import torn.omea.framework.core.*;
import torn.omea.framework.core.std.*;
import torn.omea.framework.errors.*;
import torn.omea.framework.queries.*;

public class Server {
    private final OmeaContext context=new OmeaContext();
    public final List<String> executed=new Vector<String>();
    private Long currentPatch;

    public Server(String file) throws Exception {
        for (String line : Files.readAllLines(Paths.get(file))) {
            String[] f=line.split("\\|");
            if (f.length<2||line.startsWith("#")) continue;
            OmeaContext.Obj o=new OmeaContext.Obj();
            for (int i=2;i<f.length;i++) {
                String[] a=f[i].split("=",2), ref=a[1].split(":");
                o.put(a[0],a[1].matches("[a-z]+:\\d+")?id(ref[0],Long.valueOf(ref[1]))
                    :a[1].matches("\\d{4}-\\d\\d-\\d\\d")?new SimpleDateFormat("yyyy-MM-dd").parse(a[1]):a[1]);
            }
            context.put(id(f[0],Long.valueOf(f[1])),o);
        }
    }

    public OmeaContext context() {
        return context;
    }

    private OmeaObjectId id(String pool,Long key) {
        return context.pool(pool).getObjectId(key);
    }

    private synchronized Long add(String pool,Object... attributes) {
        OmeaContext.Obj o=new OmeaContext.Obj();
        for (int i=0;i<attributes.length;i+=2) o.put((String)attributes[i],attributes[i+1]);
        long key=1;
        for (OmeaObjectId id : context.select(Queries.all(context.pool(pool)))) key=Math.max(key,(Long)((SimplePool.Id)id).getKey()+1);
        context.put(id(pool,key),o);
        return key;
    }

    public Long getCurrentPatch() {
        return currentPatch;
    }

    public void setCurrentPatch(Long patch) throws OmeaException {
        if (patch!=null) context.get(id("patches",patch));
        currentPatch=patch;
    }

    public Long openPatch(Long parent,String name,String description) throws OmeaException {
        if (parent!=null) context.get(id("patches",parent));
        return add("patches","parent",parent==null?null:id("patches",parent),"name",name,"description",description);
    }

    public void closePatch(Long patch) throws OmeaException {
        context.get(id("patches",patch)).put("endDate",new Date());
    }

    public Long createVersionFile(Long version) throws OmeaException {
        context.get(id("versions",version));
        return add("files","version",id("versions",version),"create-date",new Date());
    }

    public void dropVersionFile(Long file) throws OmeaException {
        context.remove(id("files",file));
    }

    public void executeVersionFile(Long file,boolean source,String[] options) throws OmeaException {
        OmeaObjectId version=(OmeaObjectId)context.get(id("files",file)).get("version");
        String request="execute file "+file+" version "+context.get(version).get("name")+" source "+source+" options "+Arrays.toString(options);
        System.out.println(request);
        executed.add(request);
    }
}
