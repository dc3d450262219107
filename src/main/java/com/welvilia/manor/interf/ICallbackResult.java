/*
 * Callback interface with one method that takes a result as an untyped Object.
 */
package com.welvilia.manor.interf;

public interface ICallbackResult {
    void onResult(Object object);
}
