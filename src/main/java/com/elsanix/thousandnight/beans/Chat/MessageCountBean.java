/*
 * Has no fields or methods, so it carries no counts itself.
 */
package com.elsanix.thousandnight.beans.Chat;

public class MessageCountBean {

}
