/*
 * Uses SreachResultAdapter's rows unchanged; prepareRow is not overridden.
 */
package com.elsanix.thousandnight.adapter;

import com.elsanix.thousandnight.beans.SreachResultBean;

public class SreachAlbumAdapter<T extends SreachResultBean> extends SreachResultAdapter<T> {
}
