package com.elsanix.thousandnight.utils.download;

/**
 * Where a download stands.
 */
public enum DownloadState {
    WAITING, STARTED, FINISHED, STOPPED, ERROR
}
