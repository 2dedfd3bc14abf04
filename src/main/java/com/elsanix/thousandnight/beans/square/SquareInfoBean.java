/*
 * Declares SquareInfoBean with no members, so an instance holds no state.
 */
package com.elsanix.thousandnight.beans.square;

public class SquareInfoBean {}
