// Stand-in for Fetch2, which no registry serves: why a download failed.
package com.tonyodev.fetch2;

public enum Error { NONE, UNKNOWN, FILE_NOT_FOUND, REQUEST_NOT_SUCCESSFUL, CONNECTION_TIMED_OUT, WRITE_PERMISSION_DENIED }
