// Stand-in, torn: runs a task on a thread of its own.
package torn.omea.utils;

public class Threads {
    public static void startAsynchronous(boolean daemon,Runnable task) {
        Thread t=new Thread(task);
        t.setDaemon(daemon);
        t.start();
    }
}
