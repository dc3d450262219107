/*
 * Empty marker interface that declares no methods and adds no behavior.
 */
package com.welvilia.manor.fragement.callback;

public interface Callbacks {
}
