/*
 * Wraps the server for one client run. It owns the PalioEnvironment built on the server's context
 * and forwards each patch and version-file request to the server, which may throw OmeaException.
 * Building a Session makes it the static current one, replacing any earlier one.
 */
package solvitix.project;

import server.Server;

import torn.omea.framework.errors.OmeaException;

public class Session {
    // The one session, for the add action that is handed none.
    public static Session current;

    private final Server server;
    private final PalioEnvironment palio;

    public Session(Server server,boolean readonly) {
        this.server=server;
        palio=new PalioEnvironment(this,server.context(),readonly);
        // Set last, after palio exists; each test's new Session replaces the previous one here.
        current=this;
    }

    public PalioEnvironment palio() {
        return palio;
    }

    /**
     * Null means no patch is active, as PatchesTest checks after set-inactive.
     */
    public Long getCurrentPatch() throws OmeaException {
        return server.getCurrentPatch();
    }

    public void setCurrentPatch(Long patch) throws OmeaException {
        server.setCurrentPatch(patch);
    }

    public Long openPatch(Long parent,String name,String description) throws OmeaException {
        return server.openPatch(parent,name,description);
    }

    public void closePatch(Long patch) throws OmeaException {
        server.closePatch(patch);
    }

    public Long createVersionFile(Long version) throws OmeaException {
        return server.createVersionFile(version);
    }

    public void dropVersionFile(Long file) throws OmeaException {
        server.dropVersionFile(file);
    }

    /**
     * Both execute methods make the same server call and differ only in the source flag: false
     * here, true below. Read-only sessions send true.
     */
    public void executeVersionFile(Long file,String[] options) throws OmeaException {
        server.executeVersionFile(file,false,options);
    }

    public void executeSourceVersionFile(Long file,String[] options) throws OmeaException {
        server.executeVersionFile(file,true,options);
    }
}
