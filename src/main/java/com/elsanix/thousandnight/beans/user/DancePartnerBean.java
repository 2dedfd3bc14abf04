/*
 * Declares DancePartnerBean with no fields or methods; instances hold nothing.
 */
package com.elsanix.thousandnight.beans.user;

public class DancePartnerBean {
}
