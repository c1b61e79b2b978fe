// Stand-in (library internal, not served) for the work spec fields the foreground runnable reads.
package model;

public class WorkEntry {

    public boolean important;
    public String workerName;
}
