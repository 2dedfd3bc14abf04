/*
 * Declares an empty static nested class, ShowModel; neither type has any fields or methods.
 */
package com.elsanix.thousandnight.beans;

public class ShowModelBean {

    public static class ShowModel {
    }
}
