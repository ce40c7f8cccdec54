package com.zaltemex.tools;

/**
 * What a request hands to its RequestCall: the object its HandleResponse parsed from the
 * reply.
 */
public class JRDataResult {
    private Object resultObject;

    public Object getResultObject() {
        return resultObject;
    }

    public void setResultObject(Object resultObject) {
        this.resultObject = resultObject;
    }
}
