/*
 * Three named states; no transitions between them are defined here.
 */
package com.nhn.android.nbooks.neo.home.state;

public enum HomeDecoratorState {
    READY, LOADING, FINISHED 
}
