/*
 * Sends uncached GET requests on the application's shared Volley queue and reports back through
 * two interfaces. The parser turns the body into an object, and the listener then gets either that
 * object or an error. A parser exception is wrapped in a ParseError, so network and parse failures
 * reach the listener the same way.
 */
package com.zalrezo.gundam.utils.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.application.BaseApplication;

/**
 * Sends GET requests with Volley; the answer goes through the parser to the listener, and a network
 * or parse error reaches uiDataError.
 */
public class ActivityHttpHelper {
    private IUIDataListener mListener;
    private IAnalysisJson mAnalysis;

    public ActivityHttpHelper(IUIDataListener listener, IAnalysisJson analysis) {
        mListener = listener;
        mAnalysis = analysis;
    }

    public void sendGetRequest(Object tag, String url, int timeoutMs) {
        StringRequest request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Object data;
                try {
                    data = mAnalysis.getData(response);
                } catch (Exception e) {
                    mListener.uiDataError(new ParseError(e));
                    // Returns so that a failed parse never also reports success.
                    return;
                }
                mListener.uiDataSuccess(data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mListener.uiDataError(error);
            }
        });
        // The tag lets callers cancel the requests sent for that object through the queue.
        request.setTag(tag);
        request.setShouldCache(false);
        // Uses the given time-out, zero retries and a backoff multiplier of 1, so each request
        // makes exactly one attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 1));
        BaseApplication.getInstance().getRequestQueue().add(request);
    }
}
