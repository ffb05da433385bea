/*
 * Groups one-line static calls into platform APIs: a comparator-ordered PriorityQueue, the Toolbar
 * start title margin, List.removeIf, and JobInfo content-URI triggers and their delays.
 */
package app.holder;

import android.app.job.JobInfo;
import android.net.Uri;
import android.widget.Toolbar;

import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

import filter.RemovalPredicate;

public abstract class ApiCompat {

    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    public static void resetTitleMarginStart(Toolbar toolbar) {
        toolbar.setTitleMarginStart(0);
    }

    public static void removeIfMatched(List list, RemovalPredicate predicate) {
        // RemovalPredicate is passed straight to removeIf, so it must be a
        // java.util.function.Predicate, and the list must support removal.
        list.removeIf(predicate);
    }

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    /**
     * JobInfo takes both content-trigger delays in milliseconds.
     */
    public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static void noOp() {}
}
