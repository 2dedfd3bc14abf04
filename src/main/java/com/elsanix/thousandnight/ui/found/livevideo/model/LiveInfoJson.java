/*
 * Empty type with no fields, passed to `quiteRoomComplete` as the room info.
 */
package com.elsanix.thousandnight.ui.found.livevideo.model;

public class LiveInfoJson {

}
