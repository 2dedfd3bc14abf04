/*
 * Wraps one int count, which reads 0 until setCount is called.
 */
package com.elsanix.thousandnight.beans;

public class OrcmusicCount {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
