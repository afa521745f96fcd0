// Stand-in for Chartboost's error types; the stand-in SDK reports no errors.
package com.chartboost.sdk.Model;

public class CBError {

    public enum CBClickError {
    }

    public enum CBImpressionError {
    }
}
