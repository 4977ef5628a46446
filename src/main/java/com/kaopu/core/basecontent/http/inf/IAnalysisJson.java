/*
 * Turns a response body into the object that a listener will receive.
 */
package com.kaopu.core.basecontent.http.inf;

public interface IAnalysisJson {
    Object getData(String json);
}
