// Stands in for danikula AndroidVideoCache's com.danikula.videocache.ProxyCacheException (not served by Maven Central):
// the error a video cache source or cache throws.
package com.danikula.videocache;

public class ProxyCacheException extends Exception {
}
