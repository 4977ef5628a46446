package com.kaopu.core.basecontent.http.inf;

/**
 * Turns the text of an answer into the object that the listener gets.
 */
public interface IAnalysisJson {
    Object getData(String json);
}
