// Stand-in for WorkManager's WorkDatabase: only its prune statement, which WorkManager's database open callback
// runs. The app never uses WorkManager, so no such callback is ever registered and the statement never runs here.
package androidx.work.impl;

public abstract class WorkDatabase {
    /** Deletes finished work (succeeded, failed, cancelled) whose period started over a day ago. */
    public static String getPruneSQL() {
        return "DELETE FROM WorkSpec WHERE state IN (2, 3, 5) AND period_start_time < (strftime('%s', 'now') - 86400) * 1000";
    }
}
