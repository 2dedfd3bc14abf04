/*
 * Bar lengths; MeterUtils ends each cycle early for ONE, TWO and THREE.
 */
package com.elsanix.thousandnight.utils.meter;

/**
 * 节拍设置
 * 
 */
public enum MeterType {

	ONE, TWO, THREE, FOUR;

}
