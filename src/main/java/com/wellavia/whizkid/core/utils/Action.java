/*
 * Callback that receives one value of type T and returns nothing.
 */
package com.wellavia.whizkid.core.utils;

public interface Action<T>{
    public void action(T t);
}
