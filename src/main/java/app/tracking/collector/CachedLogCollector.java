/*
 * Exposes one shared LogCollector over a static DelegateCollector. getInstance must run first to
 * set the delegate; logCollect then forwards data to it, and submit builds a request, runs it
 * through the delegate and sends the outcome.
 */
package app.tracking.collector;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

import app.tracking.delegate.DelegateCollector;
import app.tracking.delegate.DelegateCollectorProvider;
import app.tracking.report.CollectorClient;
import app.tracking.report.CollectResult;
import app.tracking.report.ReportSender;

public class CachedLogCollector implements LogCollector {

    public static LogCollector instance;
    public static DelegateCollector delegate;

    public static LogCollector getInstance(Context context,String appId) {
        if (context == null) {
            return null;
        }
        // Only the first call with a non-null context builds the delegate, so later calls return
        // the same instance and their appId is ignored.
        if (instance == null) {
            delegate = DelegateCollectorProvider.getInstance(context, appId);
            instance = new CachedLogCollector();
        }
        return instance;
    }

    @Override
    public boolean logCollect(String data) throws JSONException {
        return delegate.logCollect(data);
    }

    @Override
    public CollectResult submit(CollectorClient client) throws InterruptedException {
        DataReportRequest request = ReportSender.buildRequest(client);
        return ReportSender.send(delegate.submit(request));
    }
}
