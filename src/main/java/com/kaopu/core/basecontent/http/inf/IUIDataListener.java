/*
 * Success passes a plain Object, so each implementer casts it to the type its parser builds.
 */
package com.kaopu.core.basecontent.http.inf;

import com.android.volley.VolleyError;

/**
 * Receives the parsed answer of a request, or its error, on the main thread.
 */
public interface IUIDataListener {
    void uiDataSuccess(Object object);

    void uiDataError(VolleyError error);
}
