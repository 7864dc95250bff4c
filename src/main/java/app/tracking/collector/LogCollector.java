/*
 * Contract for collecting log data given as strings and submitting it for a client as a
 * CollectResult.
 */
package app.tracking.collector;

import org.json.JSONException;

import app.tracking.report.CollectorClient;
import app.tracking.report.CollectResult;

public interface LogCollector {

    boolean logCollect(String data) throws JSONException;

    CollectResult submit(CollectorClient client) throws InterruptedException;

}
